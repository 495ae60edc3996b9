/*
 * One page of a paged list; totalCount may exceed data.size() when more pages remain.
 */
package com.velteno.auntservice.mvp.model.entity;

import java.util.List;

/**
 * 分页列表: data 为当前页数据, totalCount 为总条数
 */
public class BaseListBean<T> {
    public List<T> data;
    public int totalCount;

    public List<T> getData() {
        return data;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
