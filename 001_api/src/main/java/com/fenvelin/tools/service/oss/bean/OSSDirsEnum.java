package com.fenvelin.tools.service.oss.bean;

/**
 * OSS 上传目录
 */
public enum OSSDirsEnum {
    IMG
}
