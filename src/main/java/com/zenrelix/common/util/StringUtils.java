/*
 * Thin wrappers over Hutool StrUtil: empty means null or zero length, blank also counts
 * whitespace-only text, so " " is not empty but is blank.
 */
package com.zenrelix.common.util;

import cn.hutool.core.util.StrUtil;

public class StringUtils {

    public static boolean isEmpty(CharSequence str) {
        return StrUtil.isEmpty(str);
    }

    public static boolean isNotEmpty(CharSequence str) {
        return StrUtil.isNotEmpty(str);
    }

    public static boolean isNotBlank(CharSequence str) {
        return StrUtil.isNotBlank(str);
    }
}
