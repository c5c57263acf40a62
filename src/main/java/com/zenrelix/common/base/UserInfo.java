/*
 * Plain holder for the signed-in user's ids, organisation and administrator flag.
 */
package com.zenrelix.common.base;

import lombok.Data;

/**
 * 当前登录用户
 */
@Data
public class UserInfo {

    private String id;

    private String userId;

    private String organizeId;

    private Boolean isAdministrator;
}
