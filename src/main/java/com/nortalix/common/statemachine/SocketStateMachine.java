package com.nortalix.common.statemachine;

import com.nortalix.lib_base.statemachine.BaseIStateCode;

/**
 * The stage of the app's websocket session. It is at START until enter() opens the session
 * (the home screen does that once per process, after making a session id).
 */
public class SocketStateMachine {

    public enum SocketStateCode implements BaseIStateCode {
        START(0, "start"),
        ENTERED(1, "entered"),
        CONNECT_AND_VERIFIED(2, "connected and verified");

        private Integer code;
        private String msg;

        SocketStateCode(Integer code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        @Override
        public void setMsg(String msg) {
            this.msg = msg;
        }

        @Override
        public void setCode(Integer code) {
            this.code = code;
        }

        @Override
        public String getMsg() {
            return msg;
        }

        @Override
        public Integer getCode() {
            return code;
        }
    }

    private static final SocketStateMachine ins = new SocketStateMachine();

    public static SocketStateMachine get() {
        return ins;
    }

    private volatile SocketStateCode stageNow = SocketStateCode.START;
    private volatile SocketStateCode unverified = SocketStateCode.START;

    private SocketStateMachine() {
    }

    public void enter() {
        stageNow = SocketStateCode.ENTERED;
    }

    /**
     * The server answered the phone's verification on the socket (true): CONNECT_AND_VERIFIED; the
     * socket closed (false): back to the stage before.
     */
    public void verified(boolean verified) {
        if (verified && stageNow != SocketStateCode.CONNECT_AND_VERIFIED) {
            unverified = stageNow;
            stageNow = SocketStateCode.CONNECT_AND_VERIFIED;
        } else if (!verified && stageNow == SocketStateCode.CONNECT_AND_VERIFIED) {
            stageNow = unverified;
        }
    }

    public SocketStateCode getStageNow() {
        return stageNow;
    }
}
