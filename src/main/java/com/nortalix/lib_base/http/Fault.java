package com.nortalix.lib_base.http;

/**
 * The server answered with an error code; thrown by PayLoad.
 */
public class Fault extends HttpException {

    public Fault(String code, String msg) {
        super(code, msg);
    }
}
