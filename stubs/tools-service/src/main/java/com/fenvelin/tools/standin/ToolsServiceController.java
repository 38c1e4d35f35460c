/*
 * Answers the routes of the resources, WeChat and contract interfaces from local state: an OSS
 * POST policy signed with the configured key and limited to object keys under the chosen
 * directory, WeChat ids built from the request, one access token reused until it expires, and
 * customers, templates and contracts kept in concurrent maps only for the life of the process.
 * Contract routes look entries up by id and answer 404 for an unknown one, except contractFilling,
 * which returns false.
 */
package com.fenvelin.tools.standin;

import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import com.aliyun.oss.OSS;
import com.aliyun.oss.OSSClientBuilder;
import com.aliyun.oss.common.utils.BinaryUtil;
import com.aliyun.oss.model.MatchMode;
import com.aliyun.oss.model.PolicyConditions;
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
import com.fenvelin.tools.service.wechat.vo.WechatTokenResponseVO;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stand-in for the tools service: the routes of the three Feign client interfaces, answered from
 * the request. The OSS policy is really signed, with a made-up account; WeChat sign-in is not
 * rebuilt (openids are derived from app and code, tokens are random); contracts live in memory.
 */
@RestController
public class ToolsServiceController implements ResourcesControllerService, WetcharControllerService, ContractControllerService {

    @Value("${oss.access-key-id}")
    private String accessKeyId;
    @Value("${oss.access-key-secret}")
    private String accessKeySecret;
    @Value("${oss.host}")
    private String host;
    @Value("${oss.expire-seconds}")
    private long expireSeconds;
    @Value("${wechat.token-expires-in}")
    private long tokenExpiresIn;
    @Value("${tools-service.base-url}")
    private String baseUrl;

    private String token;
    private long tokenExpiresAt;
    private final Map<String, String> customers = new ConcurrentHashMap<>();
    private final Map<String, String> templates = new ConcurrentHashMap<>();
    private final Map<String, Contract> contracts = new ConcurrentHashMap<>();

    @Override
    public OssUploadSignatureWithoutCallbackVO getOssSignatureWithoutCallback(@RequestParam(value = "dir", defaultValue = "IMG", required = false) OSSDirsEnum dirs) {
        String dir = dirs.name().toLowerCase() + "/";
        long expire = System.currentTimeMillis() / 1000 + expireSeconds;
        PolicyConditions conditions = new PolicyConditions();
        conditions.addConditionItem(PolicyConditions.COND_CONTENT_LENGTH_RANGE, 0, 1048576000);
        conditions.addConditionItem(MatchMode.StartWith, PolicyConditions.COND_KEY, dir);
        OSS client = new OSSClientBuilder().build(host, accessKeyId, accessKeySecret);
        try {
            String policy = client.generatePostPolicy(new Date(expire * 1000), conditions);
            OssUploadSignatureWithoutCallbackVO vo = new OssUploadSignatureWithoutCallbackVO();
            vo.setAccessid(accessKeyId);
            vo.setPolicy(BinaryUtil.toBase64String(policy.getBytes(StandardCharsets.UTF_8)));
            vo.setSignature(client.calculatePostSignature(policy));
            vo.setDir(dir);
            vo.setHost(host);
            vo.setExpire(expire);
            return vo;
        } finally {
            client.shutdown();
        }
    }

    @Override
    public WechatResponseVO getWechatResponseVO(@RequestParam(value = "app", required = true) WechatAppType app, @RequestParam(value = "code", required = true) String code) {
        WechatResponseVO vo = new WechatResponseVO();
        // The openid is a name-based UUID of app and code, so the same pair always gives the same
        // openid and a code may be used any number of times, whereas WeChat issues the openid
        // itself and rejects a code that has already been used.
        vo.setOpenid(id("o", UUID.nameUUIDFromBytes((app + ":" + code).getBytes())));
        vo.setUnionid(id("u", UUID.nameUUIDFromBytes(code.getBytes())));
        vo.setSessionKey(id("", UUID.randomUUID()));
        return vo;
    }

    @Override
    public synchronized WechatTokenResponseVO getWechatTokenResponsVO() {
        long now = System.currentTimeMillis();
        if (token == null || now >= tokenExpiresAt) {
            token = id("", UUID.randomUUID());
            tokenExpiresAt = now + tokenExpiresIn * 1000;
        }
        WechatTokenResponseVO vo = new WechatTokenResponseVO();
        vo.setAccessToken(token);
        vo.setExpiresIn((tokenExpiresAt - now) / 1000);
        return vo;
    }

    @Override
    public String syncPerson(@RequestBody(required = true) SyncPersonRequestBean request) {
        return customers.computeIfAbsent(request.getIdCard(), idCard -> id("CUS", UUID.randomUUID()));
    }

    @Override
    public String uploadTemplate(@RequestParam(value = "docUrl", required = true) String docUrl) {
        String templateId = id("TPL", UUID.randomUUID());
        templates.put(templateId, docUrl);
        return templateId;
    }

    @Override
    public GenerateContractVO generateContract(@RequestBody(required = true) GenerateContractRequestBean request) {
        if (!templates.containsKey(request.getTemplateId()))
            throw new NotFoundException();
        Contract contract = newContract();
        contract.values = request.getParameterMap();
        return vo(contract.id, viewUrl(contract.id));
    }

    @Override
    public GenerateContractVO generateContractNew() {
        Contract contract = newContract();
        return vo(contract.id, baseUrl + "/contracts/" + contract.id);
    }

    @Override
    public GenerateContractVO extSignAuto(@RequestBody(required = true) ContractSignRequestBean request) {
        Contract contract = contract(request.getContractId());
        contract.signedBy = request.getCustomerId();
        return vo(contract.id, viewUrl(contract.id));
    }

    @Override
    public boolean contractFilling(@RequestParam(value = "contractId", required = true) String contractId) {
        Contract contract = contracts.get(contractId);
        if (contract == null)
            return false;
        contract.filled = true;
        return true;
    }

    @Override
    public String queryContractViewUrl(@RequestParam(value = "contractId", required = true) String contractId) {
        return viewUrl(contract(contractId).id);
    }

    @Override
    public String queryDownloadContractUrl(@RequestParam(value = "contractId", required = true) String contractId) {
        return baseUrl + "/contracts/" + contract(contractId).id + "/download";
    }

    private Contract newContract() {
        Contract contract = new Contract();
        contract.id = id("CON", UUID.randomUUID());
        contracts.put(contract.id, contract);
        return contract;
    }

    private Contract contract(String contractId) {
        Contract contract = contracts.get(contractId);
        if (contract == null)
            throw new NotFoundException();
        return contract;
    }

    private String viewUrl(String contractId) {
        return baseUrl + "/contracts/" + contractId + "/view";
    }

    private static String id(String prefix, UUID uuid) {
        return prefix + uuid.toString().replace("-", "");
    }

    private static GenerateContractVO vo(String contractId, String url) {
        GenerateContractVO vo = new GenerateContractVO();
        vo.setContractId(contractId);
        vo.setUrl(url);
        return vo;
    }

    private static class Contract {
        String id;
        Map<String, String> values;
        boolean filled;
        String signedBy;
    }

    @ResponseStatus(value = HttpStatus.NOT_FOUND, reason = "unknown template or contract")
    private static class NotFoundException extends RuntimeException {
    }

}
