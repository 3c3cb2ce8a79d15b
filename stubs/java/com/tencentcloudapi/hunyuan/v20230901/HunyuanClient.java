// Stands in for the Tencent Cloud API SDK's HunyuanClient (Hunyuan chat). There is no Hunyuan
// service here, so the client answers from the prompt, the last message of the request: the
// answer names the prompt's last sentence (what is asked), gives the prompt's length in
// characters and sentences and lists its first three sentences (each cut to 60 characters). A
// streamed request gets the answer in events of 8 characters. GetTokenCount counts each CJK
// character and each run of letters or digits as one token. Missing credentials or messages fail with TencentCloudSDKException.
package com.tencentcloudapi.hunyuan.v20230901;

import com.tencentcloudapi.common.Credential;
import com.tencentcloudapi.common.exception.TencentCloudSDKException;
import com.tencentcloudapi.common.profile.ClientProfile;
import com.tencentcloudapi.hunyuan.v20230901.models.ChatCompletionsRequest;
import com.tencentcloudapi.hunyuan.v20230901.models.ChatCompletionsResponse;
import com.tencentcloudapi.hunyuan.v20230901.models.GetTokenCountRequest;
import com.tencentcloudapi.hunyuan.v20230901.models.GetTokenCountResponse;
import com.tencentcloudapi.hunyuan.v20230901.models.Message;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

public class HunyuanClient {
    private final Credential credential;

    public HunyuanClient(Credential credential, String region, ClientProfile profile) {
        this.credential = credential;
    }

    public ChatCompletionsResponse ChatCompletions(ChatCompletionsRequest request) throws TencentCloudSDKException {
        checkCredential();
        Message[] messages = request.getMessages();
        if (messages == null || messages.length == 0) {
            throw new TencentCloudSDKException("InvalidParameter: Messages is empty");
        }
        String prompt = messages[messages.length - 1].getContent();
        String answer = answer(prompt == null ? "" : prompt);
        if (!Boolean.TRUE.equals(request.getStream())) {
            return ChatCompletionsResponse.complete(answer);
        }
        List<String> pieces = new ArrayList<>();
        int[] codePoints = answer.codePoints().toArray();
        for (int at = 0; at < codePoints.length; at += 8) {
            pieces.add(new String(codePoints, at, Math.min(8, codePoints.length - at)));
        }
        try {
            return ChatCompletionsResponse.streamed(pieces);
        } catch (JSONException e) {
            throw new TencentCloudSDKException("InternalError: " + e.getMessage());
        }
    }

    public GetTokenCountResponse GetTokenCount(GetTokenCountRequest request) throws TencentCloudSDKException {
        checkCredential();
        String prompt = request.getPrompt() == null ? "" : request.getPrompt();
        long tokens = 0;
        boolean inWord = false;
        for (int codePoint : prompt.codePoints().toArray()) {
            if (Character.isIdeographic(codePoint)) {
                tokens++;
                inWord = false;
            } else if (Character.isLetterOrDigit(codePoint)) {
                if (!inWord) {
                    tokens++;
                }
                inWord = true;
            } else {
                inWord = false;
            }
        }
        return new GetTokenCountResponse(tokens);
    }

    private void checkCredential() throws TencentCloudSDKException {
        if (credential == null || isEmpty(credential.getSecretId()) || isEmpty(credential.getSecretKey())) {
            throw new TencentCloudSDKException("AuthFailure.SecretIdNotFound: no credential");
        }
    }

    private static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }

    private static String answer(String prompt) {
        List<String> sentences = new ArrayList<>();
        for (String sentence : prompt.split("[。！？!?.\\n]+")) {
            if (!sentence.trim().isEmpty()) {
                sentences.add(sentence.trim());
            }
        }
        StringBuilder answer = new StringBuilder("Answer to \"")
                .append(sentences.isEmpty() ? "" : sentences.get(sentences.size() - 1)).append("\" from ")
                .append(prompt.codePointCount(0, prompt.length())).append(" characters in ")
                .append(sentences.size()).append(" sentences:");
        for (int i = 0; i < Math.min(3, sentences.size()); i++) {
            String sentence = sentences.get(i);
            if (sentence.codePointCount(0, sentence.length()) > 60) {
                sentence = sentence.substring(0, sentence.offsetByCodePoints(0, 60)) + "…";
            }
            answer.append("\n- ").append(sentence);
        }
        return answer.toString();
    }
}
