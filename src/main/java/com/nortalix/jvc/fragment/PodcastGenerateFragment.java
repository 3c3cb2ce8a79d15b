/*
 * Collects a source audio file, a source kind and a voice, then asks the server to generate a
 * podcast from them. The file comes either from the "sourceAudio" argument or from an
 * AudioSelectFragment, and the two radio groups map onto the source and voice codes. The generate
 * button runs checkAvailable, which validates the form and queries checkPodcastAvailable before
 * calling generate; depending on the reply, generate may run only after a reminder dialog. On
 * success the host PodcastGenerateActivity switches to its list and the form is reset. Both
 * requests are held in mDis and disposed in onDestroy.
 */
package com.nortalix.jvc.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.nortalix.common.base.BaseBindingFragment;
import com.nortalix.common.http.Api;
import com.nortalix.common.model.AudioInfo;
import com.nortalix.common.util.AppUtils;
import com.nortalix.jvc.R;
import com.nortalix.jvc.activity.PodcastGenerateActivity;
import com.nortalix.jvc.databinding.FragmentGeneratePodcastBinding;
import com.nortalix.lib_base.http.HttpException;
import com.nortalix.lib_base.router.ARouterUtils;
import com.nortalix.lib_base.util.DialogUtils;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.lib_base.util.ToastUtil;

import io.reactivex.disposables.CompositeDisposable;

public class PodcastGenerateFragment extends BaseBindingFragment {
    private FragmentGeneratePodcastBinding mBinding;

    /**
     * 0 means no source has been chosen yet; 1 is rbSourceMeeting, 2 is rbSourceSpeech and 3 is
     * any other id.
     */
    private int source = 0;
    /**
     * 0 means no voice has been chosen yet; 1 is rbVoiceFemale and 2 is any other id.
     */
    private int voice = 0;

    private AudioInfo sourceAudioInfo;

    private final CompositeDisposable mDis = new CompositeDisposable();

    AudioSelectFragment mAudioSelectFragment;

    public static PodcastGenerateFragment getInstance() {
        PodcastGenerateFragment podcastGenerateFragment = new PodcastGenerateFragment();
        return podcastGenerateFragment;
    }

    @Override
    public View initBindingAndViews(LayoutInflater inflater, ViewGroup container) {
        mBinding = FragmentGeneratePodcastBinding.inflate(inflater, container, false);

        mBinding.viewSelectBg.setOnClickListener(v -> {
            showAudioSelectFrag();
        });

        mBinding.tgSource.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == mBinding.rbSourceMeeting.getId()) {
                    source = 1;
                } else if (checkedId == mBinding.rbSourceSpeech.getId()) {
                    source = 2;
                } else {
                    // This branch is also reached with id -1 when the group is cleared.
                    source = 3;
                }
            }
        });
        if (getArguments() != null) {
            // An AudioInfo passed under "sourceAudio" preselects the file, so only the source and
            // voice remain to be picked.
            sourceAudioInfo = (AudioInfo) getArguments().getSerializable("sourceAudio");
            if (sourceAudioInfo != null) {
                mBinding.tvClickToSelect.setText(sourceAudioInfo.getTitle());
            }
        }

        mBinding.tgVoice.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == mBinding.rbVoiceFemale.getId()) {
                    voice = 1;
                } else {
                    voice = 2;
                }
            }
        });

        mBinding.tvGeneratePodcast.setOnClickListener(v -> {
            checkAvailable();
        });

        return mBinding.getRoot();
    }

    private void generate() {
        mDis.add(new Api(getActivity()).genePodcast(sourceAudioInfo.getId(), source, voice)
                .subscribe(s -> {
                    if (getActivity() instanceof PodcastGenerateActivity) {
                        ((PodcastGenerateActivity) getActivity()).switchToList();
                    }

                    // Resets the form after success. clearCheck fires both listeners with -1,
                    // which sets source to 3 and voice to 2, so the zeros are assigned afterwards
                    // to make checkAvailable ask for a choice again.
                    sourceAudioInfo = null;
                    // mBinding is null once clearBinding has run, so the views are touched only
                    // while they still exist.
                    if (mBinding != null) {
                        mBinding.tgVoice.clearCheck();
                        mBinding.tgSource.clearCheck();
                        mBinding.tvClickToSelect.setText(getString(R.string.click_to_select_file));
                    }
                    source = 0;
                    voice = 0;

                }, throwable -> {
                    if (throwable instanceof HttpException) {
                        AppUtils.checkCode(getActivity());
                    } else {
                        // Errors other than HttpException are shown with generate as the action
                        // passed along, so the same request can be sent again.
                        AppUtils.show(getActivity(), throwable, this::generate);
                    }
                }));
    }

    private void checkAvailable() {
        // Both checks run locally before any request is made: a file must be set, and neither code
        // may still be 0.
        if (sourceAudioInfo == null) {
            ToastUtil.showShort("请选择文件！");
            return;
        }

        if (source == 0 || voice == 0) {
            ToastUtil.showShort("请选择！");
            return;
        }

        // Within the free limit, generation starts at once. Past the limit with enough record
        // time, a reminder appears once, and its confirmation is stored under
        // podcast_free_time_exceeded so later requests skip it. Otherwise the reminder's positive
        // button opens the purchase route instead of generating.
        mDis.add(new Api(getActivity()).checkPodcastAvailable(sourceAudioInfo.getId()).subscribe(aBoolean -> {
            if (!aBoolean.isFreeLimitExceeded()) {
                generate();
            } else {
                if (aBoolean.isEnoughRecordTime()) {
                    if (!(boolean) SPUtil.get("podcast_free_time_exceeded", false)) {
                        DialogUtils.showDialogWithBtnIds(getActivity(), R.string.reminder, aBoolean.getRemindMsg(), null,
                                (context, builder, dialog, which, id, editText) -> {
                                    SPUtil.put("podcast_free_time_exceeded", true);
                                    generate();
                                }, false, true, R.string.cancel, R.string.sure);
                    } else {
                        generate();
                    }
                } else {
                    DialogUtils.showDialogWithBtnIds(getActivity(), R.string.reminder, aBoolean.getRemindMsg(), null,
                            (context, builder, dialog, which, id, editText) -> {
                                ARouterUtils.startWithActivity(getActivity(), "/pay/PurchaseActivity");
                            }, true, true, R.string.know_and_wait, R.string.to_recharge);
                }
            }
        },throwable -> {
            if (throwable instanceof HttpException) {
                AppUtils.checkCode(getActivity());
            } else {
                AppUtils.show(getActivity(), throwable, this::checkAvailable);
            }
        }));
    }

    private void showAudioSelectFrag() {
        if (mAudioSelectFragment == null) {
            mAudioSelectFragment = AudioSelectFragment.getInstance();
        }
        mAudioSelectFragment.setChoosePodcast(true);
        mAudioSelectFragment.setmOnAudioSelectListener(audioInfoList -> {
            // Only the first selected audio is used. The reference to the select fragment is then
            // dropped, so the next tap builds a fresh instance.
            sourceAudioInfo = audioInfoList.get(0);
            mBinding.tvClickToSelect.setText(audioInfoList.get(0).getTitle());

            mAudioSelectFragment = null;
        });


        // Keeps an instance that is still attached from being shown a second time.
        if (!mAudioSelectFragment.isAdded()) {
            mAudioSelectFragment.show(getChildFragmentManager(), "AudioSelectFragment");
        }
    }

    @Override
    public void clearBinding() {
        mBinding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing the pending requests keeps their callbacks from running after the fragment is
        // destroyed.
        mDis.clear();

        LogUtil.i("请求已取消");
    }
}
