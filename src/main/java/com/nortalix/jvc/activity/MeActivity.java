/*
 * Hosts a single MainMineFragment in the fragment_container of the activity_me layout, with slide
 * animations on entry and exit. The constructor makes a fresh fragment. initView then either
 * reuses a fragment the fragment manager already holds in the container or adds the fresh one, and
 * shows it.
 */
package com.nortalix.jvc.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.nortalix.jvc.R;
import com.nortalix.jvc.fragment.MainMineFragment;
import com.nortalix.jvc.util.swipebacklayout.BaseSwipebackActivity;
import com.nortalix.lib_base.util.LogUtil;

public class MeActivity extends BaseSwipebackActivity implements MainMineFragment.OnFragmentInteractionListener {
    /**
     * Replaced in initView by the fragment already in the container when one is restored, so later
     * code works with the attached instance.
     */
    private MainMineFragment fragment;

    public MeActivity() {
        // The fragment is created with the activity instance; on recreation initView uses the
        // restored fragment instead.
        fragment = MainMineFragment.newInstance();
    }

    @Override
    public void initToolBar() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_me;
    }

    @Override
    public void initView() {
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);

        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment existing = fragmentManager.findFragmentById(R.id.fragment_container);
        if (existing instanceof MainMineFragment) {
            fragment = (MainMineFragment) existing;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // A fragment that is already added only needs to be shown, because adding it a second time
        // would throw. The add branch therefore runs only for a fragment that is not yet attached.
        if (fragment.isAdded()) {
            LogUtil.i("0:" + fragment.toString());
            transaction.show(fragment);
        } else {
            LogUtil.i("2");
            transaction.add(R.id.fragment_container, fragment);
        }
        // Commits even if the activity state has already been saved; in that case the change may
        // be lost rather than throwing.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Plays the left-slide pair after finishing, the reverse of the right-slide pair used on entry
     * in initView.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }


}
