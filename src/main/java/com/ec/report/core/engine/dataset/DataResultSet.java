/*
 * Reads a column of the current stored row as text.
 */
package com.ec.report.core.engine.dataset;

/**
 * The current row of stored data.
 */
public interface DataResultSet {
	String getString(String column);
}
