/*
 * Holds an id, a name and a second int, ids, set together by the three-argument constructor or one
 * at a time.
 */
package com.nortalix.common.model;

import java.io.Serializable;

/**
 * Server bean; field names follow the JSON keys its callers read.
 */
public class AudioOperator implements Serializable {
    private int id;
    private String name;
    /**
     * ids is a separate value from id; nothing here ties the two together.
     */
    private int ids;

    public AudioOperator() {
    }

    public AudioOperator(int id, String name, int ids) {
        this.id = id;
        this.name = name;
        this.ids = ids;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIds() {
        return ids;
    }

    public void setIds(int ids) {
        this.ids = ids;
    }

}
