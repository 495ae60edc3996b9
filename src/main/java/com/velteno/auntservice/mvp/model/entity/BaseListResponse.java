package com.velteno.auntservice.mvp.model.entity;

import java.util.List;

/**
 * data 为数组的返回: {"code":"200","msg":"...","data":[...]}
 */
public class BaseListResponse<T> extends BaseResponse<List<T>> {
}
