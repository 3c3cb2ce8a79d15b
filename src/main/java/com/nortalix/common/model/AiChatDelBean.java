/*
 * Holds an id with its question and answer text and derives nothing; an empty bean reads 0 and
 * null.
 */
package com.nortalix.common.model;

import java.io.Serializable;

/**
 * Server bean; field names follow the JSON keys its callers read.
 */
public class AiChatDelBean implements Serializable {
    private int id;
    private String question;
    private String answer;

    /**
     * Lets code create the bean empty and fill it through setters.
     */
    public AiChatDelBean() {
    }

    public AiChatDelBean(int id, String question, String answer) {
        this.id = id;
        this.question = question;
        this.answer = answer;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

}
