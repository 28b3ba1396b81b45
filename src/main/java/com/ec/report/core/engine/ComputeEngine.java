/*
 * Replaces each "{NAME}" item in a formula with its FormulaItemHandler value, and evaluates the
 * result with exp4j when the formula starts with "_". For example, "_{PRICE}*{QTY}" with 2.5 and 4
 * gives 10.0.
 */
package com.ec.report.core.engine;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.objecthunter.exp4j.ExpressionBuilder;

/**
 * Evaluates report formulas.
 */
public class ComputeEngine {
	static final Pattern ITEM = Pattern.compile("\\{[^}]*\\}");

	/**
	 * Replaces each item "{NAME}" by its value; a formula starting with "_" is then evaluated as arithmetic.
	 */
	public static ReportValue calc(String formula, FormulaItemHandler fih) {
		Matcher m = ITEM.matcher(formula);
		StringBuffer text = new StringBuffer();
		while (m.find()) {
			// quoteReplacement keeps any "$" or "\" in a value literal, and a missing value
			// becomes the text null.
			m.appendReplacement(text, Matcher.quoteReplacement(String.valueOf(fih.getValue(m.group()))));
		}
		m.appendTail(text);
		if (formula.startsWith("_")) {
			return new ReportValue(new ExpressionBuilder(text.substring(1)).build().evaluate());
		}
		return new ReportValue(text.toString());
	}
}
