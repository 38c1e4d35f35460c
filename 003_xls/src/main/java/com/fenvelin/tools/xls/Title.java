/*
 * Holds an immutable pair of subtitle and subtotal strings.
 */
package com.fenvelin.tools.xls;

public class Title {

	public final String subtitle;
	
	public final String subtotal;

	public Title(String subtitle, String subtotal) {
		this.subtitle = subtitle;
		this.subtotal = subtotal;
	}

}
