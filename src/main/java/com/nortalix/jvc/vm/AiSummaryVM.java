/*
 * A view model that builds a prompt from transcript text and a scene hint and sends it to a
 * Tencent Cloud chat-completions service through either the Hunyuan client or LkeapClient. It
 * streams or collects the reply into callbacks, then uploads the question and answer through Api.
 * setAiServerBean must run before any generate call: it stores the server config, builds the
 * clients when keys are present, and seeds the message list with the global message that later
 * prompts keep at index 0. The stop flag isStop is shared by stopGenerate, both generate loops,
 * the upload path and aiChatCheck. RxJava subscriptions go into a bounded queue so that older ones
 * get disposed.
 */
package com.nortalix.jvc.vm;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.utils.TextUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.nortalix.common.base.BaseViewModel;
import com.nortalix.common.http.Api;
import com.nortalix.common.model.AiScene;
import com.nortalix.common.model.AiServerBean;
import com.nortalix.common.model.DataHandle;
import com.nortalix.common.model.EventBean;
import com.nortalix.common.model.SimpleAudioInfo;
import com.nortalix.jvc.util.LkeapClient;
import com.nortalix.lib_base.util.BaseAppUtils;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.lib_base.util.SaveLogHelper;
import com.tencentcloudapi.common.AbstractModel;
import com.tencentcloudapi.common.Credential;
import com.tencentcloudapi.common.SSEResponseModel;
import com.tencentcloudapi.common.exception.TencentCloudSDKException;
import com.tencentcloudapi.common.profile.ClientProfile;
import com.tencentcloudapi.common.profile.HttpProfile;
import com.tencentcloudapi.hunyuan.v20230901.HunyuanClient;
import com.tencentcloudapi.hunyuan.v20230901.models.ChatCompletionsRequest;
import com.tencentcloudapi.hunyuan.v20230901.models.ChatCompletionsResponse;
import com.tencentcloudapi.hunyuan.v20230901.models.GetTokenCountRequest;
import com.tencentcloudapi.hunyuan.v20230901.models.GetTokenCountResponse;
import com.tencentcloudapi.hunyuan.v20230901.models.Message;

