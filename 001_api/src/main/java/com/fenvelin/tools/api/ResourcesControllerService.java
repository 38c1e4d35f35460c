package com.fenvelin.tools.api;

import com.fenvelin.tools.service.oss.bean.OSSDirsEnum;
import com.fenvelin.tools.service.oss.vo.OssUploadSignatureWithoutCallbackVO;

import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient("fenvelinToolsService")
public interface ResourcesControllerService {

    /**
     * Resolved through the service name fenvelinToolsService; dir is optional and declared to
     * default to IMG when omitted.
     */
    @RequestMapping("/v1/getOssSignatureWithoutCallback")
    OssUploadSignatureWithoutCallbackVO getOssSignatureWithoutCallback(@RequestParam(value = "dir", defaultValue = "IMG", required = false) OSSDirsEnum dirs);

}
