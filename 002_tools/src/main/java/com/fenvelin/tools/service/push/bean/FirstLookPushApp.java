/*
 * Empty concrete subclass of JPushApp, distinct only by its type.
 */
package com.fenvelin.tools.service.push.bean;

public class FirstLookPushApp extends JPushApp {
}
