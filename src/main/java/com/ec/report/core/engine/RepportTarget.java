/*
 * Links a report field and its display name to a table and column, with a type, a use type and a
 * key number. Only the field, the column name and the type have getters.
 */
package com.ec.report.core.engine;

/**
 * A report field and the table column it is stored in.
 */
public class RepportTarget {
	String field;
	String fieldname;
	byte type;
	String tablename;
	String columnname;
	byte usetype;
	int keynumber;

	public RepportTarget(String field, String fieldname, byte type, String tablename, String columnname, byte usetype, int keynumber) {
		this.field = field;
		this.fieldname = fieldname;
		this.type = type;
		this.tablename = tablename;
		this.columnname = columnname;
		this.usetype = usetype;
		this.keynumber = keynumber;
	}

	public String getTargetField() {
		return field;
	}

	public String getTargetColumnName() {
		return columnname;
	}

	public byte getType() {
		return type;
	}
}
