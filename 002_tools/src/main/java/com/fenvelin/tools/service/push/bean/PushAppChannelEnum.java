/*
 * PushAppFactoryTest expects each of these three to get its own shared app.
 */
package com.fenvelin.tools.service.push.bean;

/**
 * 推送渠道
 */
public enum PushAppChannelEnum {
	FIRSTLOOK, CLOUDSHOP, WEDDING
}
