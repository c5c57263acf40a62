/*
 * Reads a header from the request bound to the current thread.
 */
package com.zenrelix.common.util;

import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

public class ServletUtils {

    /**
     * 当前请求的请求头，不在请求中时为 null
     */
    public static String getHeader(String name) {
        RequestAttributes attributes = RequestContextHolder.getRequestAttributes();
        // Outside a servlet request the holder gives null or another type, and both reach the null
        // return; an absent header also yields null.
        if (attributes instanceof ServletRequestAttributes) {
            return ((ServletRequestAttributes) attributes).getRequest().getHeader(name);
        }
        return null;
    }
}
