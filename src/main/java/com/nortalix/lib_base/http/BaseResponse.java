package com.nortalix.lib_base.http;

/**
 * The server's envelope: code "0" (Constant.ErrorCode.SUCCESS) with data, or an error code with
 * its message.
 */
public class BaseResponse<T> {
    private String code;
    private String msg;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
