/*
 * Holds four string IDs for task, app, room and user as a serializable value object with a getter
 * and setter for each. The constructor takes three of them, and the task ID is set separately.
 */
package com.nortalix.doubao.bean;

import java.io.Serializable;

public class StopVoiceBean implements Serializable {

    private static final long serialVersionUID = -9106656929810994782L;
    private String TaskId;
    private String AppId;
    private String RoomId;
    private String UserId;

    public String getTaskId() {
        return TaskId;
    }

    public void setTaskId(String taskId) {
        TaskId = taskId;
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }

    public String getRoomId() {
        return RoomId;
    }

    public void setRoomId(String roomId) {
        RoomId = roomId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    /**
     * TaskId stays null until setTaskId is called.
     */
    public StopVoiceBean(String appId, String roomId, String userId) {
        AppId = appId;
        RoomId = roomId;
        UserId = userId;
    }
}
