/*
 * Names stored code 1, the value for an enabled row.
 */
package com.zenrelix.common.base;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 有效标志
 */
@Getter
@AllArgsConstructor
public enum EnabledMarkEnum {

    ENABLE(1);

    private final Integer code;
}
