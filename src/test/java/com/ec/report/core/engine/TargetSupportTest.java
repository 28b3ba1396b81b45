/*
 * Checks TargetSupport's lookups: field to column and type, each table to its targets by column,
 * the primary keys of the most recently added table, and item code to name.
 */
package com.ec.report.core.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class TargetSupportTest {
	/**
	 * JUnit makes a new test instance for each method, so each test starts with no targets.
	 */
	TargetSupport ts = new TargetSupport();

	@Test
	public void mapsFieldsToTableColumns() {
		ts.addTarget("NAME", "Name", (byte) 1, "ITEMS", "ITEM_NAME", (byte) 0, 0);
		ts.addTarget("AMOUNT", "Amount", (byte) 2, "SALES", "SALE_AMOUNT", (byte) 0, 0);
		ts.addTarget("PRICE", "Price", (byte) 3, "ITEMS", "ITEM_PRICE", (byte) 0, 0);
		assertEquals("SALE_AMOUNT", ts.getTableColumnName("AMOUNT"));
		assertEquals(2, ts.getFiledColumnType("AMOUNT"));
		assertNull(ts.getTableColumnName("NONE"));
		// Tables come in first-added order, ITEMS then SALES, even though ITEMS is added again
		// after SALES.
		assertEquals(Arrays.asList("ITEMS", "SALES"), new ArrayList<>(ts.getTableNnameMap().keySet()));
		Map<String, RepportTarget> items = ts.getTableNnameMap().get("ITEMS");
		assertEquals(2, items.size());
		assertEquals("NAME", items.get("ITEM_NAME").getTargetField());
		assertEquals("PRICE", items.get("ITEM_PRICE").getTargetField());
	}

	@Test
	public void primaryKeysOfTheLastTableInKeyOrder() {
		ts.addTarget("CURRENCY", "Currency", (byte) 1, "SALES", "CURRENCY", (byte) 0, 2);
		ts.addTarget("NOTE", "Note", (byte) 1, "SALES", "NOTE", (byte) 0, 0);
		// Keys are ordered by key number, not by the order they were added, and NOTE, with key
		// number 0, is left out.
		ts.addTarget("CODE", "Code", (byte) 1, "SALES", "ITEM_CODE", (byte) 0, 1);
		List<RepportTarget> keys = ts.getPrimaryKeys();
		assertEquals(2, keys.size());
		assertEquals("CODE", keys.get(0).getTargetField());
		assertEquals("CURRENCY", keys.get(1).getTargetField());
		// A target from another table makes that table the last one added, and it has no key
		// fields.
		ts.addTarget("NAME", "Name", (byte) 1, "ITEMS", "ITEM_NAME", (byte) 0, 0);
		assertTrue(ts.getPrimaryKeys().isEmpty());
	}

	@Test
	public void namesItems() {
		ts.addItem("A01", "Pen");
		assertEquals("Pen", ts.getItemName("A01"));
		assertNull(ts.getItemName("B02"));
	}
}
