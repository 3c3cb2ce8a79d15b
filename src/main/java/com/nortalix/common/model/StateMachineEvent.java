/*
 * Event for a state machine, carrying an int msgId, a JSONObject of parameters, an int status, the
 * next BaseIStateCode node and an arrow string naming the connection. The first constructor takes
 * next, arrow, the JSON object and status; the second takes msgId, the JSON object and status and
 * leaves next and arrow null. Fields are public and also have setters, so any holder can change an
 * event after it is built.
 */
package com.nortalix.common.model;

import com.nortalix.lib_base.statemachine.BaseIStateCode;

import org.json.JSONObject;

public class StateMachineEvent {

    //  消息类型
    public int msgId;

    // 状态箭头处携带的参数
    public JSONObject jsonObject;

    // 操作结果
    public int status;


    // 定位到的下一个节点
    public BaseIStateCode next;
    //连接的type
    public String arrow;

    public StateMachineEvent(BaseIStateCode next, String arrow, JSONObject jsonObject, int status) {
        this.msgId = msgId;
        this.next = next;
        this.arrow = arrow;
        this.jsonObject = jsonObject;
        this.status = status;
    }

    public StateMachineEvent(int msgId, JSONObject jsonObject, int status) {
        this.msgId = msgId;
        this.jsonObject = jsonObject;
        this.status = status;
    }

    public int getMsgId() {
        return msgId;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    public BaseIStateCode getNext() {
        return next;
    }

    public void setNext(BaseIStateCode next) {
        this.next = next;
    }

    public String getArrow() {
        return arrow;
    }

    public void setArrow(String arrow) {
        this.arrow = arrow;
    }

    public JSONObject getJsonObject() {
        return jsonObject;
    }

    public void setJsonObject(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
