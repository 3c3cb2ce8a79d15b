/*
 * Keeps one process-wide recording stage that any thread can read through getStageNow. stateGo
 * accepts any stage after any other, logs the step as "old -> new (reason)" and then posts it.
 */
package com.nortalix.common.statemachine;

import com.nortalix.common.model.StateMachineEvent;
import com.nortalix.lib_base.statemachine.BaseIStateCode;
import com.nortalix.lib_base.util.LogUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * The stage of the phone recording: IDLE, recording, paused, resuming. enter() starts the machine
 * at IDLE; stateGo moves it and posts a StateMachineEvent (the new stage, the reason as arrow) on
 * the EventBus.
 */
public class RecordingStateMachine {

    /**
     * Each constant pairs a numeric code with a readable name that the logs show.
     */
    public enum RecordingStateCode implements BaseIStateCode {
        IDLE(0, "idle"),
        RECORD_ING(1, "recording"),
        RECORD_PAUSED(2, "paused"),
        RECORD_RESUME_ING(3, "resuming"),
        RECORD_PAUSE_ING(4, "pausing"),
        RECORD_READY_ING(5, "getting ready"),
        RECORD_READY(6, "ready"),
        RECORD_STOP_ING(7, "stopping"),
        RECORD_SAVE_ING(8, "saving"),
        RECORD_DELETE_ING(9, "deleting"),
        RECORD_TRANSFORM(10, "changing properties");

        private Integer code;
        private String msg;

        RecordingStateCode(Integer code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        /**
         * Enum constants are shared by the whole process, so these setters change the code or name
         * for every user of that constant.
         */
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

    private static final RecordingStateMachine ins = new RecordingStateMachine();

    public static RecordingStateMachine get() {
        return ins;
    }

    /**
     * volatile so a stage set on one thread is seen by readers on other threads without locking.
     */
    private volatile RecordingStateCode stageNow = RecordingStateCode.IDLE;

    private RecordingStateMachine() {
    }

    public void enter() {
        stageNow = RecordingStateCode.IDLE;
    }

    public RecordingStateCode getStageNow() {
        return stageNow;
    }

    public void stateGo(RecordingStateCode next, String log) {
        LogUtil.i("RecordingStateMachine", stageNow + " -> " + next + " (" + log + ")");
        // Stored before posting, so a subscriber that calls getStageNow while handling the event
        // sees the new stage.
        stageNow = next;
        EventBus.getDefault().post(new StateMachineEvent(next, log, null, 0));
    }
}
