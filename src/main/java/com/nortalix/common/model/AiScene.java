/*
 * Read-only AI scene entry holding a type, a scene name and its tip text; the class has no setters
 * and no constructor arguments.
 */
package com.nortalix.common.model;

public class AiScene {

    private int type;

    private String scene;

    private String tip;

    public int getType() {
        return type;
    }

    public String getScene() {
        return scene;
    }

    public String getTip() {
        return tip;
    }
}
