package com.nortalix.common.statemachine;

import com.nortalix.lib_base.statemachine.BaseIStateCode;

/**
 * The stage of the speech service behind the app's websocket. enter() marks it CONNECTED (the home
 * screen does that with the socket session); exit() when a recording has ended sets it back to IDLE.
 * Recorded audio is streamed only while it is CONNECTED.
 */
public class ThirdPartyServerStateMachine {

    public enum ThirdPartyServerStateCode implements BaseIStateCode {
        IDLE(0, "idle"),
        CONNECTED(1, "connected");

        private Integer code;
        private String msg;

        ThirdPartyServerStateCode(Integer code, String msg) {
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

    private static final ThirdPartyServerStateMachine ins = new ThirdPartyServerStateMachine();

    public static ThirdPartyServerStateMachine get() {
        return ins;
    }

    private volatile ThirdPartyServerStateCode stageNow = ThirdPartyServerStateCode.IDLE;

    private ThirdPartyServerStateMachine() {
    }

    public void enter() {
        stageNow = ThirdPartyServerStateCode.CONNECTED;
    }

    public void exit() {
        stageNow = ThirdPartyServerStateCode.IDLE;
    }

    public ThirdPartyServerStateCode getStageNow() {
        return stageNow;
    }
}
