/*
 * Shows the connected earphone's state and drives its settings over the SPP link. initView sends
 * cmdu05, and onEventMainThread chains the replies: a 102 event goes to parseData for battery
 * levels and requests cmdu06, a 105 event goes to parseVersion for the firmware check and requests
 * cmdu21, and a 115 event goes to parseEffect to restore the effect and noise tabs. Tab listeners
 * send the user's choices back to the device, and the shared isSelectedByClick flag keeps
 * selections made by code from being sent. Benefit-only devices skip all of this and show only an
 * image and the disconnect action.
 */
package com.nortalix.jvc.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.nortalix.lib_base.router.action.MainAction;
import com.nortalix.common.base.BaseSwipeBackActivity;
import com.nortalix.common.ble.service.CommonServiceUtils;
import com.nortalix.common.http.Api;
import com.nortalix.common.model.DataHandle;
import com.nortalix.common.model.EventBean;
import com.nortalix.common.model.MyEnum.DEVICE_EFFECT;
import com.nortalix.common.model.MyEnum.DEVICE_MODEL;
import com.nortalix.common.model.MyEnum.DEVICE_VOICE_MODE;
import com.nortalix.common.parse.SendManager;
import com.nortalix.common.util.AppUtils;
import com.nortalix.common.util.BarUtils;
import com.nortalix.jvc.R;
import com.nortalix.jvc.databinding.ActivityDeviceConnectedBinding;
import com.nortalix.jvc.fragment.EarphoneBenefitFragment;
import com.nortalix.jvc.view.NoiseControlItemView;
import com.nortalix.lib_base.databinding.OnViewClickListener;
import com.nortalix.lib_base.http.HttpException;
import com.nortalix.lib_base.router.ARouterUtils;
import com.nortalix.lib_base.util.BaseStringUtil;
import com.nortalix.lib_base.util.DialogUtils;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.lib_base.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 蓝牙耳机已连接界面
 */
@Route(path = MainAction.EARPHONE_CONNECTED)
public class DeviceConnectedActivity extends BaseSwipeBackActivity implements OnViewClickListener {
    private static final String TAG = "DeviceConnectedActivity";

    private static final String bleDataDivider = "-";

    String title;
    /**
     * Forwarded to the update screen from parseVersion's dialog; stays false for benefit-only
     * devices because initView returns before setting it.
     */
    boolean isJieLiDevice;
    boolean isPhilipsDevice;
    boolean isR7Device;
    /**
     * Read from the intent; when true, initView stops after the benefit image, so no tabs are
     * built and no commands are sent, and disconnect only clears the benefit device.
     */
    boolean isBenefitOnlyDevice;
    EarphoneBenefitFragment mEarphoneBenefitFragment;
    ActivityDeviceConnectedBinding mBinding;
    /**
     * When true and the connected device is an F10, leaving by the title back button or system
     * back opens UnifiedVoiceActivity first.
     */
    boolean isFirstConnect;
    /**
     * Shared by both tab layouts: false means the next onTabSelected comes from code and must not
     * send a command, and each onTabSelected sets it back to true. It starts false, so the first
     * selection after setup sends nothing.
     */
    boolean isSelectedByClick = false;
    /**
     * Set by the title's update action; makes parseVersion show the dialog even when the server
     * does not ask to remind, or a no-update toast, and is reset after each server answer.
     */
    boolean isGetVerByClick = false;
    private List<String> titles = new ArrayList<>();
    /**
     * noiseTitles and noiseImgRes are read by the same index in initTabs, so they must stay the
     * same length.
     */
    private List<String> noiseTitles = new ArrayList<>();
    private List<Integer> noiseImgRes = new ArrayList<>();

    @Override
    public void initToolBar() {
        BarUtils.setStatusAndNavBarColor(R.color.white, R.color.home_bgcolor);
    }

