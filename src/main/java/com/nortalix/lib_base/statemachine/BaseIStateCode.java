/*
 * Mutable message and code pair that StateMachineEvent carries as next.
 */
package com.nortalix.lib_base.statemachine;

public interface BaseIStateCode {
    void setMsg(String msg);
    void setCode(Integer code);

    String getMsg();
    Integer getCode();
}
