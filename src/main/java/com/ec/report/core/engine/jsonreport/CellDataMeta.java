/*
 * Stores a cell's data with its generate and persist formulas; only the data and the persist
 * formula can change after construction.
 */
package com.ec.report.core.engine.jsonreport;

/**
 * A plain report cell.
 */
public class CellDataMeta implements CellDataMetaable {
	Object data;
	String generateFormat;
	String persistFormat;

	public CellDataMeta(Object data, String generateFormat, String persistFormat) {
		this.data = data;
		this.generateFormat = generateFormat;
		this.persistFormat = persistFormat;
	}

	public Object getData() {
		return data;
	}

	public void setData(Object data) {
		this.data = data;
	}

	public String getGenerateFormat() {
		return generateFormat;
	}

	public String getPersistFormat() {
		return persistFormat;
	}

	public void setPersistFormat(String persistFormat) {
		this.persistFormat = persistFormat;
	}

	/**
	 * The copy has its own fields, so setting them leaves this cell alone, but it shares the same
	 * data object.
	 */
	public CellDataMetaable cloneCell() {
		return new CellDataMeta(data, generateFormat, persistFormat);
	}
}
