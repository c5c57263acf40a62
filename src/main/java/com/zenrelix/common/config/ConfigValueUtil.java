/*
 * Reads two config settings; each read of the temporary path creates the folder before returning
 * it.
 */
package com.zenrelix.common.config;

import java.io.File;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * 配置项
 */
@Component
public class ConfigValueUtil {

    @Value("${config.temporary-file-path}")
    private String temporaryFilePath;

    @Value("${config.file-type}")
    private String fileType;

    /**
     * 临时文件目录，以分隔符结尾且已存在
     */
    public String getTemporaryFilePath() {
        File folder = new File(temporaryFilePath);
        folder.mkdirs();
        // A relative setting resolves against the working directory, e.g. "tmp" becomes that
        // directory plus "/tmp/" on Unix.
        return folder.getAbsolutePath() + File.separator;
    }

    public String getFileType() {
        return fileType;
    }
}
