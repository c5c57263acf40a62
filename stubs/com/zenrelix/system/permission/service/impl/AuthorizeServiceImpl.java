/*
 * Stand-in for the platform's permission service: a user is granted the menus listed for it in
 * stub-data.json, and a granted menu leaves the query as it is.
 */
package com.zenrelix.system.permission.service.impl;

import com.zenrelix.common.base.UserInfo;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.system.StubData;
import com.zenrelix.system.permission.model.authorize.AuthorizeConditionModel;
import com.zenrelix.system.permission.service.AuthorizeService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AuthorizeServiceImpl implements AuthorizeService {

    @Autowired
    private UserProvider userProvider;

    @Override
    public Object getCondition(AuthorizeConditionModel conditionModel) {
        UserInfo userInfo = userProvider.get();
        StubData.User user = userInfo == null ? null : StubData.INSTANCE.userById(userInfo.getUserId());
        if (user != null && user.getMenus().contains(conditionModel.getMenuId())) {
            return conditionModel.getObj();
        }
        return null;
    }
}
