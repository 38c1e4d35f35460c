/*
 * Wraps Class.cast as a Function, so a value of the wrong type throws ClassCastException when the
 * function is applied.
 */
package com.fenvelin.tools.xls;

import java.util.function.Function;

public class Casts {

	/** 返回把值转换为指定类型的函数 */
	public static <T> Function<Object, T> CAST(Class<T> clazz) {
		return clazz::cast;
	}

}
