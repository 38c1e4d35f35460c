/*
 * Mutable bean with one getter and setter per field, returned by
 * ResourcesControllerService.getOssSignatureWithoutCallback. ToolsClientsTest expects dir to be a
 * lower-case folder with a trailing slash, for example img/ for IMG.
 */
package com.fenvelin.tools.service.oss.vo;

/**
 * 浏览器直传 OSS（无回调）所需的签名：accessid、policy、signature、上传目录、host 与过期时间（秒）
 */
public class OssUploadSignatureWithoutCallbackVO {

    private String accessid;
    private String policy;
    private String signature;
    private String dir;
    private String host;
    /**
     * Epoch seconds, not milliseconds: ToolsClientsTest compares it with
     * System.currentTimeMillis() / 1000 and requires it to be later.
     */
    private long expire;

    public String getAccessid() {
        return accessid;
    }

    public void setAccessid(String accessid) {
        this.accessid = accessid;
    }

    public String getPolicy() {
        return policy;
    }

    public void setPolicy(String policy) {
        this.policy = policy;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getDir() {
        return dir;
    }

    public void setDir(String dir) {
        this.dir = dir;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public long getExpire() {
        return expire;
    }

    public void setExpire(long expire) {
        this.expire = expire;
    }
}
