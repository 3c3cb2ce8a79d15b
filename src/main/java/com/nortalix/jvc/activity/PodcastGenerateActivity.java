/*
 * Hosts a two-page podcast screen, generate and list, in a pager that can't be swiped, so a radio
 * group is the only way to switch pages. An optional serialized AudioInfo from the intent extra
 * "sourceAudio" is handed to the generate fragment as its arguments. A rules dialog opens the
 * first time the screen is shown, tracked by a saved flag, and again whenever the rule icon is
 * tapped. The list fragment reloads each time its tab is chosen and on every resume.
 */
package com.nortalix.jvc.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.nortalix.common.adapter.MyPagerAdapter;
import com.nortalix.common.base.BaseSwipeBackActivity;
import com.nortalix.common.model.AudioInfo;
import com.nortalix.common.util.BarUtils;
import com.nortalix.jvc.R;
import com.nortalix.jvc.databinding.ActivityPodcastGenerateBinding;
import com.nortalix.jvc.fragment.PodcastGenerateFragment;
import com.nortalix.jvc.fragment.PodcastListFragment;
import com.nortalix.lib_base.util.DialogUtils;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.lib_base.util.SpanUtils;

import java.util.ArrayList;
import java.util.List;

public class PodcastGenerateActivity extends BaseSwipeBackActivity{

    ActivityPodcastGenerateBinding mBinding;
    private PodcastGenerateFragment mPodcastGenerateFragment;
    private PodcastListFragment mPodcastListFragment;

    private AudioInfo sourceAudioInfo;

    @Override
    public void initToolBar() {
        BarUtils.setStatusAndNavBarColor(R.color.white, R.color.home_bgcolor);
    }

    /**
     * Clicking the list radio button checks it, which fires the checked-change listener, so the
     * pager moves to page 1 and the list reloads just as on a user tap.
     */
    public void switchToList(){
        mBinding.rbList.performClick();
    }

    @Override
    public void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_podcast_generate);
        // If the extra is absent, sourceAudioInfo stays null and null is what goes into the
        // fragment's bundle.
        if (getIntent().getSerializableExtra("sourceAudio") != null) {
            sourceAudioInfo = (AudioInfo) getIntent().getSerializableExtra("sourceAudio");
        }
        mBinding.imgBack.setOnClickListener(view -> {
            finish();
        });
        mBinding.ivRule.setOnClickListener(view -> {
            showRulePop();
        });
        // initFragment creates mPodcastListFragment, which onResume dereferences.
        initFragment();
        // The flag defaults to false; the dialog shows and the flag is set to true, so later
        // visits show it only from the rule icon.
        if (!(boolean) SPUtil.get("podcast_rule_remind",false)){
            showRulePop();
            SPUtil.put("podcast_rule_remind",true);
        }
    }

    private void showRulePop(){
        // The text is built as two bold black headings, normal users then VIP users, each followed
        // by its rule text, left-aligned in the dialog.
        DialogUtils.showSureWithGravityBtnIds(this,new SpanUtils()
                .setFlag(17)
                .append(getResources().getString(R.string.normal_user))
                .setForegroundColor(getResources().getColor(R.color.black))
                .setBold()
                .append(getResources().getString(R.string.podcast_rule_normal))
                .append(getResources().getString(R.string.vip_user))
                .setForegroundColor(getResources().getColor(R.color.black))
                .setBold()
                .append(getResources().getString(R.string.podcast_rule_vip))
                .create(),Gravity.START,R.string.sure,false);
    }

    private void initFragment(){
        List<Fragment> fragments = new ArrayList<>();
        mPodcastGenerateFragment = PodcastGenerateFragment.getInstance();
        mPodcastListFragment = PodcastListFragment.getInstance();
        Bundle bundle = new Bundle();
        bundle.putSerializable("sourceAudio",sourceAudioInfo);
        mPodcastGenerateFragment.setArguments(bundle);
        // The adapter takes one title per fragment, in the same order as the fragment list.
        String[] titles = {"1","2"};
        fragments.add(mPodcastGenerateFragment);
        fragments.add(mPodcastListFragment);
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(), fragments, titles);
        mBinding.vpPodcast.setAdapter(adapter);
        // With swiping disabled, the page changes only through the radio group listener; an
        // offscreen limit of 2 keeps both pages alive.
        mBinding.vpPodcast.setNoScroll(true);
        mBinding.vpPodcast.setOffscreenPageLimit(2);
        mBinding.vpPodcast.setCurrentItem(0);
        // The default tab is checked before the listener is set, so this first check doesn't
        // trigger a list reload.
        mBinding.rgTransType.check(mBinding.rbGenerate.getId());
        mBinding.rgTransType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == mBinding.rbGenerate.getId()){
                    mBinding.vpPodcast.setCurrentItem(0);
                }else {
                    mBinding.vpPodcast.setCurrentItem(1);
                    // The list reloads each time its tab is picked, so new results show without
                    // leaving the screen.
                    mPodcastListFragment.reLoadData();
                }
            }
        });

    }

    @Override
    protected void onResume() {
        // Runs on every resume, including the first one after creation, so the list is fetched at
        // least once even if its tab is never opened.
        mPodcastListFragment.reLoadData();
        super.onResume();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_podcast_generate;
    }
}
