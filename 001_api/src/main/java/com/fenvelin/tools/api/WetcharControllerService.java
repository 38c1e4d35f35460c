/*
 * Feign client that calls the fenvelinToolsService service over HTTP, one method exchanging an app
 * type and code for a response and one fetching a token response.
 */
package com.fenvelin.tools.api;

import com.fenvelin.tools.service.wechat.bean.WechatAppType;
import com.fenvelin.tools.service.wechat.vo.WechatResponseVO;
import com.fenvelin.tools.service.wechat.vo.WechatTokenResponseVO;

import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient("fenvelinToolsService")
public interface WetcharControllerService {

    /**
     * Both app and code are marked required, so each must be given on every call.
     */
    @RequestMapping("/v1/getWechatResponseVO")
    WechatResponseVO getWechatResponseVO(@RequestParam(value = "app", required = true) WechatAppType app, @RequestParam(value = "code", required = true) String code);

    /**
     * Takes no arguments, so the request is sent with no query parameters.
     */
    @RequestMapping("/v1/getWechatTokenResponsVO")
    WechatTokenResponseVO getWechatTokenResponsVO();

}
