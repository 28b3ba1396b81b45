package com.ec.report.core.engine.area;

import com.ec.report.core.engine.jsonreport.CellDataMetaable;

import java.util.List;

/**
 * A template area that is repeated for each group of data.
 */
public interface GroupProcess {
	/**
	 * Start row, start column, end row, end column, all inclusive.
	 */
	int[] getArea();

	/**
	 * The template cells, row by row, relative to the area.
	 */
	List<List<CellDataMetaable>> getTemplateArea();
}
