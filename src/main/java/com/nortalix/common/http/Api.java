/*
 * Client-side gateway to the app's HTTP backend for recordings, transcripts, AI summaries and
 * chat, folders, earphone benefits, notices, orders and accounts. Each public method turns its
 * arguments into a query value, a HashMap or a Gson JsonObject, calls the matching ApiService
 * method, and returns an RxJava Observable of the payload. Every call first passes through observe
 * or observeCheckNet inherited from ObjectLoader, then a PayLoad maps each BaseResponse<T> to its
 * T. The anonymous PayLoad subclasses only delegate to super.apply, so they act like the plain new
 * PayLoad<>() in checkPodcastAvailable. Two ApiService instances are created lazily and cached in
 * public fields; the long one is used only for whole-file translation. Many body-building methods
 * assign the inherited map field rather than a local map, so that field is replaced on every such
 * call.
 */
package com.nortalix.common.http;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.JsonObject;
import com.nortalix.common.model.ActivityPicBean;
import com.nortalix.common.model.AiChatBean;
import com.nortalix.common.model.AiChatDelBean;
import com.nortalix.common.model.AiRecordTxt;
import com.nortalix.common.model.AiServerBean;
import com.nortalix.common.model.AiSummaryInfoBean;
import com.nortalix.common.model.AiTitleBean;
import com.nortalix.common.model.AiTranscribe;
import com.nortalix.common.model.AudioAllListBean;
import com.nortalix.common.model.AudioContentBean;
import com.nortalix.common.model.AudioFiles;
import com.nortalix.common.model.AudioInfo;
import com.nortalix.common.model.AudioNewAllListBean;
import com.nortalix.common.model.BannerBean;
import com.nortalix.common.model.CompanyInfo;
import com.nortalix.common.model.ConferenceSummary;
import com.nortalix.common.model.ConversationLimitBean;
import com.nortalix.common.model.CouponUsageRecordList;
import com.nortalix.common.model.DataHandle;
import com.nortalix.common.model.DeviceMsgBean;
import com.nortalix.common.model.FolderListBean;
import com.nortalix.common.model.FunctionListBean;
import com.nortalix.common.model.Identity;
import com.nortalix.common.model.IsHaveNew;
import com.nortalix.common.model.Label;
import com.nortalix.common.model.LeftTimeBean;
import com.nortalix.common.model.MarkBean;
import com.nortalix.common.model.MarkListBean;
import com.nortalix.common.model.Model;
import com.nortalix.common.model.MsgList;
import com.nortalix.common.model.MyCardsList;
import com.nortalix.common.model.MyEnum;
import com.nortalix.common.model.MyOrderList;
import com.nortalix.common.model.OrderList;
import com.nortalix.common.model.NoticeListBean;
import com.nortalix.common.model.OtaUpdateBean;
import com.nortalix.common.model.PodcastBenefitCountBean;
import com.nortalix.common.model.PodcastListBean;
import com.nortalix.common.model.PresetLanguageBean;
import com.nortalix.common.model.PricePackageList;
import com.nortalix.common.model.RefreshBean;
import com.nortalix.common.model.SimpleAudioInfo;
import com.nortalix.common.model.TagColorBean;
import com.nortalix.common.model.TransKeyBean;
import com.nortalix.common.model.TransTimeListBean;
import com.nortalix.common.model.Transcribe;
import com.nortalix.common.model.TranscribeListBean;
import com.nortalix.common.model.UploadAudioInfo;
import com.nortalix.common.model.UploadPercent;
import com.nortalix.common.model.UserInfo;
import com.nortalix.common.util.BaseUtil;
import com.nortalix.lib_base.common.Constant;
import com.nortalix.lib_base.http.BaseResponse;
import com.nortalix.lib_base.http.ObjectLoader;
import com.nortalix.lib_base.http.PayLoad;
import com.nortalix.lib_base.util.BaseStringUtil;
import com.nortalix.lib_base.util.JsonUtils;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.lib_common_ui.update.UpdateInfo;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Needs a Context, which is handed straight to ObjectLoader. From ObjectLoader it inherits
 * observe, observeCheckNet, mapToReqBody, getRequestBody and the map field that many methods below
 * reassign. Keeps no state of its own beyond the two cached service fields.
 */
public class Api extends ObjectLoader {

    /**
     * Returns the default service, asking BaseUtil for it only while the field is still null.
     * After that first call the same instance is reused, and every method here except
     * allFileTranslate reaches the backend through it.
     */
    private ApiService getApiService() {
        if (apiService == null) {
            apiService = BaseUtil.getApiService();
        }
        return apiService;
    }

    /**
     * Builds a second service from its own RetrofitServiceManager, created with the flag true, and
     * caches it after the first call. It is separate from the default service, and only
     * allFileTranslate uses it.
     */
    private ApiService getLongApiService() {
        if (longApiService == null) {
            longApiService = new RetrofitServiceManager(true).create(ApiService.class);
        }
        return longApiService;
    }

    public Api(Context context) {
        super(context);
    }

    /**
     * Holds null until getApiService first runs. Because the field is public, a value assigned
     * from outside is used as is and BaseUtil is then never consulted.
     */
    public ApiService apiService;

    /**
     * Holds null until getLongApiService first runs. Like apiService, a value assigned from
     * outside replaces the lazily built one.
     */
    public ApiService longApiService;

