/*
 * Applies one border code to all four sides of a cell style, narrowing the int to the short that
 * these POI setters take.
 */
package com.fenvelin.tools.xls;

import org.apache.poi.hssf.usermodel.HSSFCellStyle;

public class ExcelUtil {

	/** 四边设置同一种边框 */
	public static void setBorder(HSSFCellStyle style, int border) {
		style.setBorderBottom((short) border);
		style.setBorderLeft((short) border);
		style.setBorderRight((short) border);
		style.setBorderTop((short) border);
	}

}
