/*
 * Lays out the fixed top of the price sheet on rows 0 to 3 and sets the widths of columns 0 to 4.
 * Row 0 holds a centered 24-point title, rows 1 and 2 hold two lines of info text, and row 3 holds
 * the column names. The info text is either the built-in defaults or strings the caller supplies
 * through the second constructor.
 */
package com.fenvelin.tools.xls;

import org.apache.poi.hssf.usermodel.HSSFCellStyle;

public class ExportHeadTable {
	
	private static final String PRICELIST = "\u6fe0\u6c31\u305c\u93c2\u89c4\ue50d\u93b6\u30e4\u73af\u93c4\u5ea3\u7c8f";
	private static final String ORDER = "\u68f0\u52ee\ue179\u6d5c\ufffd:                                        \u7edb\u6827\u579d\u752f\u582c\u7d30";
	private static final String GRIDE_GROOM = "\u93c2\u4f34\u5119\u951b\ufffd                 \u93c2\u677f\ue7be\u951b\ufffd                 \u6fe0\u6c2d\u68e9\u951b\ufffd           \u6fe0\u6c2c\u6f43\u951b\ufffd";
	/**
	 * Widths are in units of 1/256 of a character, so W_28 = 7840 is about 30.6 characters wide.
	 */
	private static final int W_6 = 1680;
	private static final int W_9 = 2520;
	private static final int W_13 = 3640;
	private static final int W_20 = 5600;
	private static final int W_28 = 7840;
	private ExcelsOutput xls;
	private HSSFCellStyle bold;
	private String orderDisplay;
	private String grideGroomDisplay;
	
	public ExportHeadTable(ExcelsOutput xls, HSSFCellStyle bold) {
		this.xls = xls;
		this.bold = bold;
		this.orderDisplay = ORDER;
		this.grideGroomDisplay = GRIDE_GROOM;
	}

	public ExportHeadTable(String orderDisplay, String grideGroomDisplay, ExcelsOutput xls, HSSFCellStyle bold) { 
		this.xls = xls;
		this.bold = bold;
		this.orderDisplay = orderDisplay;
		this.grideGroomDisplay = grideGroomDisplay;
	}
	
	/**
	 * Rows 1 and 2 are merged across all five columns so the info text spans the table width; row 3
	 * keeps one header per column.
	 */
	public void export() {
		title();
		order();
		setColumnWidths();
		setColumnNames();
		mergeInfoRows();
	}
	
	private void title() {
		HSSFCellStyle style = xls.getStyle().setMiddle().setFont(24).build();
		xls.merge(0, 0, 0, 4);
		// The value goes in cell 0,0, the top-left of the merged range, which is the cell whose
		// content a merged region displays.
		xls.cell(0, 0, style, PRICELIST);
	}

	private void setColumnWidths() {
		xls.setColumnWidth(0, W_6);
		xls.setColumnWidth(1, W_9);
		xls.setColumnWidth(2, W_13);
		xls.setColumnWidth(3, W_20);
		xls.setColumnWidth(4, W_28);
	}
	
	private void setColumnNames() {
		xls.cell(3, 0, bold, "序号");
		xls.cell(3, 1, bold, "分类");
		xls.cell(3, 2, bold, "品类");
		xls.cell(3, 3, bold, "项目说明");
		xls.cell(3, 4, bold, "套餐金额（￥）");
	}
	
	private void mergeInfoRows() {
		xls.merge(1, 1, 0, 4);
		xls.merge(2, 2, 0, 4);
	}

	private void order() {
		// Info rows use an 11-point font in the default face, with no border or centering.
		HSSFCellStyle infoStyle = xls.getStyle().setFont(11).build();
		xls.cell(1, 0, infoStyle, orderDisplay);
		xls.cell(2, 0, infoStyle, grideGroomDisplay);
	}

}
