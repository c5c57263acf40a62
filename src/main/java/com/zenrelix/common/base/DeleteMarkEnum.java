/*
 * Names stored code 0, the value for a row that is not deleted.
 */
package com.zenrelix.common.base;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 删除标志
 */
@Getter
@AllArgsConstructor
public enum DeleteMarkEnum {

    NOT_DELETE(0);

    private final Integer code;
}
