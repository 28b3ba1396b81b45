/*
 * Receives each cell placed at a row and column of the report.
 */
package com.ec.report.core.engine.jsonreport;

/**
 * The cells of a generated report.
 */
public interface DataMetaable {
	void set(int row, int column, CellDataMetaable cell);
}
