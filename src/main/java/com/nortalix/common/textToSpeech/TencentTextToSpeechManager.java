/*
 * Turns text into speech with the Tencent cloud online TTS controller. Audio is either played
 * through a TencentMediaPlayer or, in phone translation mode, handed as raw PCM chunks to an
 * ISpeechGeneratedListener. Each constructor stores its mode flags before calling init, which
 * configures the controller, registers the synthesis callbacks and creates the player only outside
 * phone mode. toSpeech cancels any current speech, cleans the text and cuts it into sentences,
 * joins them into chunks, and queues one synthesis request per chunk. destroy stops the player and
 * releases the controller.
 */
package com.nortalix.common.textToSpeech;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.nortalix.common.model.MyEnum;
import com.nortalix.lib_base.common.Constant;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.util.SaveLogHelper;
import com.tencent.cloud.libqcloudtts.MediaPlayer.QCloudPlayerCallback;
import com.tencent.cloud.libqcloudtts.MediaPlayer.QPlayerError;
import com.tencent.cloud.libqcloudtts.TtsController;
import com.tencent.cloud.libqcloudtts.TtsError;
import com.tencent.cloud.libqcloudtts.TtsMode;
import com.tencent.cloud.libqcloudtts.TtsResultListener;
import com.tencent.cloud.libqcloudtts.engine.offlineModule.auth.QCloudOfflineAuthInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TencentTextToSpeechManager extends BaseTtsManager {
    private String TAG = TencentTextToSpeechManager.class.getName();
    private TtsController mTtsController;
    private ITextToSpeechListener iTextToSpeechListener;
    /**
     * Receives raw synthesized bytes in phone translation mode; only the third constructor sets
     * it.
     */
    private ISpeechGeneratedListener mSpeechGeneratedListener;
    /**
     * Stays null in phone translation mode and after destroy; while it is null, data meant for
     * playback is dropped in onSynthesizeData.
     */
    private TencentMediaPlayer mediaPlayer;
    private Activity mActivity;
    private boolean isConversationMode;  //是否对话模式
    private boolean isPhoneTransMode;  //是否手机双向翻译模式
    /**
     * Scratch list of chunks for one toSpeech call, filled, sent and cleared within that call.
     */
    List<String> mTetxs;

    /**
     * Speed used only in conversation mode; the second constructor overrides it before init reads
     * it.
     */
    float mVoiceSpeed = 1.2F;

    /**
     * Used whenever conversation mode is off, including every phone translation instance, since
     * the third constructor never sets isConversationMode.
     */
    float mVoiceSpeedQuick = 1.5F;

    float mVoiceVolume = 5.0F;

    /**
     * Initial voice type only; toSpeech replaces it per request with the language's speaker value.
     */
    int mVoiceTypeChinese = 101032;

    int mPrimaryLanguage = 1;

    int mConnectTimeout = 15000;

    int mReadTimeout = 30000;
    /**
     * Id of the request being spoken, passed back in error callbacks; cleanCurSpeech resets it to
     * -1, so an error arriving after a cancel reports -1.
     */
    int paraId;
    /**
     * Stream type from the latest toSpeech call, applied to the player before each chunk is
     * queued.
     */
    Constant.AudioStreamType volType;


    public TencentTextToSpeechManager(Activity mActivity,
                                      ITextToSpeechListener iTextToSpeechListener,
                                      String secretId,
                                      String secretKey, boolean isConversationMode) {
        this.mActivity = mActivity;
        this.iTextToSpeechListener = iTextToSpeechListener;
        this.isConversationMode = isConversationMode;
        // init must run after the flags are assigned, because it reads isConversationMode and
        // isPhoneTransMode to pick speed, codec and whether to build a player.
        init(mActivity, secretId, secretKey);
    }

    public TencentTextToSpeechManager(Activity mActivity,
                                      ITextToSpeechListener iTextToSpeechListener,
                                      String secretId,
                                      String secretKey, boolean isConversationMode, float mVoiceSpeed) {
        this.mActivity = mActivity;
        this.iTextToSpeechListener = iTextToSpeechListener;
        this.isConversationMode = isConversationMode;
        this.mVoiceSpeed = mVoiceSpeed;
        init(mActivity, secretId, secretKey);
    }

    public TencentTextToSpeechManager(Activity mActivity,
                                      ITextToSpeechListener iTextToSpeechListener,
                                      String secretId,
                                      String secretKey,
                                      boolean isPhoneTransMode,
                                      boolean notnul,
                                      ISpeechGeneratedListener speechGeneratedListener) {
        this.mActivity = mActivity;
        this.iTextToSpeechListener = iTextToSpeechListener;
        this.isPhoneTransMode = isPhoneTransMode;
        mSpeechGeneratedListener = speechGeneratedListener;
        init(mActivity, secretId, secretKey);
    }

    public void init(Context context, String secretId, String secretKey) {
        mTetxs = new ArrayList<>();
        // 1. 创建通用配置类，你可以直接使用TtsController.getInstance()获取，并修改设置参数
        mTtsController = TtsController.getInstance();

        // 2、配置密钥信息
        mTtsController.setSecretId(secretId);
        mTtsController.setSecretKey(secretKey);

        // 4、配置离在线信息
        mTtsController.setOnlineProjectId(0);
        mTtsController.setOnlineVoiceSpeed(isConversationMode ? mVoiceSpeed : mVoiceSpeedQuick);
        mTtsController.setOnlineVoiceVolume(mVoiceVolume);
        mTtsController.setOnlineVoiceType(mVoiceTypeChinese);
        mTtsController.setOnlineVoiceLanguage(mPrimaryLanguage);
        // Phone mode asks for pcm so the listener gets raw samples; otherwise mp3 data goes to the
        // player.
        mTtsController.setOnlineCodec(isPhoneTransMode ? "pcm" : "mp3");
        mTtsController.setConnectTimeout(mConnectTimeout);
        mTtsController.setReadTimeout(mReadTimeout);

        // 5.1 普通模式
        mTtsController.init(context, TtsMode.ONLINE, new TtsResultListener() {

            @Override
            public void onError(TtsError ttsError, String message, String sessionId) {
                LogUtil.d(TAG, "onError" + ttsError.getMessage() + ttsError.getCode());
                if (iTextToSpeechListener != null) {
                    iTextToSpeechListener.onSpeechError(paraId);
                }
            }

            @Override
            public void onSynthesizeData(byte[] bytes, String message, String sessionId, int
                    currentSequence) {

                LogUtil.d(TAG, "onSynthesizeData:" + bytes.length
                        + isPhoneTransMode + (mSpeechGeneratedListener != null));

                // Phone mode hands each chunk straight to the listener and returns before the
                // player, which is never built in that mode.
                if (isPhoneTransMode) {
                    if (mSpeechGeneratedListener != null) {
                        mSpeechGeneratedListener.onGenerated(bytes, message);
                    }
                    return;
                } else {

                    if (mediaPlayer == null)
                        return;

                    // The stream type is reapplied for every chunk so the volType of the newest
                    // request takes effect.
                    mediaPlayer.setVol(volType);
                    mediaPlayer.enqueue(bytes, sessionId, message);
                }
            }

            @Override
            public void onOfflineAuthInfo(QCloudOfflineAuthInfo qCloudOfflineAuthInfo) {
                LogUtil.d(TAG, "onOfflineAuthInfo" + qCloudOfflineAuthInfo.getError());

            }
        });


        // Phone translation mode stops here, leaving mediaPlayer null.
        if (isPhoneTransMode) {
            return;
        }
        mediaPlayer = new TencentMediaPlayer(new QCloudPlayerCallback() {
            @Override
            public void onTTSPlayResume() {
                LogUtil.d(TAG, "恢复播放");
            }

            @Override
            public void onTTSPlayStart() {
                LogUtil.d(TAG, "开始播放");
                if (iTextToSpeechListener != null) {
                    iTextToSpeechListener.onSpeechStart();
                }
            }

            @Override
            public void onTTSPlayWait() {
                // The player reports waiting once its queue is drained, and that is passed on to
                // the caller as the speech having finished.
                LogUtil.d(TAG, "播放完成，等待音频数据");
                if (iTextToSpeechListener != null) {
                    iTextToSpeechListener.onSpeechFinish();
                }
            }

            @Override
            public void onTTSPlayPause() {
                LogUtil.d(TAG, "暂停播放");
            }


            @Override
            public void onTTSPlayNext(String param, String msg) {
                LogUtil.d(TAG, "开始播放: " + msg + "|" + param);
            }

            @Override
            public void onTTSPlayStop() {
                LogUtil.d(TAG, "播放停止，内部队列已清空");
            }

            @Override
            public void onTTSPlayProgress(String str, int i) {

            }

            @Override
            public void onTTSPlayError(QPlayerError qPlayerError) {
                LogUtil.d(TAG, "播放器发生异常:" + qPlayerError.getmCode() + ":" + qPlayerError.getmMessage());
                // Player errors are also written to the saved log and, like synthesis errors,
                // reported with the current paraId.
                SaveLogHelper.getIns().writeLog("METHOD INVOKE: ", "ttsFailed（tencent）" + qPlayerError.getmCode() + ":" + qPlayerError.getmMessage());
                if (iTextToSpeechListener != null) {
                    iTextToSpeechListener.onSpeechError(paraId);
                }
            }
        });
    }

    /**
     * 转语音
     *
     * @param msg
     */
    @Override
    public void toSpeech(int id, String msg, int type, Constant.AudioStreamType volType, ISpeechGeneratedListener listener) {
        // Cancelling first stops synthesis and playback of the previous request and fires
        // onSpeechFinish; only then is the new id stored.
        cleanCurSpeech();
        paraId = id;
        this.volType = volType;
        // The speaker value is parsed as an int, so a non-numeric speaker makes Integer.parseInt
        // throw NumberFormatException.
        mTtsController.setOnlineVoiceType(Integer.parseInt(MyEnum.TRANSLATE_LANGUAGE.getLanguage(type).speaker));
        // Japanese text shorter than 150 characters is sent whole; all other text goes through
        // split and mergeList.
        if (type == MyEnum.TRANSLATE_LANGUAGE.JA.type && msg.length() < 150) {
            mTetxs.add(msg);
        } else {
            mTetxs.addAll(mergeList(split(msg)));
        }

        for (int i = 0; i < mTetxs.size(); i++) {
            // One synthesize call per chunk, tagged with the language type as a string; results
            // return through the TtsResultListener set in init.
            mTtsController.synthesize(mTetxs.get(i), type + "");
        }

        mTetxs.clear();
    }

    @Override
    public void cleanCurSpeech() {
        mTetxs.clear();
        if (mTtsController != null) {
            mTtsController.cancel();
        }
        paraId = -1;
        if (mediaPlayer != null) {
            mediaPlayer.StopPlay();
        }
        if (iTextToSpeechListener != null) {
            // The listener gets onSpeechFinish on every clean, including the one at the start of
            // each toSpeech.
            iTextToSpeechListener.onSpeechFinish();
        }
    }

    @Override
    public void destroy() {
        if (mediaPlayer != null) {
            mediaPlayer.StopPlay();
            mediaPlayer = null;
        }
        if (mTtsController != null) {
            // Nulling both fields lets later cleanCurSpeech calls skip them.
            TtsController.release();
            mTtsController = null;
        }
    }

    /**
     * 智能拆分字符串
     *
     * @param sourceContent
     * @return
     */
    private List<String> split(String sourceContent) {

        // Characters outside the Basic Multilingual Plane, such as most emoji, become spaces
        // before splitting.
        sourceContent = filterEmoji(sourceContent, " ");
        //拆解为完整分句
        List<String> fullSentence = new ArrayList<>();
        // First cut at sentence-ending marks, both full-width and ASCII forms.
        String[] brokenSentence = separatedText(sourceContent, "[:：。！？!?]").toArray(new String[0]);
        for (int i = 0; i < brokenSentence.length; i++) {
            String sentence = brokenSentence[i];
            // Byte length uses the default charset; under UTF-8 a CJK character takes 3 bytes, so
            // a CJK sentence passes 500 at about 167 characters.
            if (sentence.getBytes().length > 500) {//拆解为短句分句
                String[] brokenShortSentence = separatedText(sentence, "[，；,;]").toArray(new String[0]);

                for (int j = 0; j < brokenShortSentence.length; j++) {
                    //对分句进行截断组装
                    String buildSentence = "";
                    // Example: a 170-character clause gives ceil(170/80)=3 cuts, [0,80), [80,160)
                    // and [160,170); the ternary caps the last end at the length.
                    int cutTime = (int) Math.ceil(brokenShortSentence[j].length() / 80f);//预期拆解的次数
                    for (int k = 0; k < cutTime; k++) {
                        buildSentence = brokenShortSentence[j].substring(k * 80, k * 80 + 80 < brokenShortSentence[j].length() ? k * 80 + 80 : brokenShortSentence[j].length());
                        // Blank pieces and pieces made only of punctuation are dropped so nothing
                        // silent is synthesized.
                        if (!isEmpty(buildSentence) && !isPunct(buildSentence))
                            fullSentence.add(buildSentence);
                    }
                }
            } else {
                if (!isEmpty(sentence) && !isPunct(sentence))
                    fullSentence.add(sentence);
            }
        }
        return fullSentence;
    }

    private boolean isPunct(String toSpeak) {
        // Matches only when the whole string is ASCII punctuation; full-width marks such as 。 are
        // outside \p{Punct} by default, so a lone 。 is kept.
        Pattern pat = Pattern.compile("\\p{Punct}+");
        Matcher mat = pat.matcher(toSpeak);
        if (mat.matches()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * True if any argument is null or only whitespace.
     */
    private boolean isEmpty(String... str) {
        for (String temp : str) {
            if (temp == null || temp.trim().length() == 0)
                return true;
        }
        return false;
    }

    /**
     * Walks the text one character at a time, treating every character of split as a delimiter,
     * and cuts after a delimiter when the rule below allows.
     */
    private List<String> separatedText(String text, String split) {
        List<String> result = new ArrayList<>();
        int start = 0;
        for (int a = 0; a < text.length(); a++) {
            String temp = text.substring(a, a + 1);
            if (split.contains(temp)) {
                String sentence = text.substring(start, a + 1);
                // A delimiter ends a sentence only if the text since the last cut holds a letter
                // of any script or a digit; otherwise the punctuation is kept for the next
                // sentence.
                Pattern pattern = Pattern.compile("[\\p{L}\\p{N}]");
                Matcher matcher = pattern.matcher(sentence);
                if (matcher.find()) {
                    result.add(sentence);
                    start = a + 1;
                }
            }
            // At the last character, when it is not a delimiter, the tail since the last cut
            // either becomes its own sentence or, with no letter or digit, is appended to the
            // previous one. With no previous sentence that tail is dropped. Text ending on a
            // delimiter whose pending text has no letter or digit is also dropped.
            if (a + 1 == text.length() && !split.contains(temp)) {
                temp = text.substring(start, a + 1);
                Pattern pattern = Pattern.compile("[\\p{L}\\p{N}]");
                Matcher matcher = pattern.matcher(temp);
                if (!matcher.find()) {
                    //当分句中不含语言时，合并到前一分句
                    if (result.size() != 0) {
                        String content = result.get(result.size() - 1);
                        content += temp;
                        result.set(result.size() - 1, content);
                    }
                } else {
                    result.add(temp);
                }
            }
        }
        return result;
    }


    /**
     * Joins pieces with single spaces, starting a new chunk when adding the next piece would pass
     * 150 characters. Example with lengths 100, 40, 30: 100+40=140, so the first chunk is 141
     * characters with its space; 141+30>150, so the 30 starts a new chunk. The space is not
     * counted in the check, so a chunk can reach 151, and a single piece longer than 150 stays
     * whole.
     */
    public List<String> mergeList(List<String> sourse) {
        List<String> result = new ArrayList<String>();
        StringBuilder elements = new StringBuilder();

        // 按长度上限合并短句，以空格分隔
        for (String te : sourse) {
            if (elements.length() > 0 && elements.length() + te.length() > 150) {
                result.add(elements.toString());
                elements = new StringBuilder(te);
            } else {
                if (elements.length() > 0) {
                    elements.append(" ");
                }
                elements.append(te);
            }
        }
        // Flushes the last chunk; an empty input gives an empty list.
        if (elements.length() > 0) result.add(elements.toString());

        return result;
    }

    /**
     * 把表情过滤掉
     *
     * @param source
     * @return
     */
    private String filterEmoji(String source, String slipStr) {
        // Null or empty input is returned unchanged.
        if (!TextUtils.isEmpty(source)) {
            // The first range covers surrogate pairs for U+10000 to U+10FFFF; the second catches
            // any lone surrogate.
            return source.replaceAll("[\\ud800\\udc00-\\udbff\\udfff\\ud800-\\udfff]", slipStr);
        } else {
            return source;
        }
    }

}
