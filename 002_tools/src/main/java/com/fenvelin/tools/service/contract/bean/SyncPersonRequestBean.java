/*
 * Request body for syncPerson, which answers with a customer id as a String. ToolsClientsTest
 * syncs one person twice without setting mobile and expects the same id both times.
 */
package com.fenvelin.tools.service.contract.bean;

/**
 * 同步个人信息请求
 */
public class SyncPersonRequestBean {

    private String name;
    private String idCard;
    private String mobile;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
