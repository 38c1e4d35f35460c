package com.fenvelin.tools.service.push.bean;

/**
 * 一个渠道的推送应用
 */
public abstract class JPushApp {
}
