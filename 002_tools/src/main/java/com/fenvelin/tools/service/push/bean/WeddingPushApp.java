/*
 * Concrete JPushApp subclass that declares nothing of its own.
 */
package com.fenvelin.tools.service.push.bean;

public class WeddingPushApp extends JPushApp {
}
