/*
 * Hosts the file screen: a titled, collapsing header over a ViewPager with a single
 * RecordListCloudFragment page, plus a device shortcut, a notice shortcut and an operation bar.
 * Most public methods forward to that cloud page and do nothing while it is not yet created. The
 * header title and curTagType come from the arguments and later from refreshFolder. onResume and
 * several EventBus codes redraw the device icon from DataHandle. checkActivityAvailable fills the
 * notice state that the notice button later reads.
 */
package com.nortalix.jvc.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.nortalix.common.adapter.MyPagerAdapter;
import com.nortalix.common.base.BaseBindingFragment;
import com.nortalix.common.ble.service.CommonServiceUtils;
import com.nortalix.common.http.Api;
import com.nortalix.common.model.AudioInfo;
import com.nortalix.common.model.DataHandle;
import com.nortalix.common.model.DeviceMsgBean;
import com.nortalix.common.model.EventBean;
import com.nortalix.common.model.FolderListBean;
import com.nortalix.common.model.MyEnum;
import com.nortalix.jvc.R;
import com.nortalix.jvc.activity.PodcastGenerateActivity;
import com.nortalix.jvc.databinding.FragmentMainFileBinding;
import com.nortalix.jvc.listener.OnFragmentInteractionListener;
import com.nortalix.lib_base.databinding.OnViewClickListener;
import com.nortalix.lib_base.router.ARouterUtils;
import com.nortalix.lib_base.util.BaseAppUtils;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.lib_base.util.ToastUtil;
import com.nortalix.lib_common_ui.antishake.AntiShake;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class MainFileFragment extends BaseBindingFragment implements OnViewClickListener {

    private MyPagerAdapter mAdapter;
    private FragmentMainFileBinding mBinding;
    /**
     * True when the app bar offset is at or below the collapse threshold. It is only used to act
     * when that state changes.
     */
    private boolean isExpanded;

    private final ArrayList<Fragment> mFragments = new ArrayList<>();

    private RecordListCloudFragment cloudFragment;
    /**
     * Folder id of the shown list; -1 until the arguments or refreshFolder set it.
     */
    private int curTagType = -1;
    private String cloudTitle;

    private OnFragmentInteractionListener mListener;

    public static MainFileFragment newInstance() {
        return new MainFileFragment();
    }

    @Override
    public View initBindingAndViews(LayoutInflater inflater, ViewGroup container) {
        mBinding = FragmentMainFileBinding.inflate(inflater, container, false);
        mBinding.setClickListener(this);

        if (getArguments() != null) {
            // The title argument defaults to the app name, and the ALL folder id replaces it with
            // the app name too, so that folder never shows a passed title.
            cloudTitle = getArguments().getString("title", mActivity.getString(R.string.app_name));
            curTagType = getArguments().getInt("id", -1);
            if (curTagType == MyEnum.NEW_FOLDER_TYPE.ALL.id) {
                cloudTitle = mActivity.getString(R.string.app_name);
            }
        } else {
            cloudTitle = mActivity.getString(R.string.app_name);
        }

        mBinding.tvTitle.setText(cloudTitle);
        mBinding.tvTitleOut.setText(cloudTitle);

        String[] mTitle = new String[]{
                getResources().getString(R.string.files_cloud),
        };

        // The cloud page and adapter are made once per fragment instance. A re-created view reuses
        // them, so mFragments never gets a second page.
        if (mAdapter == null) {
            cloudFragment = RecordListCloudFragment.newInstance();
            mFragments.add(cloudFragment);
            mAdapter = new MyPagerAdapter(getChildFragmentManager(), mFragments, mTitle);
        }
        mBinding.vp.setOffscreenPageLimit(1);
        mBinding.vp.setAdapter(mAdapter);

        // Show the collapsed toolbar once the app bar is scrolled to within 150px of its height
        mBinding.appBar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // Acts only when the state flips. With an app bar 600 px high the threshold is -450:
            // offset -500 sets isExpanded true and shows the toolbar, while offset -300 sets it
            // false and hides it.
            if (isExpanded != verticalOffset <= (-appBarLayout.getHeight() + 150)) {
                isExpanded = verticalOffset > -appBarLayout.getHeight() + 150 ? false : true;
                mBinding.toolbar.setVisibility(verticalOffset > -appBarLayout.getHeight() + 150 ? View.GONE : View.VISIBLE);
            }
        });

        return mBinding.getRoot();
    }

    /**
     * Switches the shown folder: the ALL id gets a fixed title and other folders get their own
     * name. Titles are set only while the view exists. The cloud page receives the new id before
     * notifyList, so the reload uses it.
     */
    public void refreshFolder(FolderListBean folderListBean) {
        curTagType = folderListBean.getId();
        cloudTitle = curTagType == MyEnum.NEW_FOLDER_TYPE.ALL.id ? "小鹿声文" : folderListBean.getName();
        if (mBinding != null) {
            mBinding.tvTitle.setText(cloudTitle);
            mBinding.tvTitleOut.setText(cloudTitle);
        }
        if (cloudFragment != null) {
            cloudFragment.setCurTagId(curTagType);
        }
        if (cloudFragment != null) {
            cloudFragment.notifyList();
        }
    }

    /**
     * Picks one of three icon states. A benefit device shows its connected image, loaded at 28 dp
     * with a placeholder. Otherwise a connected Bluetooth device shows the icon of the model
     * matched by its name, plus the state mark. Otherwise only the add-device icon shows. It uses
     * mBinding directly, so it must run while the view exists.
     */
    private void refreshDeviceState() {
        DeviceMsgBean benefitDevice = DataHandle.getIns().getBenefitDevice();

        if (benefitDevice != null) {
            mBinding.ivBenefitDevice.setVisibility(View.VISIBLE);
            mBinding.ivDefaultAddDevice.setVisibility(View.GONE);
            mBinding.ivDeviceConnected.setVisibility(View.GONE);
            mBinding.ivDeviceConnectedState.setVisibility(View.GONE);
            Glide.with(getActivity())
                    .load(DataHandle.getIns().getBenefitDevice().getConnectedImage())
                    .override(SizeUtils.dp2px(28), SizeUtils.dp2px(28))
                    .placeholder(R.mipmap.ic_earphone_test)
                    .into(mBinding.ivBenefitDevice);
        } else {
            mBinding.ivBenefitDevice.setVisibility(View.GONE);
            mBinding.ivDefaultAddDevice.setVisibility(DataHandle.getIns().hasConnectedBluetooth() ? View.GONE : View.VISIBLE);
            mBinding.ivDeviceConnected.setVisibility(DataHandle.getIns().hasConnectedBluetooth() ? View.VISIBLE : View.GONE);
            mBinding.ivDeviceConnectedState.setVisibility(DataHandle.getIns().hasConnectedBluetooth() ? View.VISIBLE : View.GONE);
            if (DataHandle.getIns().hasConnectedBluetooth()) {
                mBinding.ivDeviceConnected.setImageResource(MyEnum.DEVICE_MODEL.getEarphone(CommonServiceUtils.getConnectedDeviceName()).iconRes);
            }
        }

    }

    @Override
    public void clearBinding() {
        mBinding = null;
    }

    /**
     * Returns the folder id, the same value as getCurTagType.
     */
    public int getCurPosition() {
        return curTagType;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listener reaches the cloud page only if setInteractionListener ran before this
        // point.
        if (cloudFragment != null) {
            cloudFragment.setInteractionListener(mListener);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.i("RecordListFragment_onresume");
        refreshDeviceState();

        if ((Boolean) SPUtil.get("has_unread_pop_btm", false)) {
            SPUtil.put("has_unread_pop_btm", false);
        }

        // Guest mode skips the notice request, so the notice state keeps its last values.
        if(!DataHandle.getIns().isGuestMode()) {
            checkActivityAvailable();
        }

    }

    public void notifyList() {
        if (cloudFragment != null) {
            cloudFragment.notifyList();
        }
    }

    public void resetAdapter() {
        if (cloudFragment != null) {
            cloudFragment.resetAdapter();
        }
    }

    /**
     * Needs the cloud page, which exists only once the view has been built; the result comes from
     * that page.
     */
    public int selectAll() {
        return cloudFragment.selectAll();
    }

    public int getCurTagType() {
        return curTagType;
    }

    public void scrollToTop() {
        mBinding.appBar.setExpanded(true);
    }

    public void notifyUploadItem(AudioInfo audioInfo) {
        if (cloudFragment != null) {
            cloudFragment.notifyItemChanged(audioInfo);
        }
    }

    public void notifyItemTitleChange(AudioInfo audioInfo) {
        if (cloudFragment != null) {
            cloudFragment.notifyItemNameChanged(audioInfo);
        }
    }

    /**
     * Marks the item at this position; notifyItemStatusClear sends false for the same position.
     */
    public void notifyItemStatusChange(int position) {
        if (cloudFragment != null) {
            cloudFragment.notifyItemStatusChanged(position, true);
        }
    }

    public void notifyItemStatusClear(int position) {
        if (cloudFragment != null) {
            cloudFragment.notifyItemStatusChanged(position, false);
        }
    }

    public void notifyItemCollectStatusChanged(int position, boolean collected) {
        if (cloudFragment != null) {
            cloudFragment.notifyItemCollectStatusChanged(position, collected);
        }
    }

    public RecordListCloudFragment getCloudFragment() {
        return cloudFragment;
    }

    @Override
    public void onEventMainThread(EventBean event) {
        super.onEventMainThread(event);
        LogUtil.i("RECORDLIST_Main_event:" + event.getFrom());
        // 33 sets DataHandle's RTC-done flag; 1108, 100, 108, 106 and 101 redraw the device icon;
        // 50 reloads the list. Other codes only get the base handling.
        switch (event.getFrom()) {
            case 33:
                DataHandle.getIns().setRtcDone(true);
                break;
            case 1108:
            case 100:
            case 108:
            case 106:
            case 101:
                refreshDeviceState();
                break;
            case 50:
                notifyList();
                break;
        }
    }


    public void setInteractionListener(OnFragmentInteractionListener listener) {
        mListener = listener;
    }

    /**
     * Status 0 posts event 1007 with true and hides the operation bar; any other status posts
     * false and shows it. The all-delete button shows only in the recycle-bin folder. Uses
     * mBinding, so the view must exist.
     */
    public void setStatusAndListener(int status, View.OnClickListener complete, View.OnClickListener selectAll, View.OnClickListener allDele) {
        EventBus.getDefault().post(new EventBean<>(1007, status == 0));
        mBinding.llOperating.setVisibility(status == 0 ? View.GONE : View.VISIBLE);
        mBinding.tvDone.setOnClickListener(complete);
        mBinding.tvAllDel.setVisibility(curTagType == MyEnum.NEW_FOLDER_TYPE.RECYCLE_BIN.id ? View.VISIBLE : View.GONE);
        mBinding.tvAllDel.setOnClickListener(allDele);
    }

    @Override
    public void onViewClick(View v) {
        // A true AntiShake result drops the click; the soft keyboard is hidden before routing.
        if (AntiShake.check(v)) return;
        KeyboardUtils.hideSoftInput(v);
        switch (v.getId()) {
            case R.id.iv_search:
            case R.id.ll_trans_search:
                ARouterUtils.startWithContext(mContext, "/app/SearchV2Activity");
                break;
            case R.id.tv_cancel:
            case R.id.ll_search:
                break;
            /**
             * 导入
             */
            case R.id.tv_import:
                ARouterUtils.startWithContext(getActivity(), "/app/RecordImportActivity");
                break;

            case R.id.tv_notis:
                checkActivityAvailable();
                // Opening the web page depends on hasAvailableActive and activeUrl as stored by a
                // checkActivityAvailable response.
                if(hasAvailableActive) {
                    BaseAppUtils.startActivityForWeb(
                            getActivity(),
                            activeUrl,
                            ARouterUtils.getClass("/app/WebActivity")
                    );
                } else {
                    ToastUtil.showShort(R.string.activity_is_over);
                }
                break;

            case R.id.ll_device:
                // A benefit device opens the connected screen in benefit-only mode with its name.
                // A connected Bluetooth device opens the connected screen with no extras.
                // Otherwise the device scan screen opens.
                if (DataHandle.getIns().getBenefitDevice() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isBenefitOnlyDevice", true);
                    bundle.putString("deviceName", DataHandle.getIns().getBenefitDevice().getName());
                    ARouterUtils.startWithActivity(getActivity(), "/app/DeviceConnectedActivity", bundle);
                } else {
                    if (DataHandle.getIns().hasConnectedBluetooth()) {
                        ARouterUtils.startWithActivity(getActivity(), "/app/DeviceConnectedActivity");
                    } else {
                        ARouterUtils.startWithActivity(getActivity(), "/app/DeviceScanActivity");
                    }
                }
                break;

            case R.id.tv_podcast:
                startActivity(new Intent(getActivity(), PodcastGenerateActivity.class));
                break;
            case R.id.tv_float_window_audio:
                EventBus.getDefault().post(new EventBean<>(1109));
                break;
        }
    }

    /**
     * False, with no URL, until checkActivityAvailable first gets a successful response.
     */
    private boolean hasAvailableActive = false;
    private String activeUrl;

    /**
     * Builds a new Api on each call. On success it stores isView as the availability flag and
     * keeps the URL. It also shows the new-notice dot when isActivityTime is true, but only while
     * the view exists. Errors are ignored, so earlier values remain.
     */
    private void checkActivityAvailable() {
        Api api = new Api(getActivity());
        api.checkAvailableActivity().subscribe(bean -> {
            hasAvailableActive = bean.isView();
            if (mBinding != null) {
                mBinding.ivNewNotis.setVisibility(bean.isActivityTime() ? View.VISIBLE : View.GONE);
            }
            activeUrl = bean.getUrl();
        }, throwable -> {
        });
    }
}
