/*
 * Stand-in for the platform's permission query model: the query wrapper, the menu and the table.
 */
package com.zenrelix.system.permission.model.authorize;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class AuthorizeConditionModel {

    private Object obj;

    private String menuId;

    private String tableName;
}
