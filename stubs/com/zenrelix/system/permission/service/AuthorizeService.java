/*
 * Stand-in for the platform's permission service (data permissions by menu).
 */
package com.zenrelix.system.permission.service;

import com.zenrelix.system.permission.model.authorize.AuthorizeConditionModel;

public interface AuthorizeService {

    /**
     * The query wrapper when the current user is granted the menu, else null.
     */
    Object getCondition(AuthorizeConditionModel conditionModel);
}