    @Override
    public void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_device_connected);
        mBinding.setClickListener(this);
        // The name drives every model lookup below; when the intent has none, the currently
        // connected device's name is used.
        title = getIntent().getStringExtra("deviceName");
        if (BaseStringUtil.isStringEmpty(title)) {
            title = CommonServiceUtils.getConnectedDeviceName();
        }
        mBinding.titleView.setTitle(title);
        isBenefitOnlyDevice = getIntent().getBooleanExtra("isBenefitOnlyDevice", false);
        isFirstConnect = getIntent().getBooleanExtra("isFirstConnect", false);
        //设置权益IC
        if (isBenefitOnlyDevice) {

            // Hide the power area and load the benefit image at 240dp, then return so none of the
            // device setup below runs.
            mBinding.llPowers.setVisibility(View.GONE);
            Glide.with(context)
                    .load(DataHandle.getIns().getBenefitDevice().getImage())
                    .override(SizeUtils.dp2px(240), SizeUtils.dp2px(240))
                    .placeholder(R.mipmap.ic_earphone_test)
                    .into(mBinding.ivIc);
            return;
        }
        isJieLiDevice = DEVICE_MODEL.isJieLiDevice(title);
        // Starts the reply chain in onEventMainThread: the power reply requests the version, and
        // the version reply requests the effect state.
        SendManager.getInstance().sendSppData("cmdu05");
        mBinding.titleView.setRightName("更新");
        mBinding.titleView.setRightColor(getResources().getColor(R.color.switch_orange));
        mBinding.titleView.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isGetVerByClick = true;
                SendManager.getInstance().sendSppData("cmdu06");
            }
        });

        mBinding.titleView.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFirstConnect && isConnectedF10Device()) {
                    ARouterUtils.startWithActivity(DeviceConnectedActivity.this, "/app/UnifiedVoiceActivity");
                }
                finish();
            }
        });
        // Only AI_T6 shows the EQ entry; the find-device entry stays hidden for every model even
        // though a listener is attached.
        if (DEVICE_MODEL.getEarphone(title).type == DEVICE_MODEL.AI_T6.type) {
            mBinding.stvEqSet.setVisibility(View.VISIBLE);
            mBinding.stvFindDevice.setVisibility(View.GONE);
            mBinding.stvEqSet.setOnClickListener(v -> startActivity(new Intent(this, DeviceEqActivity.class)));
            mBinding.stvFindDevice.setOnClickListener(v -> startActivity(new Intent(this, FindDeviceActivity.class)));
        } else {
            mBinding.stvEqSet.setVisibility(View.GONE);
            mBinding.stvFindDevice.setVisibility(View.GONE);
        }

        mBinding.ivIc.setImageResource(DEVICE_MODEL.getEarphone(title).iconRes);
        isPhilipsDevice = DEVICE_MODEL.getEarphone(title).type == DEVICE_MODEL.TAT5599.type;
        isR7Device = DEVICE_MODEL.getEarphone(title).type == DEVICE_MODEL.AIVOX_R7.type;
        //飞利浦，r7只显示降噪控制
        mBinding.clNoise.setVisibility(isPhilipsDevice || isR7Device ? View.VISIBLE : View.GONE);
        mBinding.clVoice.setVisibility(isPhilipsDevice ? View.VISIBLE : View.GONE);
        mBinding.stvBenefit.setVisibility(isPhilipsDevice ? View.VISIBLE : View.GONE);
        mBinding.stvUseNote.setVisibility(isPhilipsDevice ? View.VISIBLE : View.GONE);
        mBinding.stvVersion.setVisibility(isPhilipsDevice ? View.VISIBLE : View.GONE);

        if (getIntent().getBooleanExtra("isConnect", false)) {
            ToastUtil.showShort(getString(R.string.earphone_device_connected));
        }

        initTabs();
        mBinding.stvVoice.setSwitchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.tlEffects.setVisibility(mBinding.stvVoice.getSwitchStatus() ? View.VISIBLE : View.GONE);
                mBinding.stvVoice.changeDividerVisibility(mBinding.stvVoice.getSwitchStatus());
                mBinding.stvVoice.changeBgRes(mBinding.stvVoice.getSwitchStatus() ? R.drawable.bg_white_top_c12 : R.drawable.bg_white_c12);
                // On, it sends cmdu15 and selects the second effect tab, whose listener also sends
                // that effect's code when the flag is true and the tab was not already selected.
                // Off, it sends only cmdu13.
                if (mBinding.stvVoice.getSwitchStatus()) {
                    SendManager.getInstance().sendSppData("cmdu15");
                    mBinding.tlEffects.getTabAt(1).select();
                } else {
                    SendManager.getInstance().sendSppData("cmdu13");
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Builds four effect tabs and three noise tabs, then attaches listeners. Because listeners are
     * added after the tabs, TabLayout's automatic selection of the first added tab fires no
     * callback. A second call would append duplicate titles and tabs.
     */
    private void initTabs() {
        titles.add(getString(R.string.earphone_sound_effects_bass));
        titles.add(getString(R.string.earphone_sound_effects_clatity));
        titles.add(getString(R.string.earphone_sound_effects_strong));
        titles.add(getString(R.string.earphone_sound_effects_high));
        for (int i = 0; i < titles.size(); i++) {
            TabLayout.Tab tab = mBinding.tlEffects.newTab();
            tab.setText(titles.get(i));
            mBinding.tlEffects.addTab(tab);
        }

        //降噪模式页面
        noiseTitles.add(getString(R.string.earphone_noise_control_normal));
        noiseTitles.add(getString(R.string.earphone_noise_control_denoise));
        noiseTitles.add(getString(R.string.earphone_noise_control_ambient));
        noiseImgRes.add(R.drawable.ic_noise_control_normal);
        noiseImgRes.add(R.drawable.ic_noise_control_denoise);
        noiseImgRes.add(R.drawable.ic_noise_control_ambient);

        for (int i = 0; i < noiseTitles.size(); i++) {
            TabLayout.Tab tab = mBinding.tlNoise.newTab();
            tab.setCustomView(new NoiseControlItemView(this, noiseTitles.get(i), noiseImgRes.get(i)));
            mBinding.tlNoise.addTab(tab);
        }

        mBinding.tlEffects.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Bolds the first TextView inside the tab's view; onTabUnselected restores the
                // normal typeface the same way.
                ViewGroup view = tab.view;
                for (int i = 0; i < view.getChildCount(); i++) {
                    View textTabView = view.getChildAt(i);
                    if (textTabView instanceof TextView) {
                        ((TextView) textTabView).setTypeface(Typeface.DEFAULT_BOLD);
                        break;
                    }
                }
                // The position maps to an effect through getEffect(position, false), and its code
                // is appended to cmdu; skipped when parseEffect made the selection.
                if (isSelectedByClick)
                    SendManager.getInstance().sendSppData("cmdu" + DEVICE_EFFECT.getEffect(tab.getPosition(), false).code);
                isSelectedByClick = true;
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ViewGroup view = tab.view;
                for (int i = 0; i < view.getChildCount(); i++) {
                    View textTabView = view.getChildAt(i);
                    if (textTabView instanceof TextView) {
                        ((TextView) textTabView).setTypeface(Typeface.DEFAULT);
                        break;
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        mBinding.tlNoise.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Same as the effect tabs, with getVoiceMode mapping the position to a noise-mode
                // code.
                if (isSelectedByClick)
                    SendManager.getInstance().sendSppData("cmdu" + DEVICE_VOICE_MODE.getVoiceMode(tab.getPosition(), false).code);
                isSelectedByClick = true;
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // finish runs before super.onBackPressed, so the activity is already finishing when the
        // default handling runs.
        if (isFirstConnect && isConnectedF10Device()) {
            ARouterUtils.startWithActivity(this, "/app/UnifiedVoiceActivity");
        }
        finish();
        super.onBackPressed();
    }

    private boolean isConnectedF10Device() {
        // Uses the device actually connected, not the intent's title, and compares the model by
        // identity with F10.
        return DEVICE_MODEL.getEarphone(CommonServiceUtils.getConnectedDeviceName()) == DEVICE_MODEL.F10;
    }

    @Override
    public void onEventMainThread(EventBean bean) {
        LogUtil.d("bean ble" + bean.getS1() + bean.getFrom());
        super.onEventMainThread(bean);
        // Each reply triggers the next request: 102 leads to cmdu06, 105 to cmdu21, and 115 ends
        // the chain.
        switch (bean.getFrom()) {
            case 102:
                parseData(bean.getS1());
                SendManager.getInstance().sendSppData("cmdu06");
                break;
            case 105:
                parseVersion(bean.getS1());
                SendManager.getInstance().sendSppData("cmdu21");
                break;
            case 115:
                parseEffect(bean.getS1());
                break;
            default:
                break;
        }
    }

    /**
     * 解析数据,显示耳塞信息和充电盒信息
     * @param dataStr ble消息
     */
    private void parseData(String dataStr) {
        // For AIVOX_T3, F10 and T2403 the left and right earbud views are hidden on every call,
        // before the levels are filled in.
        if (DEVICE_MODEL.getEarphone(CommonServiceUtils.getConnectedDeviceName()).type == DEVICE_MODEL.AIVOX_T3.type ||
                DEVICE_MODEL.getEarphone(CommonServiceUtils.getConnectedDeviceName()).type == DEVICE_MODEL.F10.type ||
                DEVICE_MODEL.getEarphone(CommonServiceUtils.getConnectedDeviceName()).type == DEVICE_MODEL.T2403.type) {
            mBinding.epLedt.setVisibility(View.GONE);
            mBinding.epRight.setVisibility(View.GONE);
        }
        // A reply like cmdd05-80-75-60 splits into four parts: left 80, right 75, case 60, and the
        // case view is shown. With three parts the case view is hidden, and fewer parts change
        // nothing.
        if (dataStr.startsWith("cmdd05")) {
            String[] powers = dataStr.split(bleDataDivider);
            if (powers.length >= 4) {
                mBinding.epLedt.setPower(powers[1], 1);
                mBinding.epRight.setPower(powers[2], 2);
                mBinding.epPack.setPower(powers[3], 3);
                mBinding.epPack.setVisibility(View.VISIBLE);
            } else if (powers.length == 3) { //无充电盒电量
                mBinding.epLedt.setPower(powers[1], 1);
                mBinding.epRight.setPower(powers[2], 2);
                mBinding.epPack.setVisibility(View.GONE);
            }
        }
        // Checked after the split so AI_T6, AI_T63 and GE8 end each power reply with the case view
        // hidden, even when the reply carried a case level.
        if (DEVICE_MODEL.getEarphone(CommonServiceUtils.getConnectedDeviceName()).type == DEVICE_MODEL.AI_T6.type ||
                DEVICE_MODEL.getEarphone(CommonServiceUtils.getConnectedDeviceName()).type == DEVICE_MODEL.AI_T63.type ||
                DEVICE_MODEL.getEarphone(CommonServiceUtils.getConnectedDeviceName()).type == DEVICE_MODEL.GE8.type) {
            mBinding.epPack.setVisibility(View.GONE);
        }
    }

    /**
     * 解析音效和降噪模式
     */
    private void parseEffect(String dataStr) {
        // In a reply like cmdd21-E-M, the effect code is at index 1 and the noise mode at index 2;
        // each goes through getEffect or getVoiceMode with true, and the result's index picks the
        // tab.
        if (dataStr.startsWith("cmdd21")) {
            String[] split = dataStr.trim().split("-");
            if (split.length >= 3) {
                // Cleared before each select by code so the tab listener does not send the
                // reported state back to the device.
                isSelectedByClick = false;
                mBinding.tlNoise.getTabAt(DEVICE_VOICE_MODE.getVoiceMode(Integer.parseInt(split[2]), true).index).select();
                // Any effect other than NORMAL turns the switch on and shows the effect tabs;
                // NORMAL only turns the switch off and leaves the tabs' visibility as it was.
                if (DEVICE_EFFECT.getEffect(Integer.parseInt(split[1]), true) != DEVICE_EFFECT.NORMAL) {
                    mBinding.stvVoice.setSwitchStatus(true);
                    mBinding.tlEffects.setVisibility(View.VISIBLE);
                    mBinding.stvVoice.changeDividerVisibility(true);
                    mBinding.stvVoice.changeBgRes(R.drawable.bg_white_top_c12);
                    // Cleared again because the noise selection above may already have set it back
                    // to true.
                    isSelectedByClick = false;
                    mBinding.tlEffects.getTabAt(DEVICE_EFFECT.getEffect(Integer.parseInt(split[1]), true).index).select();
                } else
                    mBinding.stvVoice.setSwitchStatus(false);
                // Restores the flag when select() hit an already selected tab, which calls
                // onTabReselected and leaves the flag false.
                isSelectedByClick = true;
            }
        }
    }

    /**
     * 解析版本,检查固件是否有更新
     */
    private void parseVersion(String data) {
        // A version field that is not a number makes Double.parseDouble throw; the exception is
        // caught here and the check is skipped.
        try {
            if (data.startsWith("cmdd06")) {
                String[] version = data.split(bleDataDivider);
                // In a reply like cmdd06-X-1.2, 1.2 is shown as the version, and X and 1.2 as a
                // double are sent to getOtaUpdate.
                if (version.length >= 3) {
                    mBinding.stvVersion.setMsg(version[2]);
                    new Api(this).getOtaUpdate(version[1], Double.parseDouble(version[2]))
                            .subscribe(bean -> {
                                // With an update, remind 1 or a manual request shows the title dot
                                // and a dialog whose confirm closes this screen and opens the
                                // update screen; remind 0 shows only the dot. With no update, only
                                // a manual request hides the dot and shows a toast.
                                if (bean.isUpdate() && (bean.getRemind() == 1 || isGetVerByClick)) {
                                    mBinding.ivTitleDot.setVisibility(View.VISIBLE);
                                    DialogUtils.showDialogWithBtnIds(context, R.string.reminder, R.string.device_has_new_version, null, (context1, builder, dialog, which, position, text) -> {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("url", bean.getUrl());
                                        bundle.putBoolean("isJieLiDevice", isJieLiDevice);
                                        finish();
                                        ARouterUtils.startWithActivity(DeviceConnectedActivity.this, "/app/DeviceUpdateActivity", bundle);
                                    }, true, true, R.string.cancel, R.string.device_to_update);
                                } else if (bean.isUpdate() && bean.getRemind() == 0) {
                                    mBinding.ivTitleDot.setVisibility(View.VISIBLE);
                                } else if (isGetVerByClick) {
                                    mBinding.ivTitleDot.setVisibility(View.GONE);
                                    ToastUtil.showLong(R.string.soft_update_no);
                                }
                                isGetVerByClick = false;

                            }, throwable -> {
                                // Reset before any retry, so a retried check behaves as automatic.
                                // HttpException errors are dropped; others are shown with a retry
                                // that reruns parseVersion on the same reply.
                                isGetVerByClick = false;
                                if (!(throwable instanceof HttpException)) {
                                    AppUtils.show(context, throwable, () -> parseVersion(data));
                                }
                            });
                }
            }
        } catch (NumberFormatException e) {
        }
    }

    @Override
    public void onViewClick(View view) {
        if (view.getId() == R.id.stv_benefit) {
            showEarphoneBenefitFrag();
        } else if (view.getId() == R.id.stv_use_note) {
            startActivity(new Intent(this, DeviceUseGuideActivity.class));
        } else if (view.getId() == R.id.tv_disconnect) {
            // Benefit-only devices have no link to stop: clear the benefit device, post event 1108
            // and close.
            if (isBenefitOnlyDevice) {
                DataHandle.getIns().setBenefitDevice(null);
                EventBus.getDefault().post(new EventBean<String>(1108));
                finish();
                return;
            }
            // Clears the connection flags and stops the service, then asks the server to unbind
            // the saved address, ignoring its result. The address is read before it is cleared
            // below, and event 101 is posted last.
            DataHandle.getIns().setHasConnectedBle(false);
            DataHandle.getIns().setHasConnectedSpp(false);
            CommonServiceUtils.stopService(this);
            new Api(this).unbindEarphone((String) SPUtil.get("connected_device_address", "")).subscribe(b -> {
            }, e -> {
            });
            ToastUtil.showShort(R.string.earphone_disconnected);
            SPUtil.put("connected_device_address", "");
            EventBus.getDefault().post(new EventBean<>(101));
            finish();
        }
    }

    private void showEarphoneBenefitFrag() {
        // Created once and reused; the isAdded check keeps repeated taps from showing it twice.
        if (mEarphoneBenefitFragment == null)
            mEarphoneBenefitFragment = EarphoneBenefitFragment.getInstance();
        if (!mEarphoneBenefitFragment.isAdded())
            mEarphoneBenefitFragment.show(getSupportFragmentManager(), "mEarphoneBenefitFragment");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_connected;
    }

}
