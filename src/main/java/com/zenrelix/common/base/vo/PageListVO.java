/*
 * One page of rows of any type plus its paging figures.
 */
package com.zenrelix.common.base.vo;

import lombok.Data;

import java.util.List;

@Data
public class PageListVO {

    private List<?> list;

    private PaginationVO pagination;
}
