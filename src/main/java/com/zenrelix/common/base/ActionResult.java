/*
 * Wraps every response in a code, message and data; success replies carry code 200 and failures
 * 400, and all are built by the private of factory.
 */
package com.zenrelix.common.base;

import lombok.Data;

/**
 * 接口统一返回
 */
@Data
public class ActionResult<T> {

    private Integer code;

    private String msg;

    private T data;

    public static <T> ActionResult<T> success(String msg) {
        return of(200, msg, null);
    }

    /**
     * A String argument picks success(String msg) instead, so text never lands in data through
     * these overloads.
     */
    public static <T> ActionResult<T> success(T data) {
        return of(200, "Success", data);
    }

    public static <T> ActionResult<T> fail(String msg) {
        return of(400, msg, null);
    }

    private static <T> ActionResult<T> of(Integer code, String msg, T data) {
        ActionResult<T> result = new ActionResult<>();
        result.setCode(code);
        result.setMsg(msg);
        result.setData(data);
        return result;
    }
}
