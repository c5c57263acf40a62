/*
 * Stand-in for the platform's file storage service: a file is kept on this machine under the
 * storage folder (config.storage-path), in folder/name.
 */
package com.zenrelix.common.util.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class UploadUtil {

    private static Path storagePath;

    @Value("${config.storage-path}")
    public void setStoragePath(String path) {
        storagePath = Paths.get(path);
    }

    public static void uploadFile(String fileType, String localPath, String folder, String name) throws IOException {
        Path target = keptFile(folder, name).toPath();
        Files.createDirectories(target.getParent());
        Files.copy(Paths.get(localPath), target, StandardCopyOption.REPLACE_EXISTING);
    }

    public static File keptFile(String folder, String name) {
        return storagePath.resolve(folder).resolve(name).toFile();
    }
}
