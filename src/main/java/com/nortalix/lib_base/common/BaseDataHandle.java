package com.nortalix.lib_base.common;

/**
 * The code and message of the last error answer (see PayLoad and ObjectLoader), read by the
 * screens after an HttpException or Fault.
 */
public class BaseDataHandle {
    private static final BaseDataHandle INS = new BaseDataHandle();

    private String newCode = "";
    private String msg = "";

    public static BaseDataHandle getIns() {
        return INS;
    }

    /**
     * Stores an error answer; a null message is kept as "".
     */
    public synchronized void setError(String code, String msg) {
        this.newCode = code == null ? "" : code;
        this.msg = msg == null ? "" : msg;
    }

    /**
     * The last error code as the server sent it, e.g. "2001".
     */
    public synchronized String getNewCode() {
        return newCode;
    }

    /**
     * The last error code as a number; -1 when it is not numeric.
     */
    public synchronized int getCode() {
        try {
            return Integer.parseInt(newCode.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public synchronized String getMsg() {
        return msg;
    }
}
