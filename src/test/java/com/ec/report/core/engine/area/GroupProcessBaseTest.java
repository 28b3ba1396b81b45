/*
 * Exercises a two-row template area: measuring it, remaking it into report row 7 with either the
 * keys or a mapped column as item id, and computing and clearing an area value held by a Machine.
 */
package com.ec.report.core.engine.area;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.ec.report.core.engine.FormulaItemHandler;
import com.ec.report.core.engine.ReportValue;
import com.ec.report.core.engine.TargetSupport;
import com.ec.report.core.engine.jsonreport.CellDataMeta;
import com.ec.report.core.engine.jsonreport.CellDataMetaable;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

public class GroupProcessBaseTest {
	CellDataMeta name = new CellDataMeta("name", "{NAME} ({CODE})", "T.NAME[{ITEM_ID}]");
	CellDataMeta amount = new CellDataMeta(0, "_{PRICE}*{QTY}", "T.AMOUNT[{ITEM_ID}]");
	CellDataMeta label = new CellDataMeta("total", "", "");
	List<List<CellDataMetaable>> template = Arrays.asList(Arrays.asList(name, amount), Arrays.asList(label));
	/**
	 * Rows 3 to 4 and columns 2 to 3, inclusive.
	 */
	int[] area = {3, 2, 4, 3};
	/**
	 * Returns the field each time, so a test that reassigns area changes the measured area.
	 */
	GroupProcessBase group = new GroupProcessBase() {
		public int[] getArea() {
			return area;
		}

		public List<List<CellDataMetaable>> getTemplateArea() {
			return template;
		}
	};
	FormulaItemHandler fih = new FormulaItemHandler();
	TargetSupport ts = new TargetSupport();
	Map<String, CellDataMetaable> placed = new HashMap<>();
	Machine machine = new Machine();

	@Before
	public void setUp() {
		fih.put("CODE", "A01");
		fih.put("CURRENCY", "CNY");
		fih.put("NAME", "Pen");
		fih.put("PRICE", 2.5);
		fih.put("QTY", 4);
		fih.put("__MACHINE_NAME", machine);
		ts.addTarget("CURRENCY", "Currency", (byte) 1, "SALES", "CURRENCY", (byte) 0, 2);
		ts.addTarget("CODE", "Code", (byte) 1, "SALES", "ITEM_CODE", (byte) 0, 1);
	}

	/**
	 * Collects placed cells by "row,column"; the lookup gives X9 for the column ITEM_KEY and null
	 * for anything else.
	 */
	void remake() {
		group.baseRemake(fih, (row, column, cell) -> placed.put(row + "," + column, cell),
				Collections.singletonMap("ITEM_KEY", "X9")::get, ts, 7);
	}

	@Test
	public void measuresTheArea() {
		// Rows 3 to 5 inclusive make 3 rows, and template row 1, column 0 is the label cell
		// itself.
		area = new int[] {3, 2, 5, 4};
		assertEquals(3, group.rowSize());
		assertEquals(3, group.beginRowNum());
		assertEquals(2, group.beginColumnNum());
		assertSame(label, group.getTemplateMataMeta(1, 0));
	}

	@Test
	public void remakesRowsWithTheKeysAsItemId() {
		remake();
		// Template row 0 lands on row 7 and row 1 on row 8, with columns counted from 2.
		assertEquals(3, placed.size());
		// The data comes from the generate formula. In the persist formula, {ITEM_ID} becomes the
		// CODE then CURRENCY values joined by ^, in key-number order, although CURRENCY was added
		// first.
		assertEquals("Pen (A01)", placed.get("7,2").getData().toString());
		assertEquals("T.NAME[A01^CNY]", placed.get("7,2").getPersistFormat());
		// "_{PRICE}*{QTY}" becomes "_2.5*4", which evaluates to 10.0.
		assertEquals("10.0", placed.get("7,3").getData().toString());
		assertEquals("T.AMOUNT[A01^CNY]", placed.get("7,3").getPersistFormat());
		// Empty formulas keep the static data.
		assertEquals("total", placed.get("8,2").getData());
		assertEquals("", placed.get("8,2").getPersistFormat());
		// The template cells stay unchanged, so the placed cells are copies.
		assertEquals("name", name.getData());
		assertEquals("T.NAME[{ITEM_ID}]", name.getPersistFormat());
	}

	@Test
	public void remakesRowsWithTheMappedItemId() {
		// With an ITEM_ID target, its column ITEM_KEY is looked up, giving X9 instead of the keys.
		ts.addTarget("ITEM_ID", "Item", (byte) 1, "SALES", "ITEM_KEY", (byte) 0, 0);
		remake();
		assertEquals("T.NAME[X9]", placed.get("7,2").getPersistFormat());
	}

	@Test
	public void computesAnAreaIntoItsValues() {
		ReportValue held = ReportValue.zeroDoubleValue();
		machine.getAreaMap((byte) 1).put("{PRICE}*{QTY}", held);
		group.doProcess(fih, (byte) 1);
		// The same ReportValue stays in the map, and its value is updated in place.
		assertSame(held, machine.getAreaMap((byte) 1).get("{PRICE}*{QTY}"));
		assertEquals("10.0", held.toString());
	}

	@Test
	public void clearsAnAreaToZero() {
		machine.getAreaMap((byte) 1).put("{PRICE}*{QTY}", new ReportValue("10.0"));
		group.doClear(fih, (byte) 1);
		assertEquals("0.0", machine.getAreaMap((byte) 1).get("{PRICE}*{QTY}").toString());
	}
}
