/*
 * Bean returned by getWechatTokenResponsVO. ToolsClientsTest expects repeated calls to give the
 * same token and expiresIn to be a count of seconds above zero.
 */
package com.fenvelin.tools.service.wechat.vo;

/**
 * 微信 access token 及其剩余有效秒数
 */
public class WechatTokenResponseVO {

    private String accessToken;
    private long expiresIn;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public long getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(long expiresIn) {
        this.expiresIn = expiresIn;
    }
}
