/*
 * Adds to Price a map of extra values of type T, kept as passed in. The field is package-private,
 * so classes in this package read it directly.
 */
package com.fenvelin.tools.xls;

import java.util.Map;

/**
 * 带字段表的报价行，ExportBaseTable.getValue 按键读取
 */
public class PriceList<T> extends Price {

	Map<String, T> map;

	public PriceList(int type, int category, String item, String content, String desc, String desc2, String remark,
			double unitPrice, double number, String unit, double amount, Map<String, T> map) {
		super(type, category, item, content, desc, desc2, remark, unitPrice, number, unit, amount);
		this.map = map;
	}

}
