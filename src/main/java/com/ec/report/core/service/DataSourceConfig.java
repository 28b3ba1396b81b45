package com.ec.report.core.service;

/**
 * The data source of a report, kept by TargetSupport.
 */
public class DataSourceConfig {
}