    /**
     * Requests the update information with the fixed argument 1. Unlike most methods it wraps the
     * call with observeCheckNet instead of observe.
     */
    public Observable<UpdateInfo> information() {
        Observable<BaseResponse<UpdateInfo>> observable = getApiService().information(1);
        return observeCheckNet(observable).map(new PayLoad<UpdateInfo>() {
            @Override
            public UpdateInfo apply(BaseResponse<UpdateInfo> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    /**
     * Takes no arguments; the RefreshBean payload is whatever the refreshToken endpoint returns.
     */
    public Observable<RefreshBean> refreshToken() {
        return observe(getApiService().refreshToken()).map(new PayLoad<RefreshBean>() {
            @Override
            public RefreshBean apply(BaseResponse<RefreshBean> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    /**
     * Returns the grouped recording list as a list of AudioAllListBean.DataBean, with no paging
     * arguments.
     */
    public Observable<List<AudioAllListBean.DataBean>> recordList() {
        return observe(getApiService().recordList()).map(new PayLoad<List<AudioAllListBean.DataBean>>() {
            @Override
            public List<AudioAllListBean.DataBean> apply(BaseResponse<List<AudioAllListBean.DataBean>> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<LeftTimeBean> getLeftTimeSpace() {
        return observe(getApiService().getLeftTimeSpace()).map(new PayLoad<LeftTimeBean>() {
            @Override
            public LeftTimeBean apply(BaseResponse<LeftTimeBean> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    /**
     * Assigns a fresh map to the inherited field. id, pattern and speaker are sent as audioId,
     * sceneType and voiceType; for example (12, 1, 3) becomes {audioId:12, sceneType:1,
     * voiceType:3}.
     */
    public Observable<Object> genePodcast(int id, int pattern, int speaker) {
        map = new HashMap<>();
        map.put("audioId", id);
        map.put("sceneType", pattern);
        map.put("voiceType", speaker);
        return observe(getApiService().genePodcast(mapToReqBody(map))).map(new PayLoad<Object>() {
            @Override
            public Object apply(BaseResponse<Object> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    /**
     * Uses a bare PayLoad with an inferred type instead of an anonymous subclass; the result is
     * the same unwrap to PodcastBenefitCountBean.
     */
    public Observable<PodcastBenefitCountBean> checkPodcastAvailable(int id) {
        return observe(getApiService().checkPodcastAvailable(id)).map(new PayLoad<>());
    }

    /**
     * pageNum and pageSize go to the service unchanged, so any page numbering is the server's.
     */
    public Observable<PodcastListBean> getPodcastList(int pageNum, int pageSize) {
        return observe(getApiService().getPodcastList(pageNum, pageSize)).map(new PayLoad<PodcastListBean>() {
            @Override
            public PodcastListBean apply(BaseResponse<PodcastListBean> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    /**
     * Asks the gift endpoint and unwraps the result into the same ActivityPicBean type that
     * checkAvailableActivity and getActivityPic use.
     */
    public Observable<ActivityPicBean> checkAvailableGift() {
        return observe(getApiService().checkAvailableGift()).map(new PayLoad<ActivityPicBean>() {
            @Override
            public ActivityPicBean apply(BaseResponse<ActivityPicBean> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    /**
     * Calls checkActivityAvailable on the service; only the method name on this side differs.
     */
    public Observable<ActivityPicBean> checkAvailableActivity() {
        return observe(getApiService().checkActivityAvailable()).map(new PayLoad<ActivityPicBean>() {
            @Override
            public ActivityPicBean apply(BaseResponse<ActivityPicBean> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<Object> postLog(String content) {
        // Uses a local map, so the inherited map field is left as it was. The content argument is
        // sent under the key url.
        HashMap<String, Object> map = new HashMap<>();
        map.put("url", content);
        return observe(getApiService().postLog(mapToReqBody(map))).map(new PayLoad<Object>() {
            @Override
            public Object apply(BaseResponse<Object> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    /**
     * Builds a partial profile update: each text field is added only when BaseStringUtil reports
     * it non-empty, and gender only when it is not -1. With avatar "", nickname "Lee", birth null
     * and gender -1, the body holds only nickname plus the key/value pair.
     */
    public Observable<UserInfo> modifyUserInfo(String avatar, String nickname, String birth, int gender, String key, int value) {
        map = new HashMap<>();
        if (!BaseStringUtil.isStringEmpty(avatar)) {
            map.put("avatar", avatar);
        }
        if (!BaseStringUtil.isStringEmpty(birth)) {
            map.put("birthday", birth);
        }
        if (!BaseStringUtil.isStringEmpty(nickname)) {
            map.put("nickname", nickname);
        }
        if (gender != -1) {
            map.put("gender", gender);
        }
        // The key/value pair is put last and without any check. If key names one of the fields
        // above, for example "gender" with value 2, it replaces what was put earlier.
        map.put(key, value);
        return observe(getApiService().modifyUserInfo(mapToReqBody(map))).map(new PayLoad<UserInfo>() {
            @Override
            public UserInfo apply(BaseResponse<UserInfo> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    /**
     * Reads the user's current function layout; updateFunctionList returns the same
     * FunctionListBean type after saving.
     */
    public Observable<FunctionListBean> getFunctionList() {
        return observe(getApiService().getFunctionList()).map(new PayLoad<FunctionListBean>() {
            @Override
            public FunctionListBean apply(BaseResponse<FunctionListBean> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    /**
     * Sends both lists under functionalList and moreFunctionalList, as given. Null or empty lists
     * are put in the map unchanged.
     */
    public Observable<FunctionListBean> updateFunctionList(List<Integer> functionList, List<Integer> morefunctionList) {
        map = new HashMap<>();
        map.put("functionalList", functionList);
        map.put("moreFunctionalList", morefunctionList);
        return observe(getApiService().updateFunctionList(mapToReqBody(map))).map(new PayLoad<FunctionListBean>() {
            @Override
            public FunctionListBean apply(BaseResponse<FunctionListBean> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    /**
     * Starts title generation by posting audioId in a body. getAiTitle reads the result by passing
     * the id directly.
     */
    public Observable<Model> generateAiTitle(int audioId) {
        map = new HashMap<>();
        map.put("audioId", audioId);
        return observe(getApiService().generateAiTitle(mapToReqBody(map))).map(new PayLoad<Model>() {
            @Override
            public Model apply(BaseResponse<Model> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<AiTitleBean> getAiTitle(int audioId) {
        return observe(getApiService().getAiTitle(audioId)).map(new PayLoad<AiTitleBean>() {
            @Override
            public AiTitleBean apply(BaseResponse<AiTitleBean> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    /**
     * Takes no arguments and yields the Boolean payload of the endpoint.
     */
    public Observable<Boolean> hasConvertedEarphoneRecord() {
        return observe(getApiService().hasConvertedEarphoneRecord()).map(new PayLoad<Boolean>() {
            @Override
            public Boolean apply(BaseResponse<Boolean> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    /**
     * The MAC address is passed as a plain argument, not as a body; the answer is unwrapped as a
     * Boolean.
     */
    public Observable<Boolean> isMacAddressAvailable(String macAddress) {
        return observe(getApiService().isMacAddressAvailable(macAddress)).map(new PayLoad<Boolean>() {
            @Override
            public Boolean apply(BaseResponse<Boolean> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<Boolean> convertMacBenefit(String currentBluetoothMacAddress) {
        // Uses a local map with the single key macAddress.
        HashMap<String, Object> map = new HashMap<>();
        map.put("macAddress", currentBluetoothMacAddress);
        return observe(getApiService().convertMacBenefit(mapToReqBody(map))).map(new PayLoad<Boolean>() {
            @Override
            public Boolean apply(BaseResponse<Boolean> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    /**
     * Checks an earphone code without a body; the payload arrives as a fastjson JSONObject whose
     * fields are read by the caller.
     */
    public Observable<JSONObject> verifyEarphoneCode(String code) {
        return observe(getApiService().verifyEarphoneCode(code)).map(new PayLoad<JSONObject>() {
            @Override
            public JSONObject apply(BaseResponse<JSONObject> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<JSONObject> convertEarphoneCode(String code, String sn) {
        // Sends the code and the serial number, the latter under earphoneSNCode, and unwraps the
        // reply as a fastjson JSONObject.
        HashMap<String, Object> map = new HashMap<>();
        map.put("code", code);
        map.put("earphoneSNCode", sn);
        return observe(getApiService().convertEarphoneCode(mapToReqBody(map))).map(new PayLoad<JSONObject>() {
            @Override
            public JSONObject apply(BaseResponse<JSONObject> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    /**
     * audioId goes straight into the service call and the reply is read as a Model.
     */
    public Observable<Model> cleanAiSummaryStatus(int audioId) {
        return observe(getApiService().cleanAiSummaryStatus(audioId)).map(new PayLoad<Model>() {
            @Override
            public Model apply(BaseResponse<Model> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    /**
     * extraAudioList is always put, even when the list is empty or null. sendAiChatQuestion
     * differs here: it adds the list only when it has more than one entry.
     */
    public Observable<String> getAiSummarySign(int id, int mode, List<SimpleAudioInfo> extraAudio) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("audioId", id);
        map.put("summaryType", mode);
        map.put("extraAudioList", extraAudio);
        return observe(getApiService().getAiSummarySign(mapToReqBody(map))).map(new PayLoad<String>() {
            @Override
            public String apply(BaseResponse<String> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    /**
     * Posts only audioId in a local map and reads the reply as a Model.
     */
    public Observable<Model> getAiSummaryLarge(int audioId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("audioId", audioId);
        return observe(getApiService().getAiSummaryLarge(mapToReqBody(map))).map(new PayLoad<Model>() {
            @Override
            public Model apply(BaseResponse<Model> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<Object> delAiSummary(int audioId) {
        return observe(getApiService().delAiSummary(audioId)).map(new PayLoad<Object>() {
            @Override
            public Object apply(BaseResponse<Object> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    /**
     * Builds the chat request in a local map. extraAudio must not be null, since its size is read
     * further down.
     */
    public Observable<Object> sendAiChatQuestion(int id, String question, List<SimpleAudioInfo> extraAudio, long tokenCount, String answer,int type, boolean isMulti) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("audioId", id);
        // In multi mode the question key gets a fixed prompt text, and the user's question moves
        // to background wrapped in curly quotation marks. For a single question it is sent as is
        // with no background key.
        if (isMulti) {
            map.put("question", "帮我解答下这个问题");
            map.put("background", "“" + question + "”");
        } else {
            map.put("question", question);
        }
        map.put("tokenCount", tokenCount);
        map.put("answer", answer);
        map.put("type", type);
        // With one extra audio, usually the current record alone, the list is left out. With two
        // or more it is sent.
        if (extraAudio.size() > 1) {
            map.put("extraAudioList", extraAudio);
        }
        return observe(getApiService().sendAiChatQuestion(mapToReqBody(map))).map(new PayLoad<Object>() {
            @Override
            public Object apply(BaseResponse<Object> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    /**
     * Same as getAiChatList(id, 0): no range keys are sent, so the request carries only audioId.
     */
    public Observable<List<AiChatBean>> getAiChatList(int id) {
        return getAiChatList(id, 0);
    }

    public Observable<List<AiChatBean>> getAiChatList(int id, int index) {
        // Uses a map of Integer values, passed directly to the service rather than turned into a
        // body.
        HashMap<String, Integer> map = new HashMap<>();
        map.put("audioId", id);
        // A positive index asks for the single turn just before it: index 4 sends start 3 and end
        // 4. An index of 0 or below sends no range.
        if (index > 0) {
            map.put("start", index - 1);
            map.put("end", index);
        }

        // Here the PayLoad map is applied inside the argument to observe, so observe wraps the
        // already unwrapped stream; most other methods apply observe first and map after.
        return observe(getApiService().getAiChatList(map).map(new PayLoad<List<AiChatBean>>() {
            @Override
            public List<AiChatBean> apply(BaseResponse<List<AiChatBean>> baseResponse) {
                return super.apply(baseResponse);
            }
        }));
    }

    public Observable<Object> editAiChat(int audioId, int aiChatId, String sentence) {
        // Sends aiChatId under the key id next to audioId, with the new text as answer.
        HashMap<String, Object> map = new HashMap<>();
        map.put("audioId", audioId);
        map.put("id", aiChatId);
        map.put("answer", sentence);
        return observe(getApiService().editAiChat(mapToReqBody(map)).map(new PayLoad<Object>() {
            @Override
            public Object apply(BaseResponse<Object> baseResponse) {
                return super.apply(baseResponse);
            }
        }));
    }

    public Observable<List<AiRecordTxt>> getAiRecordTxt(int[] audioId) {
        // The int array of audio ids is passed directly, and the unwrapping runs inside observe as
        // in getAiChatList.
        return observe(getApiService().getAiRecordTxt(audioId).map(new PayLoad<List<AiRecordTxt>>() {
            @Override
            public List<AiRecordTxt> apply(BaseResponse<List<AiRecordTxt>> baseResponse) {
                return super.apply(baseResponse);
            }
        }));
    }

    public Observable<Object> sendAiChatImage(int aiId, String image) {
        // The aiId argument is sent under audioId and the image string under content.
        HashMap<String, Object> map = new HashMap<>();
        map.put("audioId", aiId);
        map.put("content", image);
        return observe(getApiService().sendAiChatImage(mapToReqBody(map)).map(new PayLoad<Object>() {
            @Override
            public Object apply(BaseResponse<Object> baseResponse) {
                return super.apply(baseResponse);
            }
        }));

    }

    public Observable<Boolean> aiChatCheck() {
        // Unwraps inside observe and yields the Boolean answer of the check.
        return observe(getApiService().getAiChatCheck().map(new PayLoad<Boolean>() {
            @Override
            public Boolean apply(BaseResponse<Boolean> baseResponse) {
                return super.apply(baseResponse);
            }
        }));
    }

    public Observable<String> getTranslateConfigInfo() {
        // Calls getTranslationConfigInfo on the service; the configuration arrives as a raw
        // String.
        return observe(getApiService().getTranslationConfigInfo()).map(new PayLoad<String>() {
            @Override
            public String apply(BaseResponse<String> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<Object> editAiChatBatch(int audioId, List<AiChatDelBean> updateAiChatRequestList) {
        // Sends the whole list of AiChatDelBean entries in one body under updateAiChatRequestList,
        // with audioId beside it.
        HashMap<String, Object> map = new HashMap<>();
        map.put("audioId", audioId);
        map.put("updateAiChatRequestList", updateAiChatRequestList);
        return observe(getApiService().editAiChatBatch(mapToReqBody(map)).map(new PayLoad<Object>() {
            @Override
            public Object apply(BaseResponse<Object> baseResponse) {
                return super.apply(baseResponse);
            }
        }));
    }

    public Observable<Boolean> bindEarphone(String deviceMac) {
        // Reassigns the inherited map field and sends the MAC under macAddress. unbindEarphone, by
        // contrast, passes the MAC as a plain argument.
        map = new HashMap<>();
        map.put("macAddress", deviceMac);
        return observe(getApiService().bindEarphone(mapToReqBody(map))).map(new PayLoad<Boolean>() {
            @Override
            public Boolean apply(BaseResponse<Boolean> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<Boolean> unbindEarphone(String deviceMAC) {
        return observe(getApiService().unbindEarphone(deviceMAC)).map(new PayLoad<Boolean>() {
            @Override
            public Boolean apply(BaseResponse<Boolean> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    /**
     * Calls getHeadSetStatus and hands back its Integer payload without reading it.
     */
    public Observable<Integer> getHeadSet() {
        return observe(getApiService().getHeadSetStatus()).map(new PayLoad<Integer>() {
            @Override
            public Integer apply(BaseResponse<Integer> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    /**
     * The current firmware version and the await value are passed as query arguments;
     * OtaUpdateBean carries the server's answer.
     */
    public Observable<OtaUpdateBean> getOtaUpdate(String version, double await) {
        return observe(getApiService().getOtaUpdate(version, await)).map(new PayLoad<OtaUpdateBean>() {
            @Override
            public OtaUpdateBean apply(BaseResponse<OtaUpdateBean> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    /**
     * Reads the conversation limit into a ConversationLimitBean.
     */
    public Observable<ConversationLimitBean> getBilingualCount() {
        return observe(getApiService().getBilingualCount()).map(new PayLoad<ConversationLimitBean>() {
            @Override
            public ConversationLimitBean apply(BaseResponse<ConversationLimitBean> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<AudioNewAllListBean.DataBean> getAllRecordList(int pageNum, int pageSize, int receiveId, String keyword, String sortType) {
        // A search clears the sort: when keyword is non-empty the sort argument becomes "". With
        // keyword "" and sortType "time" the sort is sent; with keyword "plan" it is not.
        Boolean hasKeyword = !BaseStringUtil.isStringEmpty(keyword);
        Observable<BaseResponse<AudioNewAllListBean.DataBean>> observable = getApiService().getAllRecordList(pageNum, pageSize, receiveId, keyword, hasKeyword ? "" : sortType);
        return observe(observable).map(new PayLoad<AudioNewAllListBean.DataBean>() {
            @Override
            public AudioNewAllListBean.DataBean apply(BaseResponse<AudioNewAllListBean.DataBean> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<AudioNewAllListBean.DataBean> getCloudRecordList(int pageNum, int pageSize, int receiveId, String keyword, String sortType) {
        // Applies the same rule as getAllRecordList: a keyword clears the sort.
        Boolean hasKeyword = !BaseStringUtil.isStringEmpty(keyword);
        Observable<BaseResponse<AudioNewAllListBean.DataBean>> observable;
        // receiveId values below 5 other than 1 (for example 0, 2, 3, 4) use the overload without
        // receiveId. A receiveId of 1 or of 5 and above is sent along. Both branches send "" as
        // the sort whenever the keyword is non-empty.
        if (receiveId < 5 && receiveId != 1) {
            observable = getApiService().getCloudList(pageNum, pageSize, keyword, hasKeyword ? "" : sortType);
        } else {
            observable = getApiService().getCloudList(pageNum, pageSize, receiveId, keyword, BaseStringUtil.isStringEmpty(keyword) ? sortType : "");
        }
        return observe(observable).map(new PayLoad<AudioNewAllListBean.DataBean>() {
            @Override
            public AudioNewAllListBean.DataBean apply(BaseResponse<AudioNewAllListBean.DataBean> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<AudioNewAllListBean.DataBean> getRecycleBinList(int pageNum, int pageSize) {
        // Pages the recycle bin with pageNum and pageSize and unwraps inside observe.
        return observe(getApiService().getRecycleBinList(pageNum, pageSize).map(new PayLoad<AudioNewAllListBean.DataBean>() {
            @Override
            public AudioNewAllListBean.DataBean apply(BaseResponse<AudioNewAllListBean.DataBean> baseResponse) {
                return super.apply(baseResponse);
            }
        }));
    }

    public Observable<Object> createFolder(String name) {

        // Sends only the folder name; the server's reply is passed through as an Object.
        HashMap<String, Object> map = new HashMap<>();
        map.put("name", name);
        return observe(getApiService().createFolder(mapToReqBody(map))).map(new PayLoad<Object>() {
            @Override
            public Object apply(BaseResponse<Object> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    /**
     * Returns the list of TagColorBean items offered for tags.
     */
    public Observable<List<TagColorBean>> getColorList() {
        return observe(getApiService().getColorList()).map(new PayLoad<List<TagColorBean>>() {
            @Override
            public List<TagColorBean> apply(BaseResponse<List<TagColorBean>> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    /**
     * Its payload type is the same TagColorBean list that getColorList uses.
     */
    public Observable<List<TagColorBean>> getTtsList() {
        return observe(getApiService().getTtsList()).map(new PayLoad<List<TagColorBean>>() {
            @Override
            public List<TagColorBean> apply(BaseResponse<List<TagColorBean>> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<Model> renameFolder(String name, int folderId) {
        // Sends folderId under tagId, along with the new name, to updateFolderName.
        HashMap<String, Object> map = new HashMap<>();
        map.put("tagId", folderId);
        map.put("name", name);
        return observe(getApiService().updateFolderName(mapToReqBody(map))).map(new PayLoad<Model>() {
            @Override
            public Model apply(BaseResponse<Model> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    /**
     * The folder id is a String here, while deleteMutiFolder takes a list of Integer ids.
     */
    public Observable<Model> deleteFolder(String folderId) {
        return observe(getApiService().delFolder(folderId)).map(new PayLoad<Model>() {
            @Override
            public Model apply(BaseResponse<Model> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<Model> deleteMutiFolder(List<Integer> tagId) {
        return observe(getApiService().delMutiFolder(tagId)).map(new PayLoad<Model>() {
            @Override
            public Model apply(BaseResponse<Model> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<Model> moveInFolder(int folderId, Object audioIds) {
        // audioIds is typed Object and is put in the body as given, so it may be a list, an array
        // or a single value that the JSON body can hold.
        HashMap<String, Object> map = new HashMap<>();
        map.put("tagId", folderId);
        map.put("audioIds", audioIds);
        return observe(getApiService().addFileToFolder(mapToReqBody(map))).map(new PayLoad<Model>() {
            @Override
            public Model apply(BaseResponse<Model> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<Model> moveOutFolder(List<String> audioIds) {

        // The string ids are passed as a list argument, not as a body.
        return observe(getApiService().moveFileOut(audioIds)).map(new PayLoad<Model>() {
            @Override
            public Model apply(BaseResponse<Model> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<Model> moveInTag(Object audioIds) {
        // Puts audioIds, as given, under one key and calls addFileToStart. moveOutStar undoes this
        // with a list argument.
        HashMap<String, Object> map = new HashMap<>();
        map.put("audioIds", audioIds);
        return observe(getApiService().addFileToStart(mapToReqBody(map))).map(new PayLoad<Model>() {
            @Override
            public Model apply(BaseResponse<Model> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<Model> moveOutStar(List<String> audioIds) {

        return observe(getApiService().removeFromStar(audioIds)).map(new PayLoad<Model>() {
            @Override
            public Model apply(BaseResponse<Model> baseResponse) {
                return super.apply(baseResponse);
            }
        });

    }

    /**
     * isPersonal chooses between two endpoints, the personal folder list and the general one, and
     * both payloads unwrap to the same type.
     */
    public Observable<List<FolderListBean>> getFolderList(boolean isPersonal) {
        return observe(isPersonal ? getApiService().getPersonalFolderList() : getApiService().getFolderList()).map(new PayLoad<List<FolderListBean>>() {
            @Override
            public List<FolderListBean> apply(BaseResponse<List<FolderListBean>> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<Model> setDefaultTranLang(int language_code) {
        // Builds the body with Gson JsonObject rather than a map, and sends its JSON text through
        // getRequestBody.
        JsonObject object = new JsonObject();
        object.addProperty("defaultAsrLanguage", language_code);
        Observable<BaseResponse<Model>> observable = getApiService().setTransLang(getRequestBody(object.toString()));
        return observe(observable).map(new PayLoad<Model>() {
            @Override
            public Model apply(BaseResponse<Model> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<Model> setDefaultTranslateLang(int from, int to) {
        // Sends both language codes, from as defaultTranslateOrigin and to as
        // defaultTranslateTarget.
        JsonObject object = new JsonObject();
        object.addProperty("defaultTranslateOrigin", from);
        object.addProperty("defaultTranslateTarget", to);
        Observable<BaseResponse<Model>> observable = getApiService().setTranslateFromTo(getRequestBody(object.toString()));
        return observe(observable).map(new PayLoad<Model>() {
            @Override
            public Model apply(BaseResponse<Model> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<PresetLanguageBean> getPresetLanguage() {
        // No arguments; the PresetLanguageBean carries the server's preset.
        Observable<BaseResponse<PresetLanguageBean>> observable = getApiService().getPresetLanguage();
        return observe(observable).map(new PayLoad<PresetLanguageBean>() {
            @Override
            public PresetLanguageBean apply(BaseResponse<PresetLanguageBean> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<Model> mutiInsert(String audioTransIds, int audioId) {
        // Splits the id string on commas into a fixed-size list of strings: "3,7,9" becomes
        // ["3","7","9"]. An empty string gives a list with one empty element, and a null argument
        // throws before any request.
        List<String> audioTransIdList = Arrays.asList(audioTransIds.split(","));
        map = new HashMap<>();
        map.put("audioTransIds", audioTransIdList);
        map.put("audioId", audioId);
        return observe(getApiService().MutiInsert(mapToReqBody(map))).map(new PayLoad<Model>() {
            @Override
            public Model apply(BaseResponse<Model> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    /**
     * Both strings are split on commas as in mutiInsert and passed as two list arguments. The two
     * lists may differ in length, since nothing here pairs them up.
     */
    public Observable<Model> mutiDelete(String audioTransIds, String sentenceIds) {
        List<String> audioTransIdList = Arrays.asList(audioTransIds.split(","));
        List<String> audiosentenceIdList = Arrays.asList(sentenceIds.split(","));
        return observe(getApiService().MutiDelete(audioTransIdList, audiosentenceIdList)).map(new PayLoad<Model>() {
            @Override
            public Model apply(BaseResponse<Model> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<TransTimeListBean> getRecordTimeList(int page, int size, int audioId) {
        // The service takes audioId first, then page and size, so the argument order differs from
        // this method's signature.
        return observe(getApiService().getTransTimeList(audioId, page, size)).map(new PayLoad<TransTimeListBean>() {
            @Override
            public TransTimeListBean apply(BaseResponse<TransTimeListBean> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<List<Transcribe>> mutiEditWithResult(AudioContentBean param) {
        // The body is the text of param.toString(), passed through BaseStringUtil.replaceBlock
        // before it is wrapped. The reply is the list of Transcribe entries.
        return observe(getApiService().MutiEditContentWithResult(getRequestBody(BaseStringUtil.replaceBlock(param.toString())))).map(new PayLoad<List<Transcribe>>() {
            @Override
            public List<Transcribe> apply(BaseResponse<List<Transcribe>> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<UserInfo> userInfo() {
        // Reads the current user's profile into a UserInfo.
        return observe(getApiService().userInfo()).map(new PayLoad<UserInfo>() {
            @Override
            public UserInfo apply(BaseResponse<UserInfo> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<List<DeviceMsgBean>> getEarphoneConfig() {
        // Returns the list of DeviceMsgBean entries held in the earphone configuration.
        return observe(getApiService().getEarphoneConfig()).map(new PayLoad<List<DeviceMsgBean>>() {
            @Override
            public List<DeviceMsgBean> apply(BaseResponse<List<DeviceMsgBean>> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<DeviceMsgBean> checkCurrentDeviceBenefit(String a2dpMac) {
        // Asks about one device, by its a2dp MAC passed directly, and yields a single
        // DeviceMsgBean.
        return observe(getApiService().checkCurrentDeviceBenefit(a2dpMac)).map(new PayLoad<DeviceMsgBean>() {
            @Override
            public DeviceMsgBean apply(BaseResponse<DeviceMsgBean> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<Object> convertDeviceCode(String code, String macAddress, String bluetoothName) {
        // Sends the redemption code with the device's MAC and Bluetooth name in one JSON body.
        JsonObject object = new JsonObject();
        object.addProperty("code", code);
        object.addProperty("macAddress", macAddress);
        object.addProperty("bluetoothName", bluetoothName);
        return observe(getApiService().convertDeviceCode(getRequestBody(object.toString()))).map(new PayLoad<Object>() {
            @Override
            public Object apply(BaseResponse<Object> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<NoticeListBean.DataBean.MessageListBean> getAllNewNotice(int pageNum, int pageSize, Integer type) {
        // Wraps the call in observeCheckNet, like information and getIsHaveNotice. type is an
        // Integer, so a null value may be passed as is.
        return observeCheckNet(getApiService().getAllNewNotice(pageNum, pageSize, type)).map(new PayLoad<NoticeListBean.DataBean.MessageListBean>() {
            @Override
            public NoticeListBean.DataBean.MessageListBean apply(BaseResponse<NoticeListBean.DataBean.MessageListBean> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<IsHaveNew.DataDTO> getIsHaveNotice() {
        // Checks for new notices through observeCheckNet and yields the DataDTO part of IsHaveNew.
        return observeCheckNet(getApiService().getIsHaveNotice()).map(new PayLoad<IsHaveNew.DataDTO>() {
            @Override
            public IsHaveNew.DataDTO apply(BaseResponse<IsHaveNew.DataDTO> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<NoticeListBean.DataBean.MessageListBean> getAllSysNotice(int pageNum, int pageSize) {
        // Unlike getAllNewNotice it has no type argument and uses plain observe.
        return observe(getApiService().getAllSysNotice(pageNum, pageSize)).map(new PayLoad<NoticeListBean.DataBean.MessageListBean>() {
            @Override
            public NoticeListBean.DataBean.MessageListBean apply(BaseResponse<NoticeListBean.DataBean.MessageListBean> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<String> getOssToken() {
        // Requests the storage token with reqOssToken and yields it as a raw String.
        return observe(getApiService().reqOssToken()).map(new PayLoad<String>() {
            @Override
            public String apply(BaseResponse<String> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<String> getQCloudToken(boolean isExpansion) {
        // Requests the token through reqQCloudToken and yields it as a raw String.
        return observe(getApiService().reqQCloudToken()).map(new PayLoad<String>() {
            @Override
            public String apply(BaseResponse<String> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public void reqOnlineAdd(String code) {
    }

    public Observable<String> getUpdateQCloudToken() {
        // A separate endpoint, reqUpdateQCloudToken, also returning the token as a String.
        return observe(getApiService().reqUpdateQCloudToken()).map(new PayLoad<String>() {
            @Override
            public String apply(BaseResponse<String> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<AiServerBean> getQCloudAiToken() {
        // The AI service credentials arrive as a structured AiServerBean rather than a String.
        return observe(getApiService().reqQCloudAiToken()).map(new PayLoad<AiServerBean>() {
            @Override
            public AiServerBean apply(BaseResponse<AiServerBean> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<Model> readNotice(int id) {
        // Sends only the notice id in a JSON body; deleteNotice builds the same body for another
        // endpoint.
        JsonObject object = new JsonObject();
        object.addProperty("id", id);
        return observe(getApiService().readNotice(getRequestBody(object.toString()))).map(new PayLoad<Model>() {
            @Override
            public Model apply(BaseResponse<Model> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<Model> deleteNotice(int id) {
        JsonObject object = new JsonObject();
        object.addProperty("id", id);
        return observe(getApiService().deleteNotice(getRequestBody(object.toString()))).map(new PayLoad<Model>() {
            @Override
            public Model apply(BaseResponse<Model> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<Model> readAllNotice() {
        // Marks every notice read with a single request that carries no id.
        return observe(getApiService().readAllNotice()).map(new PayLoad<Model>() {
            @Override
            public Model apply(BaseResponse<Model> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<Integer> createImgTag(String audioId, String audioTransId, String imageUrl, int imgSize) {
        // audioId and audioTransId are strings, while imgSize is a number in the JSON body. The
        // Integer returned is the server's reply to the new tag.
        JsonObject object = new JsonObject();
        object.addProperty("audioId", audioId);
        object.addProperty("audioTransId", audioTransId);
        object.addProperty("imageUrl", imageUrl);
        object.addProperty("imageSize", imgSize);
        return observe(getApiService().addImgTag(getRequestBody(object.toString()))).map(new PayLoad<Integer>() {
            @Override
            public Integer apply(BaseResponse<Integer> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<Model> deleteImgTag(String picID) {
        // Removes a picture tag by its string id, passed directly.
        return observe(getApiService().deleteImgTag(picID)).map(new PayLoad<Model>() {
            @Override
            public Model apply(BaseResponse<Model> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<Object> checkCloudSize(long fileSize) {
        // The byte count goes as a query argument. fileSize further down calls a separate endpoint
        // with the same kind of argument.
        return observe(getApiService().checkCloudSize(fileSize)).map(new PayLoad<Object>() {
            @Override
            public Object apply(BaseResponse<Object> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<List<PricePackageList>> getPackageList(int benefitType) {
        // Passes benefitType together with the fixed second argument 2.
        return observe(getApiService().getPricePackageList(benefitType, 2)).map(new PayLoad<List<PricePackageList>>() {
            @Override
            public List<PricePackageList> apply(BaseResponse<List<PricePackageList>> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<MyOrderList> getOrderList(int status, int benefifType) {
        // Passes the status and benefit type through unchanged and yields a MyOrderList.
        return observe(getApiService().getOrderList(status, benefifType)).map(new PayLoad<MyOrderList>() {
            @Override
            public MyOrderList apply(BaseResponse<MyOrderList> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<MyCardsList> getCardList(int benefitType, int type, int index) {
        // Passes the three filters through in the same order.
        return observe(getApiService().getCards(benefitType, type, index)).map(new PayLoad<MyCardsList>() {
            @Override
            public MyCardsList apply(BaseResponse<MyCardsList> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<JSONObject> convertCode(String code) {
        // Reassigns the inherited map field and sends only the code. The reply is a fastjson
        // JSONObject.
        map = new HashMap<>();
        map.put("code", code);
        return observe(getApiService().convertCode(mapToReqBody(map))).map(new PayLoad<JSONObject>() {
            @Override
            public JSONObject apply(BaseResponse<JSONObject> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<Integer> getCurPackageType() {
        // Takes no arguments and hands back the Integer payload as is.
        return observe(getApiService().getCurPackageType()).map(new PayLoad<Integer>() {
            @Override
            public Integer apply(BaseResponse<Integer> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }


    public Observable<String> createOrderNew(String skuId) {
        // Sends the SKU under priceUuid with platform fixed to the string "2", the same literal
        // that payOrder uses.
        map = new HashMap<>();
        map.put("priceUuid", skuId);
        map.put("platform", "2");
        return observe(getApiService().createOrderNew(mapToReqBody(map))).map(new PayLoad<String>() {
            @Override
            public String apply(BaseResponse<String> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<String> closePay(String orderId, boolean isAli) {
        map = new HashMap<>();
        map.put("orderNo", orderId);
        map.put("paymentType", isAli ? Constant.PAYMENT_TYPE_ALI : Constant.PAYMENT_TYPE_WX);
        // The order number and the payment type (Constant.PAYMENT_TYPE_ALI when isAli, otherwise
        // PAYMENT_TYPE_WX) are passed as plain arguments to closePay.
        return observe(getApiService().closePay(orderId, isAli ? Constant.PAYMENT_TYPE_ALI : Constant.PAYMENT_TYPE_WX)).map(new PayLoad<String>() {
            @Override
            public String apply(BaseResponse<String> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<String> payOrder(String orderId, boolean isAli, boolean isNew) {
        // Fills the body for the payOrderNew branch: order number, ALI or WX payment type, and
        // platform "2".
        map = new HashMap<>();
        map.put("orderNo", orderId);
        map.put("payType", isAli ? Constant.PAYMENT_TYPE_ALI : Constant.PAYMENT_TYPE_WX);
        map.put("platform", "2");
        // With isNew the body is not used: only orderId goes to continuePayOrder. Otherwise
        // payOrderNew receives the three-key body.
        if (isNew) {
            return observe(getApiService().continuePayOrder(orderId)).map(new PayLoad<String>() {
                @Override
                public String apply(BaseResponse<String> baseResponse) {
                    return super.apply(baseResponse);
                }
            });
        }
        return observe(getApiService().payOrderNew(mapToReqBody(map))).map(new PayLoad<String>() {
            @Override
            public String apply(BaseResponse<String> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<Object> closeOrder(String orderNo) {
        // Passes orderNo directly and yields whatever Object the server sends.
        return observe(getApiService().closeOrder(orderNo)).map(new PayLoad<Object>() {
            @Override
            public Object apply(BaseResponse<Object> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<UploadPercent> uploadPercent(int audioId) {
        // Polls upload progress for one record; each call is one request and sets up no
        // repetition.
        return observe(getApiService().uploadPercent(audioId)).map(new PayLoad<UploadPercent>() {
            @Override
            public UploadPercent apply(BaseResponse<UploadPercent> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<AudioInfo> addRecord(UploadAudioInfo audioInfo) {
        // Shortens the caller's title in place to its first 25 characters, so the passed object is
        // changed too. A 30-character title keeps characters 0 to 24; null or empty titles stay as
        // they are.
        audioInfo.setTitle(!BaseStringUtil.isStringEmpty(audioInfo.getTitle()) && audioInfo.getTitle().length() > 25 ? audioInfo.getTitle().substring(0, 25) : audioInfo.getTitle());
        // The bean is turned into JSON by JsonUtils and parsed back with fastjson, and the
        // resulting object's text becomes the body.
        String jsonStr = JsonUtils.getIns().obj2jsonStr(audioInfo);
        JSONObject object = JSON.parseObject(jsonStr);
        return observe(getApiService().addRecord(getRequestBody(object.toString()))).map(new PayLoad<AudioInfo>() {
            @Override
            public AudioInfo apply(BaseResponse<AudioInfo> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<Model> conferenceSummaryDelete(int id, int audioId) {
        // Wraps the single numeric id as a one-element list of strings: id 12 becomes ["12"], sent
        // with audioId.
        List<String> ids = new ArrayList<>();
        ids.add(id + "");
        return observe(getApiService().conferenceSummaryDelete(ids, audioId)).map(new PayLoad<Model>() {
            @Override
            public Model apply(BaseResponse<Model> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<List<ConferenceSummary>> conferenceSummaryListNew(int audioId) {
        // Returns every conference summary entry of the record in one list, with no paging.
        return observe(getApiService().conferenceSummaryListNew(audioId)).map(new PayLoad<List<ConferenceSummary>>() {
            @Override
            public List<ConferenceSummary> apply(BaseResponse<List<ConferenceSummary>> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    /**
     * One transcript sentence, by its id, gets the new text.
     */
    public Observable<Model> updataVideoTxt(int id, String onebest) {
        // The JSON body holds just the sentence id and its text under onebest.
        JsonObject object = new JsonObject();
        object.addProperty("id", id);
        object.addProperty("onebest", onebest);
        return observe(getApiService().updataVideoTxt(getRequestBody(object.toString()))).map(new PayLoad<Model>() {
            @Override
            public Model apply(BaseResponse<Model> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    /**
     * One conference summary entry, by its id, gets the new text.
     */
    public Observable<Model> conferenceSummaryModify(int id, String onebest) {
        // Same two-key body as updataVideoTxt, sent to the conference summary endpoint.
        JsonObject object = new JsonObject();
        object.addProperty("id", id);
        object.addProperty("onebest", onebest);
        return observe(getApiService().conferenceSummaryModify(getRequestBody(object.toString()))).map(new PayLoad<Model>() {
            @Override
            public Model apply(BaseResponse<Model> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<Model> conferenceSummarySort(int id, int audioId, String orderMap) {
        // orderMap is sent as one string property, not a nested object, next to the entry id and
        // audioId.
        JsonObject object = new JsonObject();
        object.addProperty("id", id);
        object.addProperty("audioId", audioId);
        object.addProperty("orderMap", orderMap);
        return observe(getApiService().conferenceSummarySort(getRequestBody(object.toString()))).map(new PayLoad<Model>() {
            @Override
            public Model apply(BaseResponse<Model> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<Model> deleteAlias() {
        // No arguments; the reply is unwrapped as a Model.
        return observe(getApiService().deleteAlias()).map(new PayLoad<Model>() {
            @Override
            public Model apply(BaseResponse<Model> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<TransKeyBean> getTransKeys(int platForm, int type) {
        // Calls getTencentAndAiKey with the platform and type and yields the whole TransKeyBean.
        return observe(getApiService().getTencentAndAiKey(platForm, type)).map(new PayLoad<TransKeyBean>() {
            @Override
            public TransKeyBean apply(BaseResponse<TransKeyBean> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<TransKeyBean.DataBean> getTtsKeys(int platForm) {
        // Yields only the DataBean part of TransKeyBean, from the TTS key endpoint.
        return observe(getApiService().getTtsTencentAndAiKey(platForm)).map(new PayLoad<TransKeyBean.DataBean>() {
            @Override
            public TransKeyBean.DataBean apply(BaseResponse<TransKeyBean.DataBean> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<ActivityPicBean> getActivityPic() {
        // Uses the same ActivityPicBean type as the gift and activity checks.
        return observe(getApiService().getActivityPicture()).map(new PayLoad<ActivityPicBean>() {
            @Override
            public ActivityPicBean apply(BaseResponse<ActivityPicBean> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<ActivityPicBean> getEarphoneVipPicture() {
        return observe(getApiService().getEarphoneVipPicture()).map(new PayLoad<ActivityPicBean>() {
            @Override
            public ActivityPicBean apply(BaseResponse<ActivityPicBean> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<Model> getSeparate(int type, int audioId) {
        // type and audioId are passed directly to the service's separate method.
        return observe(getApiService().separate(type, audioId)).map(new PayLoad<Model>() {
            @Override
            public Model apply(BaseResponse<Model> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<Model> updateVideoSeparate(int videoId) {
        // Takes the record id as videoId; getVideoSeparateStatus reads the resulting Integer
        // status.
        return observe(getApiService().updateVideoSeparate(videoId)).map(new PayLoad<Model>() {
            @Override
            public Model apply(BaseResponse<Model> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<Integer> getVideoSeparateStatus(int videoId) {
        return observe(getApiService().getVideoSeparateStatus(videoId)).map(new PayLoad<Integer>() {
            @Override
            public Integer apply(BaseResponse<Integer> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<AiSummaryInfoBean> getAiSummaryDetail(int aiSummaryId) {
        // Fetches one summary by its id into an AiSummaryInfoBean.
        return observe(getApiService().getAiSummaryDetail(aiSummaryId)).map(new PayLoad<AiSummaryInfoBean>() {
            @Override
            public AiSummaryInfoBean apply(BaseResponse<AiSummaryInfoBean> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<Model> editAiSummaryDetail(int aiSummaryId, String sentence) {
        // The aiSummaryId argument is sent under the key audioId, with the edited text under
        // detail.
        HashMap<String, Object> map = new HashMap<>();
        map.put("audioId", aiSummaryId);
        map.put("detail", sentence);
        return observe(getApiService().editSummaryDetail(mapToReqBody(map))).map(new PayLoad<Model>() {
            @Override
            public Model apply(BaseResponse<Model> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<Model> updateSpeakerName(String id, String audioId, String name) {
        // The speaker id goes under speaker; both ids are strings in the JSON body.
        JsonObject object = new JsonObject();
        object.addProperty("speaker", id);
        object.addProperty("audioId", audioId);
        object.addProperty("speakerName", name);
        return observe(getApiService().updateSpeakerName(getRequestBody(object.toString()))).map(new PayLoad<Model>() {
            @Override
            public Model apply(BaseResponse<Model> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<Model> tagSort(int id, int sort) {
        // Sends the tag's id as tagId with its new sort value.
        JsonObject object = new JsonObject();
        object.addProperty("tagId", id);
        object.addProperty("sort", sort);
        return observe(getApiService().updateTagOrder(getRequestBody(object.toString()))).map(new PayLoad<Model>() {
            @Override
            public Model apply(BaseResponse<Model> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<AudioNewAllListBean.DataBean> getRecordList(int pageNum, int pageSize, Object scene, Object tagId) {
        // scene and tagId are typed Object and passed unchanged, so a null value reaches the
        // service call as null.
        return observe(getApiService().getRecordList(pageNum, pageSize, scene, tagId)).map(new PayLoad<AudioNewAllListBean.DataBean>() {
            @Override
            public AudioNewAllListBean.DataBean apply(BaseResponse<AudioNewAllListBean.DataBean> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<List<AudioInfo>> getLocalRecordList(List<Integer> ids) {
        // Sends the list of record ids and gets back the matching AudioInfo entries.
        return observe(getApiService().getLocalRecordList(ids)).map(new PayLoad<List<AudioInfo>>() {
            @Override
            public List<AudioInfo> apply(BaseResponse<List<AudioInfo>> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<Model> delRecord(String audioIds) {
        // Splits the comma-separated ids into a list before calling delRecord: "4,5" becomes
        // ["4","5"].
        List<String> audioIdList = Arrays.asList(audioIds.split(","));
        return observe(getApiService().delRecord(audioIdList)).map(new PayLoad<Model>() {
            @Override
            public Model apply(BaseResponse<Model> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<Model> delRecordNew(List<String> audioIds, boolean isLocal) {
        // isLocal picks the local delete endpoint, otherwise the cloud one.
        return observe(isLocal ? getApiService().delRecordLocal(audioIds) : getApiService().delRecordCloud(audioIds)).map(new PayLoad<Model>() {
            @Override
            public Model apply(BaseResponse<Model> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<Model> delRecordNew(List<String> audioIds, boolean isLocal, boolean isLocalCloud) {
        // Picks among three endpoints: local only when isLocal and not isLocalCloud; local and
        // cloud when both are true; cloud whenever isLocal is false, whatever isLocalCloud is.
        return observe(isLocal && !isLocalCloud ? getApiService().delRecordLocal(audioIds) : isLocal ? getApiService().delRecordLocalAndCloud(audioIds) : getApiService().delRecordCloud(audioIds)).map(new PayLoad<Model>() {
            @Override
            public Model apply(BaseResponse<Model> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<Model> delRecordLocalAndCloud(List<String> audioIds) {
        // Always the combined endpoint; the same as delRecordNew(ids, true, true).
        return observe(getApiService().delRecordLocalAndCloud(audioIds)).map(new PayLoad<Model>() {
            @Override
            public Model apply(BaseResponse<Model> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<Model> delAllRecordNew() {
        // No ids: the request covers every cloud record.
        return observe(getApiService().delAllRecordCloud()).map(new PayLoad<Model>() {
            @Override
            public Model apply(BaseResponse<Model> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<Model> delRecycleBin(String audioIds) {
        // Splits the comma-separated ids and calls delRecycleCloud.
        List<String> audioIdList = Arrays.asList(audioIds.split(","));
        return observe(getApiService().delRecycleCloud(audioIdList)).map(new PayLoad<Model>() {
            @Override
            public Model apply(BaseResponse<Model> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<Model> revertRecord(String audioIds) {
        // Unlike delRecycleBin, the split ids go into a body under audioIds, in a local map.
        HashMap<String, Object> map = new HashMap<>();
        List<String> audioIdList = Arrays.asList(audioIds.split(","));
        map.put("audioIds", audioIdList);
        return observe(getApiService().revertRecord(mapToReqBody(map))).map(new PayLoad<Model>() {
            @Override
            public Model apply(BaseResponse<Model> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<AudioInfo> recordDetails(int audioId) {
        // Fetches one record's full AudioInfo by its numeric id.
        return observe(getApiService().recordDetails(audioId)).map(new PayLoad<AudioInfo>() {
            @Override
            public AudioInfo apply(BaseResponse<AudioInfo> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<AudioInfo> updateRecord(int audioId, long audioLength, long audioDuration, String title, String place, String localPath, String cocationPicPath, String picPath, String partener, int type, int transcribeStatus, boolean needEnoughTime) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", audioId);
        // title must not be null, since its length is read; titles over 25 characters are cut to
        // the first 25.
        map.put("title", title.length() > 25 ? title.substring(0, 25) : title);
        // Null or empty place and participant are sent as "" rather than left out.
        map.put("site", BaseStringUtil.isStringEmpty(place) ? "" : place);
        map.put("participant", BaseStringUtil.isStringEmpty(partener) ? "" : partener);
        map.put("localPath", localPath);
        map.put("audioLength", audioLength);
        map.put("from", type);
        // -1 means unknown duration, and in that case the key is left out.
        if (audioDuration != -1){
            map.put("audioTimeDuration", audioDuration);
        }
        // picPath is sent under the key city and, below, cocationPicPath under province, each only
        // when non-empty.
        if (!BaseStringUtil.isStringEmpty(picPath)){
            map.put("city", picPath);
        }
        if (!BaseStringUtil.isStringEmpty(cocationPicPath)){
            map.put("province", cocationPicPath);
        }
        // A transcribeStatus of -1 leaves isTrans out of the body.
        if (transcribeStatus != -1){
            map.put("isTrans", transcribeStatus);
        }
        // Both remaining-time counters are read from SPUtil with 0 as default and cast to Integer,
        // so they must be stored as Integer values.
        int leftTime_real = (Integer) SPUtil.get("left_real_trans_time", 0);
        int leftTime_contrast = (Integer) SPUtil.get("left_currency_trans_time", 0);
        // isEnoughTime false is sent only when both counters add up to 0 or less, no Bluetooth
        // device is connected and needEnoughTime is false. For example, 0 and 0 with no headset
        // gives false; 5 and 0 leaves the key out.
        if (leftTime_real + leftTime_contrast <= 0 && !DataHandle.getIns().hasConnectedBluetooth() && !needEnoughTime){
            map.put("isEnoughTime", false);
        }
        return observe(getApiService().updateRecord(mapToReqBody(map))).map(new PayLoad<AudioInfo>() {
            @Override
            public AudioInfo apply(BaseResponse<AudioInfo> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<AudioInfo> renameRecord(int audioId, String audioName, String place, String participant) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", audioId);
        // Cuts the name to 25 characters as updateRecord does; audioName must not be null. place
        // and participant are sent even when null.
        map.put("title", audioName.length() > 25 ? audioName.substring(0, 25) : audioName);
        map.put("site", place);
        map.put("participant", participant);
        return observe(getApiService().renameRecord(mapToReqBody(map))).map(new PayLoad<AudioInfo>() {
            @Override
            public AudioInfo apply(BaseResponse<AudioInfo> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<Model> synsFile(int id, String audioPath, long phoneTime) {
        // Sends the record id, the uploaded file's path under audioUrl, and the length from
        // phoneTime.
        HashMap<String, Object> map = new HashMap<>();
        map.put("audioId", id);
        map.put("audioUrl", audioPath);
        map.put("audioLength", phoneTime);
        return observe(getApiService().syncFiles(mapToReqBody(map))).map(new PayLoad<Model>() {
            @Override
            public Model apply(BaseResponse<Model> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<Model> transcribe(boolean isLocal, int audioId, int language, String path, int needSync, int speaker, int speakerCount) {
        map = new HashMap<>();
        map.put("audioId", audioId);
        // Turns the language index into a MyEnum language, takes its alias and looks up the type
        // for that alias, which is what gets sent.
        map.put("language", MyEnum.TRANSLATE_LANGUAGE.getTypeByAlias(MyEnum.TRANSLATE_LANGUAGE.getLanguage(language).alias));
        map.put("audioUrl", path);
        map.put("sync", needSync);
        map.put("supportSpeaker", speaker);
        map.put("speakerNumber", speakerCount);
        // isLocal chooses speechToTextLocal over speechToText. Both get the same body, built once
        // per call.
        Observable<BaseResponse<Model>> observable = isLocal ? getApiService().speechToTextLocal(mapToReqBody(map)) : getApiService().speechToText(mapToReqBody(map));
        return observe(observable).map(new PayLoad<Model>() {
            @Override
            public Model apply(BaseResponse<Model> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<Object> saveMark(int audioId, List<MarkBean> markList) {
        // Sends the whole mark list under audioMarkList in one body.
        map = new HashMap<>();
        map.put("audioId", audioId);
        map.put("audioMarkList", markList);
        Observable<BaseResponse<Object>> observable = getApiService().saveMark(mapToReqBody(map));
        return observe(observable).map(new PayLoad<Object>() {
            @Override
            public Object apply(BaseResponse<Object> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<Object> updateMark(long audioId, long markId, String markName) {
        // audioId and markId are long values here, while saveMark takes an int audioId.
        map = new HashMap<>();
        map.put("audioId", audioId);
        map.put("markId", markId);
        map.put("markName", markName);
        Observable<BaseResponse<Object>> observable = getApiService().updateMark(mapToReqBody(map));
        return observe(observable).map(new PayLoad<Object>() {
            @Override
            public Object apply(BaseResponse<Object> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<List<MarkListBean>> getMarkList(int audioId) {
        // Fetches every mark of the record as a list of MarkListBean.
        Observable<BaseResponse<List<MarkListBean>>> observable = getApiService().getMarkList(audioId);
        return observe(observable).map(new PayLoad<List<MarkListBean>>() {
            @Override
            public List<MarkListBean> apply(BaseResponse<List<MarkListBean>> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<Object> deleteMark(String markIds) {
        // Splits the comma-separated mark ids and passes the list directly.
        List<String> markIdList = Arrays.asList(markIds.split(","));
        Observable<BaseResponse<Object>> observable = getApiService().deleteMark(markIdList);
        return observe(observable).map(new PayLoad<Object>() {
            @Override
            public Object apply(BaseResponse<Object> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<Integer> transcribeProgress(int audioId) {
        // Yields the progress as a bare Integer; callers that poll must call again.
        Observable<BaseResponse<Integer>> observable = getApiService().transcribeProgress(audioId);
        return observe(observable).map(new PayLoad<Integer>() {
            @Override
            public Integer apply(BaseResponse<Integer> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<TranscribeListBean> transcribeResult(int audioId, int pageNum, int pageSize) {
        // Pages the transcription by pageNum and pageSize for one record.
        Observable<BaseResponse<TranscribeListBean>> observable = getApiService().transcribeResult(audioId, pageNum, pageSize);
        return observe(observable).map(new PayLoad<TranscribeListBean>() {
            @Override
            public TranscribeListBean apply(BaseResponse<TranscribeListBean> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<Object> allFileTranslate(int audioId, int from, int to) {
        // Sends source and target language codes with the record id.
        map = new HashMap<>();
        map.put("from", from);
        map.put("to", to);
        map.put("audioId", audioId);
        // The only request through the long service, whose RetrofitServiceManager was built with
        // the flag true.
        Observable<BaseResponse<Object>> observable = getLongApiService().allfiletranslate(mapToReqBody(map));
        return observe(observable).map(new PayLoad<Object>() {
            @Override
            public Object apply(BaseResponse<Object> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<Integer> getTransStatus(int audioId) {
        // Yields the translation status as a bare Integer.
        Observable<BaseResponse<Integer>> observable = getApiService().getTransStatus(audioId);
        return observe(observable).map(new PayLoad<Integer>() {
            @Override
            public Integer apply(BaseResponse<Integer> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<List<Model>> scan(String code, String id) {
        // Both the code and the id are passed directly; the reply is a list of Model.
        Observable<BaseResponse<List<Model>>> observable = getApiService().scan(code, id);
        return observe(observable).map(new PayLoad<List<Model>>() {
            @Override
            public List<Model> apply(BaseResponse<List<Model>> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<Model> getSignForShareNew(boolean isPublic, int expire, int read, int forPassward, int audioId, int allowDown) {
        // isPublic maps to shareType 0, private to 1. validDays, burnAfterRead, canSave and
        // needPwd come from expire, read, allowDown and forPassward.
        map = new HashMap<>();
        map.put("audioId", audioId);
        map.put("validDays", expire);
        map.put("burnAfterRead", read);
        map.put("canSave", allowDown);
        map.put("shareType", isPublic ? 0 : 1);
        map.put("needPwd", forPassward);
        Observable<BaseResponse<Model>> observable = getApiService().getSignForShareNew(mapToReqBody(map));
        return observe(observable).map(new PayLoad<Model>() {
            @Override
            public Model apply(BaseResponse<Model> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<Integer> createAudioInfo(String title, int model, int type, int speaker) {
        // model and type are sent as transcribeType and source. The Integer returned is the
        // server's reply for the new record.
        map = new HashMap<>();
        map.put("title", title);
        map.put("transcribeType", model);
        map.put("source", type);
        map.put("speaker", speaker);
        Observable<BaseResponse<Integer>> observable = getApiService().createAudioInfo(mapToReqBody(map));
        return observe(observable).map(new PayLoad<Integer>() {
            @Override
            public Integer apply(BaseResponse<Integer> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<Object> saveAsrContent(int audioId, AiTranscribe... transRequestList) {
        // The varargs array is put in the body as an array under transRequestList; with no extra
        // arguments it is an empty array.
        map = new HashMap<>();
        map.put("audioId", audioId);
        map.put("transRequestList", transRequestList);
        Observable<BaseResponse<Object>> observable = getApiService().saveAsrContent(mapToReqBody(map));
        return observe(observable).map(new PayLoad<Object>() {
            @Override
            public Object apply(BaseResponse<Object> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<List<BannerBean>> getMineBannerWithVersion() {
        // Returns the banner list for the profile page, with no arguments sent.
        Observable<BaseResponse<List<BannerBean>>> observable = getApiService().getMineBannerWithVersion();
        return observe(observable).map(new PayLoad<List<BannerBean>>() {
            @Override
            public List<BannerBean> apply(BaseResponse<List<BannerBean>> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<Integer> getTranslateEngine() {
        // Yields the engine setting as a bare Integer.
        Observable<BaseResponse<Integer>> observable = getApiService().getTranslateEngine();
        return observe(observable).map(new PayLoad<Integer>() {
            @Override
            public Integer apply(BaseResponse<Integer> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<String> realTimeTranslate(int target, String source) {
        // target goes under to and the text under source; the reply is the translated String.
        map = new HashMap<>();
        map.put("to", target);
        map.put("source", source);
        Observable<BaseResponse<String>> observable = getApiService().realTimeTranslate(mapToReqBody(map));
        return observe(observable).map(new PayLoad<String>() {
            @Override
            public String apply(BaseResponse<String> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<String> volcanoConfig() {
        // Returns the configuration as a raw String without parsing it.
        return observe(getApiService().volcanoConfig()).map(new PayLoad<String>() {
            @Override
            public String apply(BaseResponse<String> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<OrderList> orderList(String userId, int orderType, int page, int pageNumber) {
        // userId and the paging values are passed through unchanged.
        return observe(getApiService().orderList(userId, orderType, page, pageNumber)).map(new PayLoad<OrderList>() {
            @Override
            public OrderList apply(BaseResponse<OrderList> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<List<Identity>> accountList(String userId) {
        // Lists the identities under one user id.
        return observe(getApiService().accountList(userId)).map(new PayLoad<List<Identity>>() {
            @Override
            public List<Identity> apply(BaseResponse<List<Identity>> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<Model> replaceAccount(String userId, String id, String nickname, String pointAuthority) {
        // All four values, the permission string among them, are passed directly to the service.
        return observe(getApiService().replaceAccount(userId, id, nickname, pointAuthority)).map(new PayLoad<Model>() {
            @Override
            public Model apply(BaseResponse<Model> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<Model> delAccount(String userId, String id) {
        // Removes one account, identified by id, under the user id.
        return observe(getApiService().delAccount(userId, id)).map(new PayLoad<Model>() {
            @Override
            public Model apply(BaseResponse<Model> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<Model> addAccount(String userId, String phone, String nickname, String pwd, String pointAuthority) {
        // Passes every value, the password included, as given.
        return observe(getApiService().addAccount(userId, phone, nickname, pwd, pointAuthority)).map(new PayLoad<Model>() {
            @Override
            public Model apply(BaseResponse<Model> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<CompanyInfo> getCompanyInfo(String userId) {
        // Fetches the company details for one user id.
        return observe(getApiService().getCompanyInfo(userId)).map(new PayLoad<CompanyInfo>() {
            @Override
            public CompanyInfo apply(BaseResponse<CompanyInfo> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<UserInfo> effectivenessphone(String userId, String phone) {
        // Checks a phone number for the user; the reply is read as a UserInfo.
        return observe(getApiService().effectivenessphone(userId, phone)).map(new PayLoad<UserInfo>() {
            @Override
            public UserInfo apply(BaseResponse<UserInfo> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    /**
     * Pages of 10 records.
     */
    public Observable<CouponUsageRecordList> getConsumtionList(String userId, String uid, String time, int page) {
        // The page number goes straight through, so whether the first page is 0 or 1 is set by the
        // server.
        return observe(getApiService().getConsumtionList(userId, uid, time, page, 10)).map(new PayLoad<CouponUsageRecordList>() {
            @Override
            public CouponUsageRecordList apply(BaseResponse<CouponUsageRecordList> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<MsgList> getAllPushMessage(String pushType, String userId, int page, int pageNumber) {
        // pushType, userId and the paging values are passed through unchanged.
        return observe(getApiService().getAllPushMessage(pushType, userId, page, pageNumber)).map(new PayLoad<MsgList>() {
            @Override
            public MsgList apply(BaseResponse<MsgList> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<Model> uploadFileHead(MultipartBody.Part part) {
        // The multipart part must be built by the caller; this method passes it on as is.
        return observe(getApiService().uploadFileHead(part)).map(new PayLoad<Model>() {
            @Override
            public Model apply(BaseResponse<Model> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<UserInfo> registerEnterprise(String userId, String company, String dutyparagraph, String contactsphone,
                                                   String region, String detailedaddress, String account, String pwd) {
        // All eight registration fields go through positionally, in the order of the signature.
        return observe(getApiService().registerEnterprise(userId, company, dutyparagraph, contactsphone, region,
                detailedaddress, account, pwd)).map(new PayLoad<UserInfo>() {
            @Override
            public UserInfo apply(BaseResponse<UserInfo> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<Model> registerEnterpriseAdmin(String userId, String phone, String code) {
        // Sends the admin's phone and verification code with the user id.
        return observe(getApiService().registerEnterpriseAdmin(userId, phone, code)).map(new PayLoad<Model>() {
            @Override
            public Model apply(BaseResponse<Model> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<List<AudioInfo>> searchTitle(String title) {
        // Each search method below passes one string to its endpoint and yields a list of
        // AudioInfo.
        return observe(getApiService().searchTitle(title)).map(new PayLoad<List<AudioInfo>>() {
            @Override
            public List<AudioInfo> apply(BaseResponse<List<AudioInfo>> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<List<AudioInfo>> searchVideoFile(String transcription) {
        return observe(getApiService().searchVideoFile(transcription)).map(new PayLoad<List<AudioInfo>>() {
            @Override
            public List<AudioInfo> apply(BaseResponse<List<AudioInfo>> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<List<AudioInfo>> searchPeople(String participant) {
        return observe(getApiService().searchPeople(participant)).map(new PayLoad<List<AudioInfo>>() {
            @Override
            public List<AudioInfo> apply(BaseResponse<List<AudioInfo>> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<List<AudioInfo>> searchAddress(String site) {
        return observe(getApiService().searchAddress(site)).map(new PayLoad<List<AudioInfo>>() {
            @Override
            public List<AudioInfo> apply(BaseResponse<List<AudioInfo>> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<List<AudioInfo>> searchTheme(String theme) {
        return observe(getApiService().searchTheme(theme)).map(new PayLoad<List<AudioInfo>>() {
            @Override
            public List<AudioInfo> apply(BaseResponse<List<AudioInfo>> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<AudioFiles> searchVideoFileList(String transcription, int audioId) {
        // Unlike searchVideoFile it is limited to one record and yields a single AudioFiles.
        return observe(getApiService().searchVideoFileList(transcription, audioId)).map(new PayLoad<AudioFiles>() {
            @Override
            public AudioFiles apply(BaseResponse<AudioFiles> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    /**
     * The recycle bin, grouped as the record list is; sizer 0 asks for every file.
     */
    public Observable<List<AudioAllListBean.DataBean>> recyclebinList(String userId, String searchContent) {
        // userId and searchContent flank the fixed 0 in the service's argument order.
        return observe(getApiService().recyclebinList(userId, 0, searchContent)).map(new PayLoad<List<AudioAllListBean.DataBean>>() {
            @Override
            public List<AudioAllListBean.DataBean> apply(BaseResponse<List<AudioAllListBean.DataBean>> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    /**
     * ids: comma-separated record ids.
     */
    public Observable<List<Model>> recyclebinRecover(String userId, String ids) {
        // The id string goes through unsplit, unlike delRecycleBin and revertRecord.
        return observe(getApiService().recyclebinRecover(userId, ids)).map(new PayLoad<List<Model>>() {
            @Override
            public List<Model> apply(BaseResponse<List<Model>> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    /**
     * Deletes for good; ids: comma-separated record ids.
     */
    public Observable<List<Model>> recyclebinDelete(String ids) {
        // Takes no user id, and the id string goes through unsplit.
        return observe(getApiService().recyclebinDelete(ids)).map(new PayLoad<List<Model>>() {
            @Override
            public List<Model> apply(BaseResponse<List<Model>> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<Model> delLabels(List<Label> labels) {
        // Sends the labels to delete under the key punctuations, the same key that modifyLabels
        // and addLabel use.
        map = new HashMap<>();
        map.put("punctuations", labels);
        return observe(getApiService().delLabels(mapToReqBody(map))).map(new PayLoad<Model>() {
            @Override
            public Model apply(BaseResponse<Model> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<Model> modifyLabels(List<Label> labels) {
        map = new HashMap<>();
        map.put("punctuations", labels);
        return observe(getApiService().modifyLabels(mapToReqBody(map))).map(new PayLoad<Model>() {
            @Override
            public Model apply(BaseResponse<Model> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    public Observable<List<Label>> getLabels(int audioId) {
        // Fetches every label of one record by audioId.
        return observe(getApiService().getLabels(audioId)).map(new PayLoad<List<Label>>() {
            @Override
            public List<Label> apply(BaseResponse<List<Label>> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    /**
     * Adds labels to record audioId; the answer holds the server's copies.
     */
    public Observable<List<Label>> addLabel(int audioId, List<Label> labels) {
        // The record id is sent under the key videoid.
        map = new HashMap<>();
        map.put("videoid", audioId);
        map.put("punctuations", labels);
        return observe(getApiService().addLabel(mapToReqBody(map))).map(new PayLoad<List<Label>>() {
            @Override
            public List<Label> apply(BaseResponse<List<Label>> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    /**
     * Stores the transcription entries of record audioId for the user.
     */
    public Observable<Model> addTranscibe(String userId, int audioId, List<Transcribe> transcribes) {
        // The user id is a separate argument; the body holds the record id under videoid and the
        // entries under videofiles.
        map = new HashMap<>();
        map.put("videoid", audioId);
        map.put("videofiles", transcribes);
        return observe(getApiService().addTranscibe(userId, mapToReqBody(map))).map(new PayLoad<Model>() {
            @Override
            public Model apply(BaseResponse<Model> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    /**
     * Translates one transcription entry (videofileid) from language from to language to.
     */
    public Observable<List<Transcribe>> translate(int from, int to, int videofileid) {
        // from and to are language codes, sent with the entry id under videofileid.
        map = new HashMap<>();
        map.put("from", from);
        map.put("to", to);
        map.put("videofileid", videofileid);
        return observe(getApiService().translate(mapToReqBody(map))).map(new PayLoad<List<Transcribe>>() {
            @Override
            public List<Transcribe> apply(BaseResponse<List<Transcribe>> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    /**
     * The older save of a record's details (name, place, participants, grade, theme, files, length).
     */
    public Observable<AudioInfo> editRecord(int from, int audioId, String title, String newLocalPath, String site, String timeZone,
                                            String participant, int grade, String theme, String localPath, String audioUrl,
                                            int isTop, long audioTimeDuration) {
        // Every field is put as given, with no trimming, defaults or empty checks, so nulls reach
        // mapToReqBody unchanged.
        map = new HashMap<>();
        map.put("from", from);
        map.put("id", audioId);
        map.put("title", title);
        map.put("newLocalPath", newLocalPath);
        map.put("site", site);
        map.put("timeZone", timeZone);
        map.put("participant", participant);
        map.put("grade", grade);
        map.put("theme", theme);
        map.put("localPath", localPath);
        map.put("audioUrl", audioUrl);
        map.put("isTop", isTop);
        map.put("audioTimeDuration", audioTimeDuration);
        return observe(getApiService().editRecord(mapToReqBody(map))).map(new PayLoad<AudioInfo>() {
            @Override
            public AudioInfo apply(BaseResponse<AudioInfo> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    /**
     * Pins a record to the top of the list (top 1) or unpins it (top 0).
     */
    public Observable<Model> replacefiletop(int id, int top) {
        // Sends the pin value under istop, written in lower case, next to the record id.
        map = new HashMap<>();
        map.put("id", id);
        map.put("istop", top);
        return observe(getApiService().replacefiletop(mapToReqBody(map))).map(new PayLoad<Model>() {
            @Override
            public Model apply(BaseResponse<Model> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    /**
     * The older share link: the sign (and password) of a record shared for expire seconds.
     */
    public Observable<Model> getSignForShare(boolean isPublic, int expire, int read, int forPassward, int audioId) {
        // Uses the older keys id, expire, read and forPassword. isPublic maps to shareType 0 and
        // private to 1, as in getSignForShareNew.
        map = new HashMap<>();
        map.put("id", audioId);
        map.put("shareType", isPublic ? 0 : 1);
        map.put("expire", expire);
        map.put("read", read);
        map.put("forPassword", forPassward);
        return observe(getApiService().getSignForShare(mapToReqBody(map))).map(new PayLoad<Model>() {
            @Override
            public Model apply(BaseResponse<Model> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }

    /**
     * Asks whether a file of this many bytes still fits in the user's cloud space; an error when
     * it does not.
     */
    public Observable<Model> fileSize(long fileSize) {
        // The byte count is passed directly; the reply is read as a Model.
        return observe(getApiService().fileSize(fileSize)).map(new PayLoad<Model>() {
            @Override
            public Model apply(BaseResponse<Model> baseResponse) {
                return super.apply(baseResponse);
            }
        });
    }
}
