/*
 * Edits the text of either a transcription segment or a meeting summary passed in through the
 * launching intent, saves it through Api, and returns the new text to the caller. The extra
 * "isEditTranscribe" (default true) picks the mode. It is posted into the view model, and its
 * observer loads the matching Serializable extra, records the id to return, and registers
 * observers that fill the time label, the header text and, for summaries, the colour line. Save in
 * ClickProxy sends the request for the current mode; on success back() sets RESULT_OK with
 * "content" and "videoId" and finishes.
 */
package com.nortalix.jvc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.nortalix.architecture.page.DataBindingConfig;
import com.nortalix.architecture.ui.BaseActivity;
import com.nortalix.common.model.ConferenceSummary;
import com.nortalix.common.model.Model;
import com.nortalix.common.model.Transcribe;
import com.nortalix.jvc.BR;
import com.nortalix.jvc.R;
import com.nortalix.jvc.R2;
import com.nortalix.common.http.Api;
import com.nortalix.jvc.util.AppUtils;
import com.nortalix.jvc.vm.RecordInfoEditVM;
import com.nortalix.lib_base.http.Fault;
import com.nortalix.lib_base.util.DateUtil;

public class RecordInfoEditActivity extends BaseActivity {
    /**
     * Activity-scoped view model. getDataBindingConfig hands it to the layout as BR.vm, so
     * initViewModel must have run before that.
     */
    RecordInfoEditVM vm;
    Bundle bundle;
    /**
     * The id sent back in the result: the transcribe's getId or the summary's getVideoTransId, set
     * when the mode observer fires.
     */
    int videoId;
    @BindView(R2.id.et)
    EditText et;
    @BindView(R2.id.line)
    View line;

    @Override
    protected void initViewModel() {
        vm = getActivityScopeViewModel(RecordInfoEditVM.class);
    }


    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_record_info_edit, BR.vm, vm)
                .addBindingParam(BR.click, new ClickProxy());
    }

    /**
     * Its methods are called from the layout through the BR.click binding parameter.
     */
    public class ClickProxy {
        public void clickCancel() {
            KeyboardUtils.hideSoftInput(et);
            finish();
        }

        public void clickSave() {
            KeyboardUtils.hideSoftInput(et);
            // The mode is read at click time and unboxed, so the value posted in initView must
            // already have been delivered.
            if (vm.isEditTranscribe.getValue()) {
                reqTranscribeModify();
            } else {
                reqConferenceSummaryModify();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        // The extras are read without a null check, so the launching intent must carry them.
        bundle = getIntent().getExtras();
        // postValue delivers on the main thread later, so the observer below runs after initView
        // returns, not during this call.
        vm.isEditTranscribe.postValue(bundle.getBoolean("isEditTranscribe", true));
        vm.isEditTranscribe.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {//转写文本
                    vm.transcribe.postValue((Transcribe) bundle.getSerializable("transcribe"));
                    // The extra is read again instead of using vm.transcribe, because the value
                    // posted just above has not been applied yet.
                    videoId = ((Transcribe) bundle.getSerializable("transcribe")).getId();

                } else {//纪要
                    vm.conferenceSummary.postValue((ConferenceSummary) bundle.getSerializable("conferencesummary"));
                    videoId = ((ConferenceSummary) bundle.getSerializable("conferencesummary")).getVideoTransId();

                }
                // Both observers are registered in either mode. Each one checks the captured
                // aBoolean, so only the one for the current mode updates the labels.
                vm.transcribe.observe(RecordInfoEditActivity.this, new Observer<Transcribe>() {
                    @Override
                    public void onChanged(Transcribe transcribe) {
                        if (aBoolean) {//转写文本
                            // getBg is a decimal string in ms, divided by 1000 as the summary's
                            // getBeginAt, so 65000 becomes 65.
                            vm.time.postValue(DateUtil.numberToTime(Integer.parseInt(transcribe.getBg()) / 1000));
                            vm.typeName.postValue(String.format(getResources().getString(R.string.record_info_to_edit_), getResources().getString(R.string.record_conference_summary_type_0)));
                        }
                    }
                });
                vm.conferenceSummary.observe(RecordInfoEditActivity.this, new Observer<ConferenceSummary>() {
                    @Override
                    public void onChanged(ConferenceSummary conferenceSummary) {
                        if (!aBoolean) {//纪要
                            // getBeginAt is in milliseconds and becomes seconds for numberToTime;
                            // for example, 125000 becomes 125.
                            vm.time.postValue(DateUtil.numberToTime(conferenceSummary.getBeginAt() / 1000));
                            vm.typeName.postValue(String.format(getResources().getString(R.string.record_info_to_edit_), conferenceSummary.getTempName()));
                            // Template ids map to drawables: 2 to type_1 up through 5 to type_4.
                            // Any other id leaves 0, and setBackgroundResource(0) removes the
                            // line's background.
                            int color = 0;
                            switch (conferenceSummary.getTempId()) {
                                case 2:
                                    color = R.drawable.conference_summary_type_1;
                                    break;
                                case 3:
                                    color = R.drawable.conference_summary_type_2;
                                    break;
                                case 4:
                                    color = R.drawable.conference_summary_type_3;
                                    break;
                                case 5:
                                    color = R.drawable.conference_summary_type_4;
                                    break;
                            }
                            line.setBackgroundResource(color);
                        }
                    }
                });
            }
        });

    }

    /**
     * 修改纪要
     */
    private void reqConferenceSummaryModify() {
        // The summary is identified by the id of the view-model value, and the new text is
        // whatever et holds at this moment.
        new Api(RecordInfoEditActivity.this).conferenceSummaryModify(vm.conferenceSummary.getValue().getId(), et.getText().toString())
                .subscribe((Model model) -> {
                            back();

                        },
                        (Throwable e) -> {
                            // A Fault goes to AppUtils.checkCode. Any other error goes to
                            // AppUtils.show with a retry lambda, which re-sends the request with
                            // et's text at retry time.
                            if (e instanceof Fault) {
                                AppUtils.checkCode(RecordInfoEditActivity.this);
                            } else {
                                AppUtils.show(RecordInfoEditActivity.this, e, () -> reqConferenceSummaryModify());
                            }
                        }
                );
    }

    /**
     * 更新转写文本
     */
    public void reqTranscribeModify() {
        // Same flow as the summary request, but it targets the transcribe id and a different Api
        // call.
        new Api(RecordInfoEditActivity.this).updataVideoTxt(vm.transcribe.getValue().getId(), et.getText().toString())
                .subscribe((Model model) -> {
                    back();
                }, (Throwable e) -> {
                    if (e instanceof Fault) {
                        AppUtils.checkCode(RecordInfoEditActivity.this);
                    } else {
                        AppUtils.show(RecordInfoEditActivity.this, e, () -> reqTranscribeModify());
                    }
                });
    }

    private void back() {
        // The result carries the edited text under "content" and videoId under "videoId"; finish
        // then returns it to the caller.
        Intent intent = new Intent();
        intent.putExtra("content", et.getText().toString());
        intent.putExtra("videoId", videoId);
        setResult(RESULT_OK, intent);
        finish();
    }
}
