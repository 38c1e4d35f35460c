/*
 * Request body for extSignAuto. ExampleApplication takes contractId from generateContract and
 * customerId from syncPerson, and the reply must carry the same contract id.
 */
package com.fenvelin.tools.service.contract.bean;

/**
 * 自动签署请求
 */
public class ContractSignRequestBean {

    private String contractId;
    private String customerId;

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }
}
