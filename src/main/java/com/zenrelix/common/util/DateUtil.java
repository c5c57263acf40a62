/*
 * Formats the current time with the caller's pattern, e.g. "yyyyMMddHHmmss"; each call builds its
 * own formatter.
 */
package com.zenrelix.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

    /**
     * 当前时间按格式输出
     */
    public static String dateNow(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }
}
