// Stands in for Tencent Hunyuan's ChatCompletionsResponse: either a stream of events, each
// {"Choices":[{"Delta":{"Role":"assistant","Content":piece}}]}, or one complete answer, written
// by AbstractModel.toJsonString as {"Choices":[{"Message":{"Role":"assistant","Content":answer}}]}.
package com.tencentcloudapi.hunyuan.v20230901.models;

import com.tencentcloudapi.common.SSEResponseModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Unlike the SDK class, there are no getters such as getChoices, so the answer is reachable only
 * as JSON or stream events.
 */
public class ChatCompletionsResponse extends SSEResponseModel {
    private String answer = "";

    public static ChatCompletionsResponse complete(String answer) {
        ChatCompletionsResponse response = new ChatCompletionsResponse();
        response.answer = answer;
        return response;
    }

    public static ChatCompletionsResponse streamed(Iterable<String> pieces) throws JSONException {
        ChatCompletionsResponse response = new ChatCompletionsResponse();
        for (String piece : pieces) {
            response.addEvent(choices("Delta", piece).toString());
        }
        return response;
    }

    @Override
    protected JSONObject toJson() throws JSONException {
        return choices("Message", answer);
    }

    private static JSONObject choices(String key, String content) throws JSONException {
        JSONObject message = new JSONObject().put("Role", "assistant").put("Content", content);
        return new JSONObject().put("Choices", new JSONArray().put(new JSONObject().put(key, message)));
    }
}
