/*
 * Integration test of the Feign clients. One JVM holds two Spring contexts: the client built by
 * ExampleApplication.start and the service from ToolsServiceApplication, joined by a free port
 * that both are given before either starts. Each test takes a client bean from the client context
 * and asserts on what comes back over HTTP, including the status codes that FeignException carries
 * for rejected calls. All tests share the two contexts, which are closed once at the end.
 */
package com.fenvelin.tools.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.Collections;

import com.fenvelin.tools.api.ContractControllerService;
import com.fenvelin.tools.api.ResourcesControllerService;
import com.fenvelin.tools.api.WetcharControllerService;
import com.fenvelin.tools.service.contract.bean.ContractSignRequestBean;
import com.fenvelin.tools.service.contract.bean.GenerateContractRequestBean;
import com.fenvelin.tools.service.contract.bean.SyncPersonRequestBean;
import com.fenvelin.tools.service.contract.vo.GenerateContractVO;
import com.fenvelin.tools.service.oss.bean.OSSDirsEnum;
import com.fenvelin.tools.service.oss.vo.OssUploadSignatureWithoutCallbackVO;
import com.fenvelin.tools.service.wechat.bean.WechatAppType;
import com.fenvelin.tools.service.wechat.vo.WechatResponseVO;
import com.fenvelin.tools.standin.ToolsServiceApplication;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.boot.SpringApplication;
import org.springframework.context.ConfigurableApplicationContext;

import feign.FeignException;

/**
 * The Feign clients, loaded as ExampleApplication loads them, against the tools-service stand-in
 * on a free port.
 */
public class ToolsClientsTest {

    private static ConfigurableApplicationContext service, client;

    /** The client first: Archaius, which holds Ribbon's server lists, takes the first context's settings. */
    @BeforeClass
    public static void start() throws IOException {
        int port;
        // Port 0 lets the operating system pick a free port. The socket is closed right away, so
        // the service can bind the same number moments later.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // The port reaches the client only through the tools.service property.
        client = ExampleApplication.start("--tools.service=localhost:" + port);
        // spring.jmx.enabled=false keeps this second context from registering Spring's JMX beans
        // in the JVM the client context already runs in.
        service = SpringApplication.run(ToolsServiceApplication.class, "--server.port=" + port, "--spring.jmx.enabled=false");
    }

    @AfterClass
    public static void stop() {
        client.close();
        service.close();
    }

    @Test
    public void ossSignatureWithDirOrItsDefault() {
        ResourcesControllerService resources = client.getBean(ResourcesControllerService.class);
        OssUploadSignatureWithoutCallbackVO vo = resources.getOssSignatureWithoutCallback(OSSDirsEnum.IMG);
        // IMG must map to the folder img/. A null dir must come back with the same folder.
        assertEquals("img/", vo.getDir());
        assertNotNull(vo.getAccessid());
        assertNotNull(vo.getPolicy());
        assertNotNull(vo.getSignature());
        assertNotNull(vo.getHost());
        // expire is compared in epoch seconds, so it must lie strictly after the current second.
        assertTrue(vo.getExpire() > System.currentTimeMillis() / 1000);
        assertEquals("img/", resources.getOssSignatureWithoutCallback(null).getDir());
    }

    @Test
    public void wechatCodeExchangeNeedsAppAndCode() {
        WetcharControllerService wechat = client.getBean(WetcharControllerService.class);
        WechatResponseVO vo = wechat.getWechatResponseVO(WechatAppType.CLOUDSHOP, "081abc");
        assertNotNull(vo.getSessionKey());
        // The same app and code must give the same openid. The same code under WEDDING must give a
        // different openid, so the openid depends on the app as well.
        assertEquals(vo.getOpenid(), wechat.getWechatResponseVO(WechatAppType.CLOUDSHOP, "081abc").getOpenid());
        assertNotEquals(vo.getOpenid(), wechat.getWechatResponseVO(WechatAppType.WEDDING, "081abc").getOpenid());
        try {
            // A null code must be rejected with HTTP 400, which Feign raises as FeignException.
            // Reaching fail() means the call was accepted.
            wechat.getWechatResponseVO(WechatAppType.CLOUDSHOP, null);
            fail();
        } catch (FeignException e) {
            assertEquals(400, e.status());
        }
    }

    @Test
    public void wechatToken() {
        WetcharControllerService wechat = client.getBean(WetcharControllerService.class);
        String token = wechat.getWechatTokenResponsVO().getAccessToken();
        assertNotNull(token);
        // A second call must return the same token, and the reported seconds left must be
        // positive.
        assertEquals(token, wechat.getWechatTokenResponsVO().getAccessToken());
        assertTrue(wechat.getWechatTokenResponsVO().getExpiresIn() > 0);
    }

    @Test
    public void contractSteps() {
        ContractControllerService contracts = client.getBean(ContractControllerService.class);
        SyncPersonRequestBean person = new SyncPersonRequestBean();
        person.setName("Zhang");
        person.setIdCard("110101199001011234");
        String customerId = contracts.syncPerson(person);
        // Syncing the same person twice must give the same customer id, with mobile left unset.
        assertEquals(customerId, contracts.syncPerson(person));

        GenerateContractRequestBean request = new GenerateContractRequestBean();
        // The id from uploadTemplate goes straight into the contract request, so the upload must
        // happen before generation.
        request.setTemplateId(contracts.uploadTemplate("https://docs.example.com/t.docx"));
        request.setDocTitle("rental");
        request.setParameterMap(Collections.singletonMap("name", "Zhang"));
        GenerateContractVO contract = contracts.generateContract(request);
        String id = contract.getContractId();
        assertNotNull(contract.getUrl());
        assertNotNull(contracts.generateContractNew().getUrl());
        // contractFilling must answer true for an id that generateContract returned.
        assertTrue(contracts.contractFilling(id));

        ContractSignRequestBean sign = new ContractSignRequestBean();
        sign.setContractId(id);
        sign.setCustomerId(customerId);
        // extSignAuto must echo the contract id it was given, and the view and download URLs must
        // both contain that id.
        assertEquals(id, contracts.extSignAuto(sign).getContractId());
        assertTrue(contracts.queryContractViewUrl(id).contains(id));
        assertTrue(contracts.queryDownloadContractUrl(id).contains(id));

        // An unknown contract id must give false from contractFilling but HTTP 404 from
        // queryContractViewUrl. The two calls report failure in different ways.
        assertFalse(contracts.contractFilling("unknown"));
        try {
            contracts.queryContractViewUrl("unknown");
            fail();
        } catch (FeignException e) {
            assertEquals(404, e.status());
        }
    }

}
