/*
 * Generic envelope whose payload type is set by T.
 */
package com.velteno.auntservice.mvp.model.entity;

/**
 * 接口返回的统一外层: {"code":"200","msg":"...","data":...}
 * code 为 "200" 表示成功; "401" / "90019" 表示登录失效, "90011" 表示课程已下线。
 */
public class BaseResponse<T> {
    public String code;
    public String msg;
    public T data;

    public T getData() {
        return data;
    }

    /**
     * Uses "200".equals(code), so a null code yields false rather than throwing.
     */
    public boolean isSuccess() {
        return "200".equals(code);
    }
}
