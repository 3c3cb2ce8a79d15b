// Stands in for the DUILite (quavador) speech SDK's AIResult (a result: its type and content;
// type 0 is JSON text).
package com.quavador;

public class AIResult {
    public static final int TYPE_JSON = 0;

    private final int resultType;
    private final Object resultObject;

    public AIResult(int resultType, Object resultObject) {
        this.resultType = resultType;
        this.resultObject = resultObject;
    }

    public int getResultType() {
        return resultType;
    }

    public Object getResultObject() {
        return resultObject;
    }
}
