/*
 * Registers two key fields, builds a one-row, two-cell template, fills it into report row 5 and
 * prints each placed cell. It then computes, prints, clears and prints one area value held by a
 * Machine.
 */
package com.ec.report.core;

import com.ec.report.core.engine.FormulaItemHandler;
import com.ec.report.core.engine.ReportValue;
import com.ec.report.core.engine.TargetSupport;
import com.ec.report.core.engine.area.GroupProcessBase;
import com.ec.report.core.engine.area.Machine;
import com.ec.report.core.engine.jsonreport.CellDataMeta;
import com.ec.report.core.engine.jsonreport.CellDataMetaable;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Fills one report row from its template and computes one area, printing what it places.
 */
public class Example {
	public static void main(String[] args) {
		TargetSupport ts = new TargetSupport();
		// Key numbers 1 and 2 set the key order; GroupProcessBaseTest expects such keys to fill
		// {ITEM_ID} as A01^CNY.
		ts.addTarget("CODE", "Item code", (byte) 1, "SALES", "ITEM_CODE", (byte) 0, 1);
		ts.addTarget("CURRENCY", "Currency", (byte) 1, "SALES", "CURRENCY", (byte) 0, 2);
		List<List<CellDataMetaable>> template = Arrays.asList(Arrays.asList(
				new CellDataMeta("name", "{NAME} ({CODE})", "SALES.NAME[{ITEM_ID}]"),
				new CellDataMeta(0, "_{PRICE}*{QTY}", "SALES.AMOUNT[{ITEM_ID}]")));
		GroupProcessBase group = new GroupProcessBase() {
			public int[] getArea() {
				// Row 2 and columns 1 to 2, inclusive, so the cells print at columns 1 and 2 of
				// row 5.
				return new int[] {2, 1, 2, 2};
			}

			public List<List<CellDataMetaable>> getTemplateArea() {
				return template;
			}
		};
		FormulaItemHandler fih = new FormulaItemHandler();
		fih.put("CODE", "A01");
		fih.put("CURRENCY", "CNY");
		fih.put("NAME", "Pen");
		fih.put("PRICE", 2.5);
		fih.put("QTY", 4);
		Machine machine = new Machine();
		// Registered under the same name that GroupProcessBaseTest uses before it checks the
		// machine's area maps.
		fih.put("__MACHINE_NAME", machine);

		group.baseRemake(fih, (row, column, cell) -> System.out.println("cell (" + row + ", " + column + "): data "
				+ cell.getData() + ", persist " + cell.getPersistFormat()), null, ts, 5);

		String formula = "{PRICE}*{QTY}+{PRICE}";
		Map<String, ReportValue> area = machine.getAreaMap((byte) 1);
		area.put(formula, ReportValue.zeroDoubleValue());
		// GroupProcessBaseTest expects the held value to be replaced in place. Here that is
		// 2.5*4+2.5 = 12.5, and doClear then sets it to 0.0.
		group.doProcess(fih, (byte) 1);
		System.out.println("area " + formula + " after doProcess: " + area.get(formula));
		group.doClear(fih, (byte) 1);
		System.out.println("area " + formula + " after doClear: " + area.get(formula));
	}
}
