/*
 * Returns a new Hutool Snowflake id as a decimal string, used for primary keys.
 */
package com.zenrelix.common.util;

import cn.hutool.core.util.IdUtil;

public class RandomUtil {

    /**
     * 主键
     */
    public static String uuId() {
        return IdUtil.getSnowflakeNextIdStr();
    }
}
