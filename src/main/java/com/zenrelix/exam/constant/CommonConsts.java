/*
 * Shared boolean flags marking a value as unique or not unique.
 */
package com.zenrelix.exam.constant;

public interface CommonConsts {
    // 唯一
    boolean UNIQUE = true;
    // 不唯一
    boolean NOT_UNIQUE = false;
}
