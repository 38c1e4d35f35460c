/*
 * Concrete JPushApp with no members, adding only a distinct type.
 */
package com.fenvelin.tools.service.push.bean;

public class CloudShopPushApp extends JPushApp {
}
