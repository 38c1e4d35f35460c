package com.fenvelin.tools.api;

import com.fenvelin.tools.service.contract.bean.ContractSignRequestBean;
import com.fenvelin.tools.service.contract.bean.GenerateContractRequestBean;
import com.fenvelin.tools.service.contract.bean.SyncPersonRequestBean;
import com.fenvelin.tools.service.contract.vo.GenerateContractVO;

import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 合同
 * 合同接口
 */
@FeignClient("IZHAOWOTOOLSSERVICE")
public interface ContractControllerService {

    /**
     * 同步个人信息
     */
    @RequestMapping(value = "/v1/syncPerson",method = RequestMethod.POST,consumes = { "application/json " })
    String syncPerson(@RequestBody(required = true)SyncPersonRequestBean request);

    /**
     * 上传模板
     * @param docUrl
     */
    @RequestMapping(value = "/v1/uploadTemplate",method = RequestMethod.POST)
    String uploadTemplate(@RequestParam(value = "docUrl",required = true)String docUrl);


    /**
     * 返回生成合同ID
     */
    @RequestMapping(value = "/v1/generateContract", method = RequestMethod.POST, consumes = { "application/json " })
    public GenerateContractVO generateContract(@RequestBody(required = true)GenerateContractRequestBean request) ;


    /**
     * 生成合同页面链接
     */
    @RequestMapping(value = "/v1/generateContractNew",method = RequestMethod.POST)
    public GenerateContractVO generateContractNew();


    /**
     * 甲方已签署，模板是后台签署
     */
    @RequestMapping(value = "/v1/extSignAuto",method = RequestMethod.POST,consumes ={ "application/json "} )
    public GenerateContractVO extSignAuto(@RequestBody(required = true)ContractSignRequestBean request);


    /**
     * 合同填值
     * @param contractId
     */
    @RequestMapping(value = "/v1/contractFilling",method = RequestMethod.POST)
    public boolean contractFilling(@RequestParam(value = "contractId" , required = true)String contractId);


    /**
     * 返回合同读取地址
     * @param contractId
     */
    @RequestMapping(value = "/v1/queryContractViewUrl",method = RequestMethod.POST)
    public String queryContractViewUrl(@RequestParam(value = "contractId",required = true)String contractId);


    /**
     * 合同下载地址
     * @param contractId
     */
    @RequestMapping(value = "/v1/queryDownloadContractUrl",method = RequestMethod.POST)
    public String queryDownloadContractUrl(@RequestParam(value = "contractId",required = true)String contractId);


}
