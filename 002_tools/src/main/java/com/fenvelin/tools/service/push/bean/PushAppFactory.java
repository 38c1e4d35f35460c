/*
 * Maps a push channel to one of three shared app instances created at class load, so repeated
 * calls return the same object.
 */
package com.fenvelin.tools.service.push.bean;

public class PushAppFactory {

	private static CloudShopPushApp cloudShopApp = new CloudShopPushApp() ;
	private static FirstLookPushApp firstLookApp = new FirstLookPushApp() ;
	private static WeddingPushApp weddingApp = new WeddingPushApp() ;
	
	public static JPushApp buildPushApp(PushAppChannelEnum channel) {
		// A null channel throws NullPointerException here; any other unmatched channel returns
		// null.
		switch (channel) {
		case FIRSTLOOK:
			return firstLookApp ;
		case CLOUDSHOP:
			return cloudShopApp ;
		case WEDDING:
			return weddingApp ;
		default:
			return null;
		}
	}
}
