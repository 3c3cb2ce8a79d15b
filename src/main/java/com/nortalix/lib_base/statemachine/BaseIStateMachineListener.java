package com.nortalix.lib_base.statemachine;

import org.json.JSONObject;

/**
 * Hooks around one state's life: beforeEnter on entry, gotStateSwitchGo once a request passes the
 * check, beforeStateGo and afterStateGo around the switch, and exit however it leaves. Only
 * gotStateSwitchGo gets the next state as an int.
 */
public interface BaseIStateMachineListener {
    /**
     * 即将进入状态的时候。这个方法会在进入状态前发生。
     * <p>
     * it will work when enter this state.
     */
    public void beforeEnter();

    /**
     * 状态开始退出的时候，不论以什么方式退出。这个方法都会发生。
     * <p>
     * it will work when exit the state, however it exits.
     */
    public void exit();

    /**
     * 在状态开始切换到另外一个状态的时候。这个方法会在切换发生前发生
     * <p>
     * it will work before state go to next state.
     *
     * @param nextState  下个状态
     * @param data       切换时附带数据
     * @param switchCode 切换时附带码
     */
    public void beforeStateGo(BaseIStateCode nextState, String log, JSONObject data, int switchCode);

    /**
     * 在状态已经完全切换完成之后。这个方法会在切换完成后发生
     * <p>
     * it will work after state go to next state.
     *
     * @param nextState  下个状态
     * @param data       切换时附带数据
     * @param switchCode 切换时附带码
     */
    public void afterStateGo(BaseIStateCode nextState, String log, JSONObject data, int switchCode);

    /**
     * 当状态机收到了某个状态切换请求，这个方法会在收到请求后，判断可以切换的时候，出发在状态切换之前
     * <p>
     * it will work when state machine got a switch request,and check can go to the state.
     *
     * @param nextState  下个状态
     * @param data       切换时附带数据
     * @param switchCode 切换时附带码
     */
    public void gotStateSwitchGo(int nextState, JSONObject data, int switchCode);
}
