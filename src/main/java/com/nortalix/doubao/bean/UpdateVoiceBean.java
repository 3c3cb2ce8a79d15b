/*
 * Holds six strings as a serializable value object: the app, business, room, task and user IDs
 * plus a command. Each field has a getter and a setter.
 */
package com.nortalix.doubao.bean;

import java.io.Serializable;

public class UpdateVoiceBean implements Serializable {

    private static final long serialVersionUID = 4419714637817186617L;
    private String AppId;
    private String BusinessId;
    private String RoomId;
    private String TaskId;
    private String UserId;
    /**
     * Nothing in this class checks the command's value; any string, including null, is stored as
     * given.
     */
    private String Command;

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

    public String getBusinessId() {
        return BusinessId;
    }

    public void setBusinessId(String businessId) {
        BusinessId = businessId;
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

    public String getCommand() {
        return Command;
    }

    public void setCommand(String command) {
        Command = command;
    }

    /**
     * Sets app, room, user and command; TaskId and BusinessId stay null until their setters run.
     */
    public UpdateVoiceBean(String appId, String roomId, String userId, String command) {
        AppId = appId;
        RoomId = roomId;
        UserId = userId;
        Command = command;
    }
}
