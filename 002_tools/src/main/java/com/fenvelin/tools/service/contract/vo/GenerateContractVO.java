/*
 * Reply of generateContract, generateContractNew and extSignAuto, pairing an id with a URL.
 * ExampleApplication passes the id on to the later contract calls.
 */
package com.fenvelin.tools.service.contract.vo;

/**
 * 合同ID与其链接
 */
public class GenerateContractVO {

    private String contractId;
    private String url;

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
