/*
 * Mutable event object passed through a state machine. The first constructor builds a transition
 * event with a next state code, an arrow string, a JSON payload and a status. The second builds a
 * message event with an id, a payload and a status. Every field is public and also has a getter
 * and setter, so receivers may read or change it either way.
 */
package com.nortalix.lib_base.statemachine;

import org.json.JSONObject;

public class StateMachineEvent {

    public int msgId;
    public BaseIStateCode next;
    public String arrow;
    public JSONObject jsonObject;
    public int status;

    public StateMachineEvent(BaseIStateCode next, String arrow, JSONObject jsonObject, int status) {
        this.msgId = msgId;
        this.next = next;
        this.arrow = arrow;
        this.jsonObject = jsonObject;
        this.status = status;
    }

    /**
     * This form leaves next and arrow null, so consumers must check which kind of event they
     * received.
     */
    public StateMachineEvent(int msgId,JSONObject jsonObject,int status) {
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
