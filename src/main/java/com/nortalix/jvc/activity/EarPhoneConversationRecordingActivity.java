/*
 * Two CommonTransManager recognizers run side by side, one on the earphone's up channel in from
 * and one on the down channel in to, and both report through ICommonTransCallback. onProgress
 * turns each report into a row keyed by sentence id and side, and hands complete sentences to
 * SeqTransModel. A successful translation goes to getTtsKey, which caches speech keys per
 * language, then to startTts, which builds a Tencent or Ali engine for the listening side.
 * Listening needs RECORD_AUDIO, and a language change stops both recognizers and builds new ones.
 */
package com.nortalix.jvc.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.nortalix.common.base.BaseSwipeBackActivity;
import com.nortalix.common.ble.BleAudioDataUpManager;
import com.nortalix.common.http.Api;
import com.nortalix.common.model.MyEnum;
import com.nortalix.common.model.TransKeyBean;
import com.nortalix.common.model.Transcribe;
import com.nortalix.common.speech2text.CommonTransManager;
import com.nortalix.common.speech2text.ICommonTransCallback;
import com.nortalix.common.textToSpeech.AliTextToSpeechManager;
import com.nortalix.common.textToSpeech.BaseTtsManager;
import com.nortalix.common.textToSpeech.TencentTextToSpeechManager;
import com.nortalix.common.util.encrypt.SerAESUtil;
import com.nortalix.jvc.R;
import com.nortalix.jvc.adapter.TranscribeConversationAdapter;
import com.nortalix.jvc.databinding.ActivityEarphoneConversationRecordingBinding;
import com.nortalix.jvc.model.SeqTransModel;
import com.nortalix.lib_base.common.Constant;
import com.nortalix.lib_base.databinding.OnViewClickListener;
import com.nortalix.lib_base.router.ARouterUtils;
import com.nortalix.lib_base.router.action.RecordAction;
import com.nortalix.lib_base.util.BaseAppUtils;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.lib_base.util.ToastUtil;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The bilingual conversation through a connected earphone: the wearer's speech (the earphone's
 * uplink) is transcribed in from and translated into to, the other party's (the downlink) the
 * other way round, and both go to the conversation list. Each translation is spoken to the side
 * that hears it: the other party's to the wearer, through the earphone; the wearer's to the other
 * party, on the phone, at the speed that the Speed button steps through. Hosted by
 * UnifiedVoiceActivity as its mode 0, it listens only while that mode is shown; opened on its own,
 * while it is open.
 */
@Route(path = RecordAction.EARPHONE_CONVERSATION_RECORD_ING)
public class EarPhoneConversationRecordingActivity extends BaseSwipeBackActivity implements OnViewClickListener, ICommonTransCallback {

    /**
     * Matched in onActivityResult to pick out the language selector's answer.
     */
    private static final int LANG_REQUEST_CODE = 100;
    /**
     * The speeds of the phone's speech, in the steps of the app's speed choice (0.5x to 2.0x).
     */
    private static final float[] TTS_SPEEDS = {0.5f, 1.0f, 1.5f, 2.0f};

    private ActivityEarphoneConversationRecordingBinding mBinding;
    private TranscribeConversationAdapter adapter;
    /**
     * Rows are only appended here and then updated in place; each row's id is the list size when
     * it was added, which is also its index.
     */
    private final List<Transcribe> transcribeList = new ArrayList<>();
    /**
     * Recognizes the wearer's speech (up channel) in from. It is built, paused, resumed and
     * stopped together with otherManager, so a null check on this one stands for both.
     */
    private CommonTransManager wearerManager;
    private CommonTransManager otherManager;
    private int from;
    private int to;
    /**
     * True when the intent carries hosted_by_unified_voice; the host then drives listening through
     * onUnifiedModeChanged, and back closes the host.
     */
    private boolean hosted;
    /**
     * Always one of TTS_SPEEDS. It is read only when a new phone engine is built, so a change
     * takes effect from the next spoken sentence.
     */
    private float ttsSpeed = 1.0f;
    /**
     * There is at most one live engine per side, because startTts destroys the previous one before
     * building the next.
     */
    private BaseTtsManager earphoneTts;
    private BaseTtsManager phoneTts;
    /**
     * Speech keys per language type, filled when a fetch succeeds and kept for the activity's
     * life.
     */
    private final Map<Integer, TransKeyBean.DataBean> ttsKeyMap = new HashMap<>();
    private final CompositeDisposable mDis = new CompositeDisposable();

    @Override
    public int getLayoutId() {
        return R.layout.activity_earphone_conversation_recording;
    }

