/*
 * Declares a controller that adds nothing beyond what BaseController<Object> supplies.
 */
package com.fenvelin.tools.api;

import com.fenvelin.code.spring.plus.base.web.BaseController;

public class MsisdnController extends BaseController<Object> {
	public MsisdnController() {
		super();
	}
}
