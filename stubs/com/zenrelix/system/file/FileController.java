/*
 * Stand-in for the platform's file service: serves the addresses that UploaderUtil builds, a kept
 * file (/api/file/Download) and a template from the classpath folder template/
 * (/api/Common/DownloadModel), each named by the encrypted "id#fileName#type".
 */
package com.zenrelix.system.file;

import com.zenrelix.common.util.UploaderUtil;
import com.zenrelix.common.util.file.UploadUtil;

import java.nio.charset.StandardCharsets;

import org.springframework.core.io.ClassPathResource;
import org.springframework.core.io.FileSystemResource;
import org.springframework.core.io.Resource;
import org.springframework.http.ContentDisposition;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class FileController {

    @GetMapping("/api/file/Download")
    public ResponseEntity<Resource> download(@RequestParam String encryption) {
        String[] data = decrypt(encryption);
        return data == null ? ResponseEntity.notFound().build()
                : send(new FileSystemResource(UploadUtil.keptFile(data[2].toLowerCase(), data[1])), data[1]);
    }

    @GetMapping("/api/Common/DownloadModel")
    public ResponseEntity<Resource> downloadModel(@RequestParam String encryption) {
        String[] data = decrypt(encryption);
        return data == null ? ResponseEntity.notFound().build() : send(new ClassPathResource("template/" + data[1]), data[1]);
    }

    private String[] decrypt(String encryption) {
        try {
            String[] data = UploaderUtil.decrypt(encryption).split("#");
            return data.length == 3 ? data : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private ResponseEntity<Resource> send(Resource resource, String name) {
        if (!resource.exists()) {
            return ResponseEntity.notFound().build();
        }
        return ResponseEntity.ok()
                .contentType(MediaType.APPLICATION_OCTET_STREAM)
                .header(HttpHeaders.CONTENT_DISPOSITION, ContentDisposition.attachment().filename(name, StandardCharsets.UTF_8).build().toString())
                .body(resource);
    }
}