    @Override
    public void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_earphone_conversation_recording);
        // Loads the pair last saved under these keys, or Chinese to English when none is stored.
        from = (int) SPUtil.get("preselect_language_conversation_from", MyEnum.TRANSLATE_LANGUAGE.ZH.type);
        to = (int) SPUtil.get("preselect_language_conversation_to", MyEnum.TRANSLATE_LANGUAGE.EN.type);
        showLanguages();
        mBinding.setIsFaceMode(false);
        mBinding.setClickListener(this);
        mBinding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TranscribeConversationAdapter(this, R.layout.item_conversation_left, from, to);
        adapter.setmDate(transcribeList);
        mBinding.recyclerview.setAdapter(adapter);
        hosted = getIntent().getBooleanExtra("hosted_by_unified_voice", false);
        // When hosted, nothing listens until the host reports this mode as shown.
        if (!hosted) {
            startListening();
        }
    }

    /**
     * The host shows (active) or hides this mode.
     */
    public void onUnifiedModeChanged(boolean active) {
        // The first activation builds the recognizers and later ones resume them. Hiding only
        // pauses, so the recognizers and their languages survive.
        if (active) {
            startListening();
        } else {
            pauseListening();
        }
    }

    @Override
    public void onViewClick(View view) {
        int id = view.getId();
        // When hosted and a parent exists, back finishes the host rather than only this embedded
        // screen.
        if (id == R.id.iv_back) {
            (hosted && getParent() != null ? getParent() : this).finish();
        } else if (id == R.id.tv_language_from || id == R.id.tv_language_to || id == R.id.iv_trans) {
            // Tapping either language label or iv_trans opens the same selector; cur_tab is true
            // only for the to label.
            Bundle bundle = new Bundle();
            bundle.putInt("transcribeType", 3);
            bundle.putInt("from", from);
            bundle.putInt("to", to);
            bundle.putBoolean("cur_tab", id == R.id.tv_language_to);
            bundle.putInt("selectLangType", 2);
            ARouterUtils.startWithActivity(this, "/app/LangSelectActivity", bundle, LANG_REQUEST_CODE);
        } else if (id == R.id.iv_tts_speed) {
            // Finds ttsSpeed in TTS_SPEEDS and steps one on, wrapping round. For example, 1.5 is
            // index 2, so the next is index 3, 2.0; 2.0 at index 3 wraps to 0, 0.5. If nothing
            // matches, next stays 0 and the speed becomes 0.5. Exact float comparison works
            // because ttsSpeed only holds values taken from this array.
            int next = 0;
            for (int i = 0; i < TTS_SPEEDS.length; i++) {
                if (TTS_SPEEDS[i] == ttsSpeed) {
                    next = (i + 1) % TTS_SPEEDS.length;
                }
            }
            ttsSpeed = TTS_SPEEDS[next];
            ToastUtil.showShort(ttsSpeed + "x");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == LANG_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            from = data.getIntExtra("from", from);
            to = data.getIntExtra("to", to);
            showLanguages();
            adapter.changeLanguage(from, to);
            // The recognizers listen in the old languages, so they start again.
            stopListening();
            startListening();
        }
    }

    private void showLanguages() {
        mBinding.tvLanguageFrom.setText(MyEnum.TRANSLATE_LANGUAGE.getLanguage(from).desc);
        mBinding.tvLanguageTo.setText(MyEnum.TRANSLATE_LANGUAGE.getLanguage(to).desc);
    }

    private void startListening() {
        // Without the permission, the request goes out with code 0 and this returns.
        // onRequestPermissionsResult calls back in once the permission is granted; a refusal
        // leaves nothing running.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 0);
            return;
        }
        // A null wearerManager means nothing has been built yet, or stopListening released the
        // recognizers, so fresh ones start in the current languages.
        if (wearerManager == null) {
            wearerManager = start(true, from);
            otherManager = start(false, to);
        } else {
            wearerManager.resumeAudio();
            otherManager.resumeAudio();
        }
        mBinding.wlv.startAnim();
    }

    private CommonTransManager start(boolean isUp, int language) {
        // The engine follows the language's isAli flag, and isUp picks the earphone channel;
        // recording starts before transcription is attached with this activity as callback.
        CommonTransManager manager = new CommonTransManager(MyEnum.TRANSLATE_LANGUAGE.getLanguage(language).isAli, this, true, isUp);
        manager.startRecording(null);
        manager.startTrans(false, language, null, this);
        return manager;
    }

    /**
     * Keeps both managers so that a later startListening can resume them.
     */
    private void pauseListening() {
        if (wearerManager != null) {
            wearerManager.pauseAudio();
            otherManager.pauseAudio();
        }
        mBinding.wlv.stopAnim();
    }

    private void stopListening() {
        if (wearerManager != null) {
            wearerManager.stopAudio();
            otherManager.stopAudio();
            // Nulling both makes the next startListening build new recognizers instead of resuming
            // these.
            wearerManager = null;
            otherManager = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 0 is the request made in startListening; only a grant retries it.
        if (requestCode == 0 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startListening();
        }
    }

    @Override
    public void onPrepare() {
    }

    /**
     * A sentence of either side: shown as it grows, and translated into the other side's language
     * once it is complete.
     */
    @Override
    public void onProgress(String result, boolean isPartial, String id, int begin, int end, boolean isUp) {
        // Rows and the adapter are only touched on the UI thread, whatever thread the recognizer
        // reports on.
        runOnUiThread(() -> {
            Transcribe line = null;
            // The key is the sentence id plus the side, so both recognizers may use the same id
            // without sharing a row; if several rows match, the last one wins.
            for (Transcribe transcribe : transcribeList) {
                if (id.equals(transcribe.getVideoid()) && transcribe.isConversationLeft() == isUp) {
                    line = transcribe;
                }
            }
            if (line == null) {
                line = new Transcribe();
                line.setId(transcribeList.size());
                line.setVideoid(id);
                line.setConversationLeft(isUp);
                transcribeList.add(line);
            }
            // A partial result fills var and clears onebest, and a final one does the reverse, so
            // a row never shows both.
            line.setOnebest(isPartial ? "" : result);
            line.setVar(isPartial ? result : "");
            line.setBg(String.valueOf(begin));
            line.setEd(String.valueOf(end));
            mBinding.tvSpeakHint.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
            mBinding.recyclerview.scrollToPosition(transcribeList.size() - 1);
            // Only a complete sentence is translated: the wearer's goes from from into to, the
            // other party's from to into from. For example, with from Chinese and to English, a
            // Chinese sentence on the up channel becomes English and is spoken on the phone with
            // toWearer false.
            if (!isPartial) {
                Transcribe done = line;
                SeqTransModel.getInstance().start(end, isUp ? from : to, isUp ? to : from, false, done.getId(), result, id,
                        (isIntermediate, code, tranResult, transId, text) -> runOnUiThread(() -> {
                            // Every translation callback updates the row's text. Speech starts
                            // only for code 0, towards the side opposite the speaker and in that
                            // side's language.
                            done.setTranslate(tranResult);
                            adapter.notifyDataSetChanged();
                            if (code == 0) getTtsKey(!isUp, isUp ? to : from, tranResult);
                        }));
            }
        });
    }

    /**
     * The speech keys are fetched once per language.
     */
    private void getTtsKey(boolean toWearer, int language, String text) {
        // The map is filled only when a fetch returns, so calls made before then each start their
        // own fetch; a failed fetch is logged and that sentence is not spoken.
        if (!ttsKeyMap.containsKey(language)) {
            mDis.add(new Api(this).getTtsKeys(language).subscribe(ttsKey -> {
                ttsKeyMap.put(language, ttsKey);
                startTts(toWearer, language, text, ttsKey);
            }, throwable -> LogUtil.e("EarPhoneConversation", "tts keys: " + throwable)));
        } else {
            startTts(toWearer, language, text, ttsKeyMap.get(language));
        }
    }

    /**
     * Speaks the text to the wearer through the earphone (its up channel), or to the other party on
     * the phone at ttsSpeed; a new speech to the same side ends the one before it.
     */
    private void startTts(boolean toWearer, int language, String text, TransKeyBean.DataBean ttsKey) {
        BaseTtsManager old = toWearer ? earphoneTts : phoneTts;
        if (old != null) old.destroy();
        try {
            // The key payload is decrypted to JSON: Tencent engines read secretId and secretKey
            // from it, Ali engines read appKey and token.
            JSONObject keys = new JSONObject(SerAESUtil.decrypt(ttsKey.getData(), "AES_KEY_PLACEHOLDER"));
            BaseTtsManager manager;
            if (ttsKey.getLanguageType() == MyEnum.TTS_ENGINE_TYPE.TENCENT.type) {
                // The wearer-side Tencent engine hands its audio bytes to
                // BleAudioDataUpManager.appendUpTTSData; only the phone-side engines take
                // ttsSpeed.
                manager = toWearer
                        ? new TencentTextToSpeechManager(this, null, keys.getString("secretId"), keys.getString("secretKey"), true, true,
                        (bytes, t) -> BleAudioDataUpManager.getInstance().appendUpTTSData(bytes))
                        : new TencentTextToSpeechManager(this, null, keys.getString("secretId"), keys.getString("secretKey"), true, ttsSpeed);
            } else {
                manager = toWearer
                        ? new AliTextToSpeechManager(this, null, keys.getString("appKey"), keys.getString("token"), true, true)
                        : new AliTextToSpeechManager(this, null, keys.getString("appKey"), keys.getString("token"), true, ttsSpeed);
            }
            if (toWearer) {
                earphoneTts = manager;
            } else {
                phoneTts = manager;
            }
            manager.toSpeech(0, text, language, Constant.AudioStreamType.NORMAL, null);
        } catch (Exception e) {
            BaseAppUtils.sentryMessage(e);
        }
    }

    @Override
    public void onError(String msg, boolean isBusy) {
        LogUtil.e("EarPhoneConversation", "transcription error: " + msg);
    }

    @Override
    public void onComplete(String result) {
    }

    @Override
    protected void onDestroy() {
        // Tears down in order: the recognizers, the translation model, pending key fetches, then
        // both speech engines, before the base class.
        stopListening();
        SeqTransModel.getInstance().destroy();
        mDis.clear();
        if (earphoneTts != null) earphoneTts.destroy();
        if (phoneTts != null) phoneTts.destroy();
        super.onDestroy();
    }
}
