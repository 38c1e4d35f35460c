/*
 * Writes the grand total row. It sums the prices of every type, puts the label in merged columns 0
 * to 3 and the rounded sum in column 4, all on the row that count.row() reports. It does not
 * advance the row.
 */
package com.fenvelin.tools.xls;

import java.math.BigDecimal;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFCellStyle;

/**
 * 表格最低部分数据导出
 */
public class ExportBottomTable {

	private static final String TOTAL = "\u6fe0\u6c31\u305c\u935a\u5823\ue178\u951b\ufffd";
	private ExcelsOutput xls;
	private RowsCount count; 
	private List<Price> list; 
	private HSSFCellStyle bold, right;

	public ExportBottomTable(ExcelsOutput os, RowsCount count, List<Price> list, HSSFCellStyle bold, HSSFCellStyle right) {
		this.xls = os;
		this.count = count;
		this.list = list;  
		this.bold = bold;
		this.right = right;
	}
	
	public void export() {
		// An empty list sums to zero and is written as "0.00".
		BigDecimal total = this.list.stream().map(price -> price.getPrice()).reduce(BigDecimal.ZERO, (x, y) -> x.add(y));
		doWork(total);
	}
	
	private void doWork(BigDecimal total) {
		xls.merge(count.row(), count.row(), 0, 3);
		xls.cell(count.row(), 0, bold, TOTAL);
		// Rounded half up to two decimals.
		xls.cell(count.row(), 4, right, total.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
	}

}
