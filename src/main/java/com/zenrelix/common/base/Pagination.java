/*
 * Holds paging, sort and keyword input, defaulting to page 1 of 20 rows sorted descending.
 */
package com.zenrelix.common.base;

import lombok.Data;

import java.util.List;

/**
 * 分页参数；查询结束后 total 记录全部匹配条数
 */
@Data
public class Pagination {

    private long pageSize = 20;

    private long currentPage = 1;

    private String sort = "desc";

    private String sidx = "";

    private String keyword;

    private long total;

    /**
     * Stores total and returns the list unchanged, so one return statement can do both.
     */
    public <T> List<T> setData(List<T> list, long total) {
        this.total = total;
        return list;
    }
}
