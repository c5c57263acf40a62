/*
 * E.g. "a/../b<x>" becomes "a//bx": ".." goes first, then <, >, double and single quotes.
 */
package com.zenrelix.common.util;

public class XSSEscape {

    /**
     * 去掉路径中的上级目录跳转与标签字符
     */
    public static String escapePath(String path) {
        return path.replace("..", "").replaceAll("[<>\"']", "");
    }
}
