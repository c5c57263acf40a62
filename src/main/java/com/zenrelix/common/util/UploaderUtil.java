/*
 * Encrypts link parameters to hex with AES and appends them to a URL; decrypt reverses this.
 */
package com.zenrelix.common.util;

import cn.hutool.crypto.SecureUtil;
import cn.hutool.crypto.symmetric.AES;

import java.nio.charset.StandardCharsets;

/**
 * 文件下载地址：参数 "用户id#文件名#类型" 加密后附在地址上
 */
public class UploaderUtil {

    /**
     * A single static key serves both directions, so links made by one run decrypt in another.
     */
    private static final AES AES = SecureUtil.aes("zenrelix-file-dl".getBytes(StandardCharsets.UTF_8));

    public static String uploaderFile(String url, String data) {
        return url + AES.encryptHex(data);
    }

    public static String uploaderFile(String data) {
        return uploaderFile("/api/file/Download?encryption=", data);
    }

    /**
     * 还原下载地址中的参数；无法解密时抛出异常
     */
    public static String decrypt(String encryption) {
        return AES.decryptStr(encryption);
    }
}
