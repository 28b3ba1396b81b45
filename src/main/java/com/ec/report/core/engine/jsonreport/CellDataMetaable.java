/*
 * Defines a report cell whose data and persist formula can be replaced, and whose copies can be
 * edited without changing the cell they came from.
 */
package com.ec.report.core.engine.jsonreport;

/**
 * A report cell: its data, the formula that generates it and the formula that persists it.
 */
public interface CellDataMetaable {
	Object getData();

	void setData(Object data);

	String getGenerateFormat();

	String getPersistFormat();

	void setPersistFormat(String persistFormat);

	/**
	 * An independent copy of this cell.
	 */
	CellDataMetaable cloneCell();
}
