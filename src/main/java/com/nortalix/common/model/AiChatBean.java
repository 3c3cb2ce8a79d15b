/*
 * Carries one AI chat entry with its question, background, answer and extra audio list. Besides
 * the setters, a full constructor fills every field except status.
 */
package com.nortalix.common.model;

import java.io.Serializable;
import java.util.List;

/**
 * Server bean; field names follow the JSON keys its callers read.
 */
public class AiChatBean implements Serializable {
    private int id;
    private int audioId;
    private int type;
    private String question;
    private String background;
    private String answer;
    private List<SimpleAudioInfo> extraAudioList;
    private int status;

    /**
     * Lets code build the bean empty and fill it through setters, alongside the full constructor.
     */
    public AiChatBean() {
    }

    /**
     * status is not a parameter, so a bean built here keeps status 0 until setStatus is called.
     */
    public AiChatBean(int id, int audioId, int type, String question, String background, String answer, List<SimpleAudioInfo> extraAudioList) {
        this.id = id;
        this.audioId = audioId;
        this.type = type;
        this.question = question;
        this.background = background;
        this.answer = answer;
        // Stores the caller's list itself, not a copy, so later changes to that list show through
        // getExtraAudioList.
        this.extraAudioList = extraAudioList;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAudioId() {
        return audioId;
    }

    public void setAudioId(int audioId) {
        this.audioId = audioId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public List<SimpleAudioInfo> getExtraAudioList() {
        return extraAudioList;
    }

    public void setExtraAudioList(List<SimpleAudioInfo> extraAudioList) {
        this.extraAudioList = extraAudioList;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
