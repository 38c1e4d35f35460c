package com.fenvelin.tools.service.wechat.bean;

/**
 * 登录 code 所属的应用
 */
public enum WechatAppType {
    FIRSTLOOK, CLOUDSHOP, WEDDING
}
