/*
 * Immutable holder of one string, attached to a Price through setProp.
 */
package com.fenvelin.tools.xls;

/**
 * 单元格的下拉选项值
 */
public class CellProp {

	private String value;

	public CellProp(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

}
