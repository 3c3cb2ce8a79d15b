/*
 * Shows the equalizer screen as two fragment pages, preset first and custom second, inside a pager
 * that is set not to scroll, with a radio group choosing the page. The radio listener is the only
 * code here that changes the page, and the starting tab comes from the last saved equalizer index:
 * values below 6 open the preset page and all others open the custom page.
 */
package com.nortalix.jvc.activity;

import android.widget.RadioGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.nortalix.common.adapter.MyPagerAdapter;
import com.nortalix.common.base.BaseSwipeBackActivity;
import com.nortalix.common.util.BarUtils;
import com.nortalix.jvc.R;
import com.nortalix.jvc.databinding.ActivityDeviceEqBinding;
import com.nortalix.jvc.fragment.CustomEqFragment;
import com.nortalix.jvc.fragment.PresetEqFragment;
import com.nortalix.lib_base.util.SPUtil;

import java.util.ArrayList;

public class DeviceEqActivity extends BaseSwipeBackActivity {

    ActivityDeviceEqBinding mBinding;
    private CustomEqFragment customEqFragment;
    private PresetEqFragment presetEqFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_eq;
    }

    @Override
    public void initToolBar() {
        BarUtils.setStatusAndNavBarColor(R.color.white, R.color.home_bgcolor);//自定义颜色
    }

    @Override
    public void initView() {
        // The binding becomes the content view here, so mBinding is non-null before initFragment
        // attaches listeners to its views.
        mBinding = DataBindingUtil.setContentView(this, getLayoutId());
        mBinding.imgBack.setOnClickListener(v -> finish());
        initFragment();
    }


    private void initFragment() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        presetEqFragment = PresetEqFragment.getInstance();
        customEqFragment = CustomEqFragment.getInstance();
        // One title per fragment, in the same order as the fragments list, so index 0 is preset
        // and index 1 is custom.
        String[] titles = new String[]{"1", "2"};

        fragments.add(presetEqFragment);
        fragments.add(customEqFragment);

        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(), fragments, titles);
        mBinding.vpEq.setAdapter(adapter);
        mBinding.vpEq.setNoScroll(true);
        // With only two pages, a limit of 2 keeps both fragments alive when the user switches
        // tabs.
        mBinding.vpEq.setOffscreenPageLimit(2);
        mBinding.vpEq.setCurrentItem(0);

        // This check runs before the listener is attached, so it does not itself move the pager;
        // the pager already starts at page 0.
        mBinding.rgTransType.check(mBinding.rbPreset.getId());

        mBinding.rgTransType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == mBinding.rbPreset.getId()) {
                    mBinding.vpEq.setCurrentItem(0);
                } else {
                    mBinding.vpEq.setCurrentItem(1);
                }
            }
        });

        // Falls back to 0 when nothing is saved, which opens the preset tab. Because the listener
        // is attached by now, checking the custom button also moves the pager. For example, a
        // saved 3 keeps preset and page 0, while a saved 6 checks custom and moves to page 1.
        int lastSelectEq = (int) SPUtil.get("lst_selected_eq", 0);
        if (lastSelectEq < 6){
            mBinding.rgTransType.check(mBinding.rbPreset.getId());
        }else {
            mBinding.rgTransType.check(mBinding.rbCustom.getId());
        }
    }




    @Override
    protected void onResume() {
        super.onResume();
    }


}
