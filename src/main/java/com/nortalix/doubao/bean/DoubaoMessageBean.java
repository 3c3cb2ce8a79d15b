package com.nortalix.doubao.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * A subtitle message of the voice chat room: a JSON object whose "data" array holds the spoken
 * pieces, each with the speaker's user id, its text and whether it is final.
 */
public class DoubaoMessageBean implements Serializable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String text;
        private String userId;
        private boolean definite;
        private boolean paragraph;

        public String getText() {
            return text;
        }

        public String getUserId() {
            return userId;
        }

        /**
         * True when the recognised or spoken text of this piece is final.
         */
        public boolean isDefinite() {
            return definite;
        }

        /**
         * True when this piece ends a whole sentence or reply.
         */
        public boolean isParagraph() {
            return paragraph;
        }

        /**
         * Two pieces are equal when speaker, text and both flags are equal, so a repeated
         * message is recognised as the same one.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof DataBean)) return false;
            DataBean other = (DataBean) o;
            return definite == other.definite && paragraph == other.paragraph
                    && Objects.equals(text, other.text) && Objects.equals(userId, other.userId);
        }

        @Override
        public int hashCode() {
            return Objects.hash(text, userId, definite, paragraph);
        }
    }
}
