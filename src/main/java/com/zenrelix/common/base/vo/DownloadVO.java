/*
 * File name and link; Lombok adds a builder plus empty and all-field constructors.
 */
package com.zenrelix.common.base.vo;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class DownloadVO {

    private String name;

    private String url;
}
