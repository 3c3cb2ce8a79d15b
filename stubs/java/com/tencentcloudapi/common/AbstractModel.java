// Stands in for the Tencent Cloud API SDK's AbstractModel: a request or response that can be
// written as the API's JSON (field names as the API spells them, e.g. "Choices").
package com.tencentcloudapi.common;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbstractModel {
    protected JSONObject toJson() throws JSONException {
        return new JSONObject();
    }

    public static String toJsonString(AbstractModel model) {
        try {
            return model.toJson().toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
