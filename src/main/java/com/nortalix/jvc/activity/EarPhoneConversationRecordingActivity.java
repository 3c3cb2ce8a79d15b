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
import com.nortalix.common.model.MyEnum;
import com.nortalix.common.model.Transcribe;
import com.nortalix.common.speech2text.CommonTransManager;
import com.nortalix.common.speech2text.ICommonTransCallback;
import com.nortalix.jvc.R;
import com.nortalix.jvc.adapter.TranscribeConversationAdapter;
import com.nortalix.jvc.databinding.ActivityEarphoneConversationRecordingBinding;
import com.nortalix.jvc.model.SeqTransModel;
import com.nortalix.lib_base.databinding.OnViewClickListener;
import com.nortalix.lib_base.router.ARouterUtils;
import com.nortalix.lib_base.router.action.RecordAction;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.util.SPUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The bilingual conversation through a connected earphone: the wearer's speech (the earphone's
 * uplink) is transcribed in from and translated into to, the other party's (the downlink) the
 * other way round, and both go to the conversation list. Hosted by UnifiedVoiceActivity as its
 * mode 0, it listens only while that mode is shown; opened on its own, while it is open.
 */
@Route(path = RecordAction.EARPHONE_CONVERSATION_RECORD_ING)
public class EarPhoneConversationRecordingActivity extends BaseSwipeBackActivity implements OnViewClickListener, ICommonTransCallback {

    private static final int LANG_REQUEST_CODE = 100;

    private ActivityEarphoneConversationRecordingBinding mBinding;
    private TranscribeConversationAdapter adapter;
    private final List<Transcribe> transcribeList = new ArrayList<>();
    private CommonTransManager wearerManager;
    private CommonTransManager otherManager;
    private int from;
    private int to;
    private boolean hosted;

    @Override
    public int getLayoutId() {
        return R.layout.activity_earphone_conversation_recording;
    }

    @Override
    public void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_earphone_conversation_recording);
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
        if (!hosted) {
            startListening();
        }
    }

    /**
     * The host shows (active) or hides this mode.
     */
    public void onUnifiedModeChanged(boolean active) {
        if (active) {
            startListening();
        } else {
            pauseListening();
        }
    }

    @Override
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            (hosted && getParent() != null ? getParent() : this).finish();
        } else if (id == R.id.tv_language_from || id == R.id.tv_language_to || id == R.id.iv_trans) {
            Bundle bundle = new Bundle();
            bundle.putInt("transcribeType", 3);
            bundle.putInt("from", from);
            bundle.putInt("to", to);
            bundle.putBoolean("cur_tab", id == R.id.tv_language_to);
            bundle.putInt("selectLangType", 2);
            ARouterUtils.startWithActivity(this, "/app/LangSelectActivity", bundle, LANG_REQUEST_CODE);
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
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 0);
            return;
        }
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
        CommonTransManager manager = new CommonTransManager(MyEnum.TRANSLATE_LANGUAGE.getLanguage(language).isAli, this, true, isUp);
        manager.startRecording(null);
        manager.startTrans(false, language, null, this);
        return manager;
    }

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
            wearerManager = null;
            otherManager = null;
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
        runOnUiThread(() -> {
            Transcribe line = null;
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
            line.setOnebest(result);
            line.setBg(String.valueOf(begin));
            line.setEd(String.valueOf(end));
            mBinding.tvSpeakHint.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
            mBinding.recyclerview.scrollToPosition(transcribeList.size() - 1);
            if (!isPartial) {
                Transcribe done = line;
                SeqTransModel.getInstance().start(end, isUp ? from : to, isUp ? to : from, false, done.getId(), result, id,
                        (isIntermediate, code, tranResult, transId, text) -> runOnUiThread(() -> {
                            done.setTranslate(tranResult);
                            adapter.notifyDataSetChanged();
                        }));
            }
        });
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
        stopListening();
        SeqTransModel.getInstance().destroy();
        super.onDestroy();
    }
}
