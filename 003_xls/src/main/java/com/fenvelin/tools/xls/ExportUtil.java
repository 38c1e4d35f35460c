/*
 * ExportPricelistTest expects both markers to be stripped from exported item names.
 */
package com.fenvelin.tools.xls;

public class ExportUtil {

	/** 项目名中的显示标记 */
	public static final String SHOW = "#";
	/** 项目名中的必填标记 */
	public static final String REQUIRED = "*";

}
