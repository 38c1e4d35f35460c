/*
 * A command-line client that chains every call of the three Feign clients. It syncs a person,
 * uploads a template, generates a contract from it, fills it, signs it automatically and queries
 * its view and download URLs, printing each result as JSON. Ids flow forward: customerId goes into
 * the sign request, templateId into generation, and the contract id into every later contract
 * call, so the order of the calls matters.
 */
package com.fenvelin.tools.example;

import java.util.HashMap;
import java.util.Map;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fenvelin.tools.api.ContractControllerService;
import com.fenvelin.tools.api.ResourcesControllerService;
import com.fenvelin.tools.api.WetcharControllerService;
import com.fenvelin.tools.service.contract.bean.ContractSignRequestBean;
import com.fenvelin.tools.service.contract.bean.GenerateContractRequestBean;
import com.fenvelin.tools.service.contract.bean.SyncPersonRequestBean;
import com.fenvelin.tools.service.contract.vo.GenerateContractVO;
import com.fenvelin.tools.service.oss.bean.OSSDirsEnum;
import com.fenvelin.tools.service.wechat.bean.WechatAppType;

import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.cloud.netflix.feign.EnableFeignClients;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * Loads the Feign clients of the tools service, as a Spring Cloud application does, and calls each
 * of them once.
 * <p>
 * Arguments: app code name idCard mobile docUrl, e.g. {@code CLOUDSHOP 081abc Zhang 110101199001011234 13800000000 https://docs.example.com/t.docx}
 */
@SpringBootApplication
@EnableFeignClients(basePackages = "com.fenvelin.tools.api")
public class ExampleApplication {

    public static void main(String[] args) throws Exception {
        // try-with-resources closes the context after run returns, including when a call throws.
        try (ConfigurableApplicationContext context = start(args)) {
            run(context, args);
        }
    }

    /** The application without a web server, its settings in example.properties. */
    static ConfigurableApplicationContext start(String... args) {
        // web(false) starts no embedded server, since the program only makes outgoing calls.
        // ToolsClientsTest reuses this method with a tools.service argument.
        return new SpringApplicationBuilder(ExampleApplication.class).web(false)
                .properties("spring.config.name=example").run(args);
    }

    static void run(ConfigurableApplicationContext context, String[] args) throws Exception {
        // These beans are the Feign-built implementations of the client interfaces found under
        // com.fenvelin.tools.api.
        ResourcesControllerService resources = context.getBean(ResourcesControllerService.class);
        WetcharControllerService wechat = context.getBean(WetcharControllerService.class);
        ContractControllerService contracts = context.getBean(ContractControllerService.class);

        print("getOssSignatureWithoutCallback", resources.getOssSignatureWithoutCallback(OSSDirsEnum.IMG));
        // valueOf throws IllegalArgumentException unless args[0] is exactly FIRSTLOOK, CLOUDSHOP
        // or WEDDING. With fewer than six arguments, the run ends with
        // ArrayIndexOutOfBoundsException at the first missing index, after the earlier results are
        // already printed.
        print("getWechatResponseVO", wechat.getWechatResponseVO(WechatAppType.valueOf(args[0]), args[1]));
        print("getWechatTokenResponsVO", wechat.getWechatTokenResponsVO());

        SyncPersonRequestBean person = new SyncPersonRequestBean();
        person.setName(args[2]);
        person.setIdCard(args[3]);
        person.setMobile(args[4]);
        // customerId is kept for the sign request below.
        String customerId = contracts.syncPerson(person);
        print("syncPerson", customerId);
        // args[5] is sent as the docUrl. The returned id is the only link between the uploaded
        // template and the contract request.
        String templateId = contracts.uploadTemplate(args[5]);
        print("uploadTemplate", templateId);

        GenerateContractRequestBean request = new GenerateContractRequestBean();
        request.setTemplateId(templateId);
        // The person's name doubles as the document title.
        request.setDocTitle(args[2]);
        Map<String, String> values = new HashMap<>();
        values.put("name", args[2]);
        values.put("idCard", args[3]);
        values.put("mobile", args[4]);
        request.setParameterMap(values);
        GenerateContractVO contract = contracts.generateContract(request);
        print("generateContract", contract);
        // generateContractNew takes no input, and its result is only printed, never used further.
        print("generateContractNew", contracts.generateContractNew());
        // contract must be non-null here, or getContractId throws NullPointerException before any
        // of the remaining calls are made.
        print("contractFilling", contracts.contractFilling(contract.getContractId()));

        ContractSignRequestBean sign = new ContractSignRequestBean();
        sign.setContractId(contract.getContractId());
        sign.setCustomerId(customerId);
        print("extSignAuto", contracts.extSignAuto(sign));
        print("queryContractViewUrl", contracts.queryContractViewUrl(contract.getContractId()));
        print("queryDownloadContractUrl", contracts.queryDownloadContractUrl(contract.getContractId()));
    }

    private static void print(String call, Object result) throws Exception {
        // A new ObjectMapper is created for each call. A String result is written as a quoted JSON
        // string, and a boolean as true or false.
        System.out.println(call + ": " + new ObjectMapper().writeValueAsString(result));
    }

}
