/*
 * Stand-in for the platform's sign-in service: the current user is the stub user whose token the
 * request's Authorization header carries (see stub-data.json); no header or an unknown token gives
 * null.
 */
package com.zenrelix.common.util;

import com.zenrelix.common.base.UserInfo;
import com.zenrelix.system.StubData;

import org.springframework.stereotype.Component;

@Component
public class UserProvider {

    public UserInfo get() {
        String token = ServletUtils.getHeader("Authorization");
        StubData.User user = token == null ? null : StubData.INSTANCE.userByToken(token);
        if (user == null) {
            return null;
        }
        UserInfo userInfo = new UserInfo();
        userInfo.setId(user.getId());
        userInfo.setUserId(user.getUserId());
        userInfo.setOrganizeId(user.getOrganizeId());
        userInfo.setIsAdministrator(user.isAdministrator());
        return userInfo;
    }
}
