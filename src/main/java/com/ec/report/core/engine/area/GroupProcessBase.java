/*
 * Shared behaviour for group processors: works out row and column positions from the area array,
 * copies a template area into the output sheet for one data row, and runs or resets the computed
 * cells of an area. baseRemake is called with a target row, where it stamps the template rows
 * after replacing {ITEM_ID} with that row's item id. doProcess and doClear both get the Machine
 * stored in the handler under "__MACHINE_NAME" and walk its map for the given area type.
 */
package com.ec.report.core.engine.area;

import com.ec.report.core.engine.ComputeEngine;
import com.ec.report.core.engine.EngineUtil;
import com.ec.report.core.engine.FormulaItemHandler;
import com.ec.report.core.engine.ReportValue;
import com.ec.report.core.engine.RepportTarget;
import com.ec.report.core.engine.TargetSupport;
import com.ec.report.core.engine.dataset.DataResultSet;
import com.ec.report.core.engine.jsonreport.CellDataMetaable;
import com.ec.report.core.engine.jsonreport.DataMetaable;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * GroupProcess的基本实现
 *
 */
public abstract class GroupProcessBase implements GroupProcess {
	private final Logger log = LoggerFactory.getLogger(GroupProcessBase.class);
	
	/**
	 * 获得模板中的行单元.
	 */
	public int rowSize() {
		// getArea() gives the begin row at index 0, the begin column at index 1 and the inclusive
		// end row at index 2; for example, rows 3 to 5 give 5-3+1 = 3.
		int[] p = getArea();
		return p[2] - p[0] + 1;
	}

	/**
	 * 获得模板中的起始行号.
	 */
	public int beginRowNum() {
		int[] p = getArea();
		return p[0];
	}

	/**
	 * 获得模板中的起始列号.
	 */
	public int beginColumnNum() {
		int[] p = getArea();
		return p[1];
	}
	

	/**
	 * 获得模板信息
	 * @param row 相对位置
	 * @param column 相对位置
	 */
	public CellDataMetaable getTemplateMataMeta(int row, int column) {
		// The row and column are relative to the area's top-left cell.
		return getTemplateArea().get(row).get(column);
	}
	
	public void baseRemake(FormulaItemHandler fih,DataMetaable dm,DataResultSet resultSet,TargetSupport ts,int currentRownum) {
		
		String itemname = ts.getTableColumnName(TargetSupport.TARGET_COLUMN_ITEM_ID);
		StringBuffer itemid = new StringBuffer();
		// Without an ITEM_ID field, the id is the primary key values in keynumber order joined by
		// ^; for example, keys with the values 01 and X give 01^X.
		if (itemname==null) {
			//求primary key 的格式
			for (RepportTarget rt : ts.getPrimaryKeys()) {
				if (itemid.length()>0)
				     itemid.append("^");
				itemid.append(fih.getValue("{"+rt.getTargetField()+"}"));
			}
		} else {
		    itemid.append(resultSet.getString(itemname).toString());
		}
		int rowsize = rowSize();
		int columnsize;
		for (int r = 0; r < rowsize; r++) {
			columnsize = getTemplateArea().get(r).size();
			// This cell is only used for the debug line, but it requires every template row to
			// have at least one cell.
			CellDataMetaable cdm = this.getTemplateMataMeta(r, 0);
			log.debug(this.toString()+","+cdm.getData());
			for (int c = 0; c < columnsize; c++) {
				//使用用衍生公式替代静态的data.
				String gf = this.getTemplateMataMeta(r, c).getGenerateFormat();
				String formula = this.getTemplateMataMeta(r, c).getPersistFormat();
				ReportValue value = null;
				// The persist format must not be null; empty formulas are left unchanged.
				if (formula.length()>0) {
					formula = formula.replace(TargetSupport.TARGET_PUBLIC_FORMULA_COLUMN_ITEM_ID, itemid);
				}
				
				int sr = currentRownum+r;
				int sc = this.beginColumnNum()+c;
				
				// Working on a clone keeps the template cell unchanged for the next data row.
				CellDataMetaable cell = this.getTemplateMataMeta(r, c).cloneCell();
				cell.setPersistFormat(formula);
				EngineUtil.build(gf, cell, fih);
				dm.set(sr, sc, cell);
			}
		}
	}
	
	/**
	 * 处理计算计算单元格的处理.
	 */
	public void doProcess(FormulaItemHandler fih,byte areaType) {
		Machine machine = (Machine)fih.get("__MACHINE_NAME");
		Map<String, ReportValue> map = machine.getAreaMap(areaType);
		if (map==null) return;
		for(Map.Entry<String, ReportValue> entry: map.entrySet()) {
			String formula = "_"+entry.getKey();
			ReportValue rv = ComputeEngine.calc(formula, fih);
			// Writes into the existing ReportValue, so any other holder of that object sees the
			// new result.
			entry.getValue().setValue(rv.toString());
		}
	}
	
	/**
	 * 处理计算计算单元格的初始化处理
	 */
	public void doClear(FormulaItemHandler fih,byte areaType) {
		Machine machine = (Machine)fih.get("__MACHINE_NAME");
		Map<String, ReportValue> map = machine.getAreaMap(areaType);
		if (map==null) return;
		for(Map.Entry<String, ReportValue> entry: map.entrySet()) {
			// Replaces the map entry with a new zero value instead of resetting the old object;
			// the key set does not change, so the iteration is not disturbed.
			entry.setValue(ReportValue.zeroDoubleValue());
		}
		
	}
	

}
