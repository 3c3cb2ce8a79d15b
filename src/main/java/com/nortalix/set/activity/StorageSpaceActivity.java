/*
 * Shows the cloud storage used and total from the cached user record, along with the local cache
 * size in MB. It lets the user clear the cache, or, after a confirm dialog, delete the local
 * audio, memo and other audio directories. The cache figure and its button state are recomputed
 * after either action.
 */
package com.nortalix.set.activity;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.nortalix.common.base.BaseSwipeBackActivity;
import com.nortalix.common.db.SQLiteDataBaseManager;
import com.nortalix.common.model.DataHandle;
import com.nortalix.common.model.UserInfo;
import com.nortalix.common.util.BarUtils;
import com.nortalix.common.util.DataCleanManager;
import com.nortalix.lib_base.databinding.OnViewClickListener;
import com.nortalix.lib_base.util.BaseStringUtil;
import com.nortalix.lib_base.util.DialogUtils;
import com.nortalix.lib_base.util.FileUtils;
import com.nortalix.lib_common_ui.HeadTitleLinearView;
import com.nortalix.set.R;
import com.nortalix.set.databinding.ActivityStorageSpaceBinding;

@Route(path = "/set/StorageSpaceActivity")
public class StorageSpaceActivity extends BaseSwipeBackActivity implements OnViewClickListener {

    private ActivityStorageSpaceBinding mBinding;

    // Views of the older ButterKnife layout, assigned only by StorageSpaceActivity_ViewBinding.
    HeadTitleLinearView titleView;
    TextView tvStorageUsedSizeTotal, tvStorageUsedSizeAudio, tvStorageUsedSizeCache, tvClearAudio, tvClearCache;

    @Override
    public int getLayoutId() {
        return R.layout.activity_storage_space;
    }

    @Override
    public void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_storage_space);

        mBinding.setClickListener(this);

        BarUtils.setStatusAndNavBarColor(R.color.home_bgcolor, R.color.home_bgcolor);

        UserInfo userInfo = new SQLiteDataBaseManager(this).getUserInfo();
        String tempUse = BaseStringUtil.kbToGb(BaseStringUtil.usedStorage(userInfo.getUsedstorage()));
        // For a VIP or headset VIP whose used storage exceeds 10*1024*1024 = 10,485,760 (in the
        // units passed to kbToGb), the used figure is shown as exactly "10GB" instead of the
        // converted value.
        tempUse = DataHandle.getIns().isVipOrHeadsetVip() && BaseStringUtil.usedStorage(userInfo.getUsedstorage()) > 10*1024*1024 ? "10GB" : tempUse;
        String used = tempUse;
        String total = BaseStringUtil.kbToGb(BaseStringUtil.usedStorage(userInfo.getTotalstorage()));
        mBinding.tvStorageSizeCloud.setText(String.format("%s/%s", used, total));

        reSetSize();
    }

    /**
     * The cache size is computed with argument 3 and shown with two decimals. The clear button is
     * disabled only when the size is exactly 0.0, and any exception leaves the previous text and
     * state in place.
     */
    private void reSetSize() {
        try {
            mBinding.tvStorageSizeCache.setText(String.format("%.2fMB", DataCleanManager.getTotalCacheSize(this, 3)));
            setAble(mBinding.tvClearCache, DataCleanManager.getTotalCacheSize(this, 3) != 0.0);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Clickability and background change together, so a disabled button also looks disabled.
     */
    private void setAble(TextView textView, boolean able) {
        textView.setClickable(able);
        textView.setBackground(able ? getResources().getDrawable(R.drawable.btn_logout_rec_15) : getResources().getDrawable(R.drawable.btn_logout_rec_15_unable));
    }

    @Override
    public void onViewClick(View v) {
        int id = v.getId();
        // Ids are compared through the binding rather than R.id constants.
        if (id == mBinding.tvClearCache.getId()) {
            DataCleanManager.clearAllCache(this);
            reSetSize();
        } else if (id == mBinding.tvClearAudio.getId()) {
            // The first callback, for cancel, does nothing; the second one runs the deletion only
            // after the user confirms.
            DialogUtils.showDialogWithBtnIds(this, R.string.warning, R.string.set_storage_data_clean_noti, (context, builder, dialog, which, viewId, editText) -> { }, (context, builder, dialog, which, viewId, editText) -> {
                FileUtils.deleteFile(FileUtils.getAudioFilePath(this));//根据目录路径删除整个目录；
                FileUtils.deleteFile(FileUtils.getMemoFilePath(this));//根据目录路径删除整个目录；
                FileUtils.deleteFile(FileUtils.getAudioOtherFilePath(this));//根据目录路径删除整个目录；

                // Only the cache figure is recomputed here; the cloud usage text set in initView
                // does not change.
                reSetSize();
            }, true, true, R.string.cancel, R.string.set_storage_clean);
        }
    }
}
