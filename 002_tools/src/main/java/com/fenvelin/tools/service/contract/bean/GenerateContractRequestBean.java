/*
 * Request body for generateContract. ExampleApplication sets templateId to the id that
 * uploadTemplate returned, uses the person's name as docTitle, and fills the map under the keys
 * name, idCard and mobile. The setter keeps the caller's map itself, not a copy.
 */
package com.fenvelin.tools.service.contract.bean;

import java.util.Map;

/**
 * 生成合同请求：模板、标题与填入的值
 */
public class GenerateContractRequestBean {

    private String templateId;
    private String docTitle;
    private Map<String, String> parameterMap;

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public String getDocTitle() {
        return docTitle;
    }

    public void setDocTitle(String docTitle) {
        this.docTitle = docTitle;
    }

    public Map<String, String> getParameterMap() {
        return parameterMap;
    }

    public void setParameterMap(Map<String, String> parameterMap) {
        this.parameterMap = parameterMap;
    }
}
