/*
 * Wraps one cell value; setValue lets a held instance be updated in place, and toString prints a
 * null value as "null".
 */
package com.ec.report.core.engine;

/**
 * The value of a report cell.
 */
public class ReportValue {
	Object value;

	public ReportValue(Object value) {
		this.value = value;
	}

	public static ReportValue zeroDoubleValue() {
		return new ReportValue(0.0d);
	}

	public void setValue(Object value) {
		this.value = value;
	}

	public String toString() {
		return String.valueOf(value);
	}
}
