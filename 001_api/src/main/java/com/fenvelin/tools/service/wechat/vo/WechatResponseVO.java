/*
 * Plain bean of three strings returned by getWechatResponseVO. ToolsClientsTest expects the same
 * openid for a repeated app and code, a different openid for another app, and a non-null
 * sessionKey.
 */
package com.fenvelin.tools.service.wechat.vo;

/**
 * 微信登录 code 换取的结果
 */
public class WechatResponseVO {

    private String openid;
    private String unionid;
    private String sessionKey;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }
}
