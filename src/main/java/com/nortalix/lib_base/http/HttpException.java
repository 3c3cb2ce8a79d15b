package com.nortalix.lib_base.http;

/**
 * A request that the server refused: an HTTP error status, or an answer with an error code
 * (then it is a Fault). The code and message are also kept in BaseDataHandle, where
 * AppUtils.checkCode reads them.
 */
public class HttpException extends RuntimeException {

    public HttpException(String code, String msg) {
        super(code + ": " + msg);
    }
}
