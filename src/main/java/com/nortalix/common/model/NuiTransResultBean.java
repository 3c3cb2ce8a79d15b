/*
 * Mirrors one recognition message as fastjson parses it: a Header with the event name, status and
 * task id, and a Payload with the sentence index, timing and text. The @JSONField names map the
 * snake_case keys task_id and begin_time onto camelCase fields, and the other fields bind by their
 * own names. Both nested classes are static, so they can be created without an outer instance.
 */
package com.nortalix.common.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A recognition result of the NUI speech SDK:
 * {"header":{"name","status","task_id"},"payload":{"index","begin_time","time","result"}},
 * times in ms from the dialog's start; time is the sentence's duration.
 */
public class NuiTransResultBean {

    /**
     * This is null if the message has no header key, so callers check it before reading name or
     * status.
     */
    private Header header;
    private Payload payload;

    public Header getHeader() {
        return header;
    }

    public void setHeader(Header header) {
        this.header = header;
    }

    public Payload getPayload() {
        return payload;
    }

    public void setPayload(Payload payload) {
        this.payload = payload;
    }

    public static class Header {
        private String name;
        private int status;
        /**
         * The annotation binds the task_id key to this camelCase field.
         */
        @JSONField(name = "task_id")
        private String taskId;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }
    }

    public static class Payload {
        private int index;
        /**
         * The annotation binds the begin_time key to this camelCase field.
         */
        @JSONField(name = "begin_time")
        private int beginTime;
        /**
         * Both times are int milliseconds, so a sentence's end is beginTime + time. For example,
         * 1200 + 3400 gives an end at 4600 ms.
         */
        private int time;
        private String result;

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public int getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(int beginTime) {
            this.beginTime = beginTime;
        }

        public int getTime() {
            return time;
        }

        public void setTime(int time) {
            this.time = time;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }
    }
}
