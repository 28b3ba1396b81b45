/*
 * Holds named values in a map and resolves a formula item by stripping its braces, so "{NAME}"
 * reads the entry put as NAME.
 */
package com.ec.report.core.engine;

import java.util.HashMap;
import java.util.Map;

/**
 * The named values that formulas read.
 */
public class FormulaItemHandler {
	Map<String, Object> items = new HashMap<>();

	public Object get(String name) {
		return items.get(name);
	}

	public void put(String name, Object value) {
		items.put(name, value);
	}

	/**
	 * The value held under NAME for the formula item "{NAME}".
	 */
	public Object getValue(String item) {
		return items.get(item.substring(1, item.length() - 1));
	}
}
