/*
 * Sets a cell's data, in place, from its generate formula through ComputeEngine; a null or empty
 * formula leaves the static data as it is.
 */
package com.ec.report.core.engine;

import com.ec.report.core.engine.jsonreport.CellDataMetaable;

/**
 * Helpers for building report cells.
 */
public class EngineUtil {
	/**
	 * Sets the cell's data to the value of the generate formula gf; an empty gf keeps the static data.
	 */
	public static void build(String gf, CellDataMetaable cell, FormulaItemHandler fih) {
		if (gf != null && gf.length() > 0) {
			cell.setData(ComputeEngine.calc(gf, fih));
		}
	}
}
