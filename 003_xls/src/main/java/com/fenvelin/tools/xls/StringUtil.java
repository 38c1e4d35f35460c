/*
 * String helpers that tolerate null, except toInt: it trims its input, throws
 * NumberFormatException on a non-number and NullPointerException on null.
 */
package com.fenvelin.tools.xls;

public class StringUtil {

	public static boolean isEmpty(String s) {
		return s == null || s.isEmpty();
	}

	/** null 原样返回 */
	public static String replace(String s, String target, String replacement) {
		return s == null ? null : s.replace(target, replacement);
	}

	public static int toInt(String s) {
		return Integer.parseInt(s.trim());
	}

}
