/*
 * Wraps a typed list so JSON replies nest it under "list".
 */
package com.zenrelix.common.base.vo;

import lombok.Data;

import java.util.List;

@Data
public class ListVO<T> {

    private List<T> list;
}
