/*
 * Keeps one formula-to-value map per area type. computeIfAbsent returns the same map on every
 * call, so entries put through it stay there, in insertion order.
 */
package com.ec.report.core.engine.area;

import com.ec.report.core.engine.ReportValue;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The computed cells of a report, by area type.
 */
public class Machine {
	Map<Byte, Map<String, ReportValue>> areaMap = new HashMap<>();

	/**
	 * The area's map from formula to value, created empty on the first request.
	 */
	public Map<String, ReportValue> getAreaMap(byte areaType) {
		return areaMap.computeIfAbsent(areaType, k -> new LinkedHashMap<>());
	}
}