import io.reactivex.disposables.Disposable;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AiSummaryVM extends BaseViewModel {
    /**
     * Built on the application context; its sendAiChatQuestion and aiChatCheck return observables
     * that are subscribed below and tracked through queueDispose.
     */
    private final Api api = new Api(BaseAppUtils.getContext());
    /**
     * Written by stopGenerate, by error paths and by the executor thread in startGenerate, and
     * read inside the stream loops, so it is volatile to make each write visible across threads.
     */
    public volatile boolean isStop = false;
    /**
     * Holds at most five subscriptions, as enforced by queueDispose; every access is synchronized
     * on this view model.
     */
    private final Queue<Disposable> disposableQueue = new LinkedList<>();
    /**
     * Conversation sent with each request: index 0 holds the global message added in
     * setAiServerBean, and index 1 holds the latest prompt.
     */
    private final LinkedList<Message> messages = new LinkedList<>();
    /**
     * Upload counter that starts at 0 and is posted one higher after each successful upload in
     * sendAiChatQuestion.
     */
    public MutableLiveData<Integer> loadLast = new MutableLiveData<>(0);
    /**
     * Both clients stay null until initHyClient finds a secret id and key; they share one
     * credential, region and profile.
     */
    public LkeapClient lkeapClient;
    public HunyuanClient hyClient;
    private AiServerBean aiServerBean;

    /**
     * Only raises the flag, so a request already in flight is not aborted; the generate methods
     * notice the flag after ChatCompletions returns and before each streamed chunk.
     */
    public void stopGenerate() {
        isStop = true;
    }

    public void setAiServerBean(AiServerBean aiServerBean) {
        this.aiServerBean = aiServerBean;
        this.aiServerBean.decrypt();
        // Saved as JSON under the key that initHyClient reads back when aiServerBean is null.
        SPUtil.put("qcloud_ai_server", GsonUtils.toJson(aiServerBean));
        // initHyClient returns at once when lkeapClient already exists, so later calls keep the
        // clients and credentials from the first successful build.
        initHyClient();
        // Each call appends one message built from the global role and content.
        Message message = new Message();
        message.setRole(aiServerBean.getGlobalMessageRole());
        message.setContent(aiServerBean.getGlobalMessageContent());
        messages.add(message);
    }

    /**
     * Synchronized so that concurrent callers cannot build the clients twice; once lkeapClient is
     * set, it is never rebuilt.
     */
    private synchronized void initHyClient() {
        if (lkeapClient != null) {
            return;
        }
        if (aiServerBean == null) {
            // Falls back to the stored JSON; an empty value or a failed parse or decrypt leaves
            // aiServerBean null, and the method then returns without clients.
            String string = (String) SPUtil.get("qcloud_ai_server", "");
            try {
                if (!TextUtils.isEmpty(string)) {
                    aiServerBean = GsonUtils.fromJson(string, AiServerBean.class);
                    aiServerBean.decrypt();
                }
            } catch (Exception e) {
                SaveLogHelper.getIns().writeLog("ERROR: ", "initHyClient error:" + GsonUtils.toJson(e));
            }
            if (aiServerBean == null) {
                return;
            }
        }
        String secretId = aiServerBean.getSecretId();
        String secretKey = aiServerBean.getSecretKey();
        // Without both keys, no client is built and lkeapClient and hyClient stay null.
        if (TextUtils.isEmpty(secretId) || TextUtils.isEmpty(secretKey)) {
            return;
        }
        Credential cred = new Credential(secretId, secretKey);
        HttpProfile httpProfile = new HttpProfile();
        // The configured URL becomes the endpoint for both clients.
        httpProfile.setEndpoint(aiServerBean.getUrl());
        ClientProfile clientProfile = new ClientProfile();
        clientProfile.setHttpProfile(httpProfile);
        lkeapClient = new LkeapClient(cred, aiServerBean.getRegion(), clientProfile);
        hyClient = new HunyuanClient(cred, aiServerBean.getRegion(), clientProfile);
    }

    /**
     * Runs ChatCompletions synchronously on the caller's thread through hyClient. Results arrive
     * through the callback: accumulated text while streaming, or an image or to-do result for the
     * single-response modes.
     */
    public void startGenerate(int id, List<SimpleAudioInfo> simpleAudioInfos, String text, String scene, int generateMode, boolean isExactMode, AiGenerateCallback aiGenerateCallback) {
        if (aiServerBean == null) {
            aiGenerateCallback.onError(new Exception("未获取到AI服务器信息，请重新打开小鹿AI页面"));
            return;
        }
        try {
            isStop = false;
            ChatCompletionsRequest req = new ChatCompletionsRequest();
            Message chatMessage = new Message();
            chatMessage.setRole(aiServerBean.getMessageRole());
            String realText = text;
            // Truncates by character count; for example, with maxLength 4000, a 5000-character
            // text sends only its first 4000 characters.
            if (text.length() > aiServerBean.getMaxLength()) {
                realText = text.substring(0, aiServerBean.getMaxLength());
            }
            // A matching AiScene swaps the scene for its tip, and an unmatched scene is sent as
            // given; the later token count and upload still use the original scene.
            String finalScene = scene;
            for (AiScene aiScene : aiServerBean.getSceneList()) {
                if (scene.equals(aiScene.getScene())) {
                    finalScene = aiScene.getTip();
                    break;
                }
            }
            // The three parts are joined with no separator between them.
            chatMessage.setContent(realText + aiServerBean.getMessageContent() + finalScene);
            // keep the global message at index 0 and replace the previous prompt
            if (messages.size() > 1) {
                messages.remove(1);
            }
            // After one setAiServerBean call, [global, old prompt] becomes [global, new prompt],
            // so each request carries two messages and no earlier answers.
            messages.add(chatMessage);
            req.setModel(aiServerBean.getAiModel());
            req.setMessages(messages.toArray(new Message[0]));
            // Modes below 3 stream the reply; mode 3, mode 4 and any higher mode get a single
            // response.
            req.setStream(generateMode < 3);
            req.setEnableSpeedSearch(true);
            ChatCompletionsResponse resp = hyClient.ChatCompletions(req);
            StringBuilder aiAnswer = new StringBuilder();
            // A stop raised while the request was running discards the whole response.
            if (isStop) {
                if (aiGenerateCallback != null) {
                    aiGenerateCallback.onError(new Exception("用户取消"));
                }
                return;
            }
            // Each chunk's Data is parsed as JSON and Choices[0].Delta.Content is appended;
            // onLoadText gets the full text so far, so chunks "Hel" and "lo" produce "Hel" and
            // then "Hello".
            if (resp.isStream()) {
                for (SSEResponseModel.SSE sse : resp) {
                    if (!isStop) {
                        try {
                            JSONObject jsonObject = new JSONObject(sse.Data);
                            JSONArray jsonArray = jsonObject.getJSONArray("Choices");
                            JSONObject choiceJSONObject = (JSONObject) jsonArray.get(0);
                            JSONObject deltaObject = choiceJSONObject.getJSONObject("Delta");
                            String text1 = deltaObject.getString("Content");
                            aiAnswer.append(text1);
                            if (aiGenerateCallback != null) {
                                aiGenerateCallback.onLoadText(aiAnswer.toString());
                            }
                        } catch (JSONException jsonException) {
                            // A parse failure sets isStop and ends the call without onFinish or
                            // an upload.
                            isStop = true;
                            if (aiGenerateCallback != null) {
                                aiGenerateCallback.onError(jsonException);
                            }
                            return;
                        }
                    } else {
                        // A stop between chunks reports a cancel and leaves the loop; the partial
                        // answer then still reaches onFinish and the upload below.
                        if (aiGenerateCallback != null) {
                            aiGenerateCallback.onError(new Exception("用户取消"));
                        }
                        break;
                    }
                }
                // Runs on a normal end or a cancel.
                if (aiGenerateCallback != null) {
                    aiGenerateCallback.onFinish();
                }
                // The token count covers the raw scene plus the answer; it and the upload run on a
                // fresh single thread, so this method returns right after onFinish.
                GetTokenCountRequest getTokenCountRequest = new GetTokenCountRequest();
                getTokenCountRequest.setPrompt((scene + aiAnswer));
                ExecutorService singleThreadScheduledExecutor = Executors.newSingleThreadExecutor();
                singleThreadScheduledExecutor.execute(() -> {
                    try {
                        GetTokenCountResponse getTokenCountResponse = hyClient.GetTokenCount(getTokenCountRequest);
                        long tokenCount = getTokenCountResponse.getTokenCount();
                        sendAiChatQuestion(id, simpleAudioInfos, scene, tokenCount, aiAnswer.toString(), generateMode, isExactMode);
                    } catch (TencentCloudSDKException e) {
                        isStop = true;
                        if (aiGenerateCallback != null) {
                            aiGenerateCallback.onError(e);
                        }
                    }
                });
                // shutdown still lets the queued task run, and the thread ends once that task
                // completes.
                singleThreadScheduledExecutor.shutdown();
            } else {
                // The single response keeps the reply in Choices[0].Message.Content. Everything
                // here runs only when a callback was given, so without one, nothing is reported or
                // uploaded.
                try {
                    JSONObject jsonObject = new JSONObject(AbstractModel.toJsonString(resp));
                    JSONArray jsonArray = jsonObject.getJSONArray("Choices");
                    JSONObject choiceJSONObject = (JSONObject) jsonArray.get(0);
                    JSONObject deltaObject = choiceJSONObject.getJSONObject("Message");
                    String text1 = deltaObject.getString("Content");
                    aiAnswer.append(text1);
                    if (aiGenerateCallback != null) {
                        if (generateMode == 3) {
                            // Mode 3 hands the answer over as an image result and skips the
                            // upload.
                            aiGenerateCallback.onLoadImage(aiAnswer.toString());
                        } else if (generateMode == 4) {
                            // Mode 4 counts tokens and uploads on the calling thread; if counting
                            // fails, onError fires and onFinish still follows.
                            aiGenerateCallback.onLoadToDo(aiAnswer.toString());
                            GetTokenCountRequest getTokenCountRequest = new GetTokenCountRequest();
                            getTokenCountRequest.setPrompt((scene + aiAnswer));
                            try {
                                GetTokenCountResponse getTokenCountResponse = hyClient.GetTokenCount(getTokenCountRequest);
                                long tokenCount = getTokenCountResponse.getTokenCount();
                                sendAiChatQuestion(id, simpleAudioInfos, scene, tokenCount, aiAnswer.toString(), generateMode, isExactMode);
                            } catch (TencentCloudSDKException e) {
                                isStop = true;
                                aiGenerateCallback.onError(e);
                            }
                        }
                        // Reached for every mode from 3 up, including modes above 4, which only
                        // get this call.
                        aiGenerateCallback.onFinish();
                    }
                } catch (JSONException jsonException) {
                    isStop = true;
                    if (aiGenerateCallback != null) {
                        aiGenerateCallback.onError(jsonException);
                    }
                }
            }
        } catch (TencentCloudSDKException e) {
            isStop = true;
            if (aiGenerateCallback != null) {
                aiGenerateCallback.onError(e);
            }
        }
    }

    /**
     * Builds the prompt and message list the same way as startGenerate, but sends the request
     * through lkeapClient with a fixed temperature and no speed search, and uploads every answer
     * with a token count of 0.
     */
    public void startDsGenerate(int id, List<SimpleAudioInfo> simpleAudioInfos, String text, String scene, int generateMode, boolean isExactMode, AiGenerateCallback aiGenerateCallback) {
        if (aiServerBean == null) {
            aiGenerateCallback.onError(new Exception("未获取到AI服务器信息，请重新打开小鹿AI页面"));
            return;
        }
        try {
            isStop = false;
            ChatCompletionsRequest req = new ChatCompletionsRequest();
            Message chatMessage = new Message();
            chatMessage.setRole(aiServerBean.getMessageRole());
            String realText = text;
            if (text.length() > aiServerBean.getMaxLength()) {
                realText = text.substring(0, aiServerBean.getMaxLength());
            }
            String finalScene = scene;
            for (AiScene aiScene : aiServerBean.getSceneList()) {
                if (scene.equals(aiScene.getScene())) {
                    finalScene = aiScene.getTip();
                    break;
                }
            }
            chatMessage.setContent(realText + aiServerBean.getMessageContent() + finalScene);
            // keep the global message at index 0 and replace the previous prompt
            if (messages.size() > 1) {
                messages.remove(1);
            }
            messages.add(chatMessage);
            req.setModel(aiServerBean.getAiModel());
            req.setMessages(messages.toArray(new Message[0]));
            req.setStream(generateMode < 3);
            // Sets a fixed sampling temperature of 0.6 for this client only.
            req.setTemperature(0.6f);
            ChatCompletionsResponse resp = lkeapClient.ChatCompletions(req);
            StringBuilder aiAnswer = new StringBuilder();
            if (isStop) {
                if (aiGenerateCallback != null) {
                    aiGenerateCallback.onError(new Exception("用户取消"));
                }
                return;
            }
            if (resp.isStream()) {
                for (SSEResponseModel.SSE sse : resp) {
                    if (!isStop) {
                        try {
                            JSONObject jsonObject = new JSONObject(sse.Data);
                            JSONArray jsonArray = jsonObject.getJSONArray("Choices");
                            JSONObject choiceJSONObject = (JSONObject) jsonArray.get(0);
                            JSONObject deltaObject = choiceJSONObject.getJSONObject("Delta");
                            String text1 = deltaObject.getString("Content");
                            aiAnswer.append(text1);
                            if (aiGenerateCallback != null) {
                                aiGenerateCallback.onLoadText(aiAnswer.toString());
                            }
                        } catch (JSONException jsonException) {
                            isStop = true;
                            if (aiGenerateCallback != null) {
                                aiGenerateCallback.onError(jsonException);
                            }
                            return;
                        }
                        // Logs the running answer length after each chunk.
                        LogUtil.i(TAG, "count:" + aiAnswer.length());
                    } else {
                        if (aiGenerateCallback != null) {
                            aiGenerateCallback.onError(new Exception("用户取消"));
                        }
                        break;
                    }
                }
                if (aiGenerateCallback != null) {
                    aiGenerateCallback.onFinish();
                }
                // No token count is requested here; the upload runs on a fresh single thread with
                // token 0, after onFinish, including after a cancel.
                ExecutorService singleThreadScheduledExecutor = Executors.newSingleThreadExecutor();
                singleThreadScheduledExecutor.execute(() -> sendAiChatQuestion(id, simpleAudioInfos, scene, 0, aiAnswer.toString(), generateMode, isExactMode));
                singleThreadScheduledExecutor.shutdown();
            } else {
                // Logs the whole non-streamed response as JSON before it is parsed.
                LogUtil.d(TAG, AbstractModel.toJsonString(resp));
                try {
                    JSONObject jsonObject = new JSONObject(AbstractModel.toJsonString(resp));
                    JSONArray jsonArray = jsonObject.getJSONArray("Choices");
                    JSONObject choiceJSONObject = (JSONObject) jsonArray.get(0);
                    JSONObject deltaObject = choiceJSONObject.getJSONObject("Message");
                    String text1 = deltaObject.getString("Content");
                    aiAnswer.append(text1);
                    if (aiGenerateCallback != null) {
                        if (generateMode == 3) {
                            aiGenerateCallback.onLoadImage(aiAnswer.toString());
                        } else if (generateMode == 4) {
                            aiGenerateCallback.onLoadToDo(aiAnswer.toString());
                            // Mode 4 uploads on the calling thread before onFinish; mode 3 and
                            // higher modes upload nothing.
                            sendAiChatQuestion(id, simpleAudioInfos, scene, 0, aiAnswer.toString(), generateMode, isExactMode);
                        }
                        aiGenerateCallback.onFinish();
                    }
                } catch (JSONException jsonException) {
                    isStop = true;
                    if (aiGenerateCallback != null) {
                        aiGenerateCallback.onError(jsonException);
                    }
                }
            }
        } catch (TencentCloudSDKException e) {
            isStop = true;
            if (aiGenerateCallback != null) {
                aiGenerateCallback.onError(e);
            }
            LogUtil.d(TAG, "TencentCloudSDKException " + e.toString());
        }
    }

    /**
     * Uploads one question and answer. An empty scene or answer skips the upload, so a stream
     * cancelled before its first chunk sends nothing.
     */
    private void sendAiChatQuestion(int id, List<SimpleAudioInfo> simpleAudioInfos, String question, long token, String answer, int generateMode, boolean isExactMode) {
        if (TextUtils.isEmpty(question)) {
            return;
        }

        if (TextUtils.isEmpty(answer)) {
            return;
        }
        // The subscription is queued before its result arrives, so the success handler below also
        // disposes it.
        queueDispose(api.sendAiChatQuestion(id, question, simpleAudioInfos, token, answer, generateMode, isExactMode).subscribe(result -> {
            if (loadLast != null && loadLast.getValue() != null) {
                // postValue is used because LiveData accepts it from any thread.
                loadLast.postValue(loadLast.getValue() + 1);
            }
            // Posts an event that carries the record id, so other components can react to the
            // upload.
            EventBus.getDefault().post(new EventBean<>(1004, id));
            // A success disposes every queued subscription, including uploads and checks still
            // pending.
            synchronized (this) {
                while (!disposableQueue.isEmpty()) {
                    Disposable poll = disposableQueue.remove();
                    poll.dispose();
                }
            }
        }, error -> {
            // Errors are only written to the log file; no callback is told.
            SaveLogHelper.getIns().writeLog("ERROR: ", "sendAiChatQuestion error:" + GsonUtils.toJson(error));
        }));
    }

    /**
     * Clears isStop first, so a stop from an earlier generation does not cancel this check.
     */
    public void aiChatCheck(AiCheckCallback aiCheckCallback) {
        isStop = false;
        queueDispose(api.aiChatCheck().subscribe(vip -> {
            if (aiCheckCallback != null) {
                // A stopGenerate call after subscribing turns the result into a cancel error.
                if (isStop) {
                    aiCheckCallback.onError(new Exception("用户取消"));
                    return;
                }
                // The check passes when either the local flag from DataHandle or the server value
                // is true.
                aiCheckCallback.onCheck(DataHandle.getIns().isVipOrHeadsetVip() || vip);
            }
        }, error -> {
            if (aiCheckCallback != null) aiCheckCallback.onError(error);
        }));
    }

    /**
     * Keeps the five newest subscriptions; adding a sixth disposes the oldest one at the head.
     */
    public synchronized void queueDispose(Disposable disposable) {
        disposableQueue.add(disposable);
        if (disposableQueue.size() > 5) {
            Disposable dispose = disposableQueue.remove();
            dispose.dispose();
        }
    }

    /**
     * Keeps only the newest entry; for example, with four queued subscriptions, the first three
     * are disposed.
     */
    public synchronized void clearDispose() {
        while (disposableQueue.size() > 1) {
            Disposable dispose = disposableQueue.remove();
            dispose.dispose();
        }
    }

    /**
     * onLoadText receives the accumulated answer, onLoadImage and onLoadToDo receive the full
     * non-streamed answer, and onError fires for cancels, parse failures and SDK errors.
     */
    public interface AiGenerateCallback {
        void onLoadText(String text);

        void onLoadImage(String imgUrl);

        void onLoadToDo(String todo);

        void onFinish();

        void onError(Throwable throwable);
    }

    /**
     * onCheck receives whether the check passed; onError receives a cancel or an error from the
     * request.
     */
    public interface AiCheckCallback {
        void onCheck(boolean isVip);

        void onError(Throwable throwable);
    }
}
