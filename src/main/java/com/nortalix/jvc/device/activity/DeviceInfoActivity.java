/*
 * Shows the connected device's details: its name, version, battery level with a matching icon,
 * storage use and unique code. All of these are read once from the shared DataHandle when the view
 * is built. Two clickable areas go through onViewClicked: one opens the audio file selection
 * screen, and the other asks for confirmation before moving to the device scan screen. An event
 * bus callback closes the screen when an event with a from value of 2 arrives.
 */
package com.nortalix.jvc.device.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.nortalix.lib_base.router.action.DeviceAction;
import com.nortalix.common.base.BaseSwipeBackActivity;
import com.nortalix.common.model.DataHandle;
import com.nortalix.common.model.DeviceInfo;
import com.nortalix.common.model.EventBean;
import com.nortalix.jvc.R;
import com.nortalix.jvc.databinding.ActivityDeviceInfoBinding;
import com.nortalix.lib_base.router.ARouterUtils;
import com.nortalix.lib_base.util.BaseStringUtil;
import com.nortalix.lib_base.util.DialogUtils;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_common_ui.HeadTitleLinearView;

/**
 * Registered under the DeviceAction.DEVICE_INFO route, so other screens open it through ARouter
 * rather than by class.
 */
@Route(path = DeviceAction.DEVICE_INFO)
public class DeviceInfoActivity extends BaseSwipeBackActivity {

    private ActivityDeviceInfoBinding binding;
    HeadTitleLinearView titleView;
    TextView tvDeviceName;
    TextView tvDeviceVersion;
    ImageView ivBattery;
    TextView tvDeviceRemainingPower;
    TextView tvDeviceFileManager;
    TextView tvUuid;

    DeviceInfo deviceInfo;
    
    @Override
    public int getLayoutId() {
        return R.layout.activity_device_info;
    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void initView() {
        // Inflates the layout through data binding, and the fields below cache the bound views so
        // the rest of the class can use short names.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_device_info);
        titleView = binding.titleView;
        tvDeviceName = binding.tvDeviceName;
        tvDeviceVersion = binding.tvDeviceVersion;
        ivBattery = binding.ivBattery;
        tvDeviceRemainingPower = binding.tvDeviceRemainingPower;
        tvDeviceFileManager = binding.tvDeviceFileManager;
        tvUuid = binding.tvUuid;
        // Both listeners forward to onViewClicked, which tells the two views apart by id.
        binding.tvDisconnect.setOnClickListener(v -> {
            onViewClicked(v);
        });
        binding.clRecordList.setOnClickListener(v -> {
            onViewClicked(v);
        });
        // DeviceInfo must already be filled in by the device link before this screen opens,
        // because every field below is read and parsed without null checks.
        deviceInfo = DataHandle.getIns().getDeviceInfo();
        // getPower must hold a plain decimal integer string, otherwise parseInt throws and the
        // view is never finished.
        int power = Integer.parseInt(deviceInfo.getPower());
        tvDeviceRemainingPower.setText(power + "%");
        // Each branch covers a band of ten percent, picked by the first upper bound the value
        // fits. For example, 35 fails the checks for 10, 20 and 30 and gets battery40, while 0 or
        // a negative value gets battery10. A value above 100 matches no branch, so no icon is set.
        if (power <= 10){
            ivBattery.setImageResource(R.mipmap.battery10);
        } else if (power <= 20){
            ivBattery.setImageResource(R.mipmap.battery20);
        } else if (power <= 30){
            ivBattery.setImageResource(R.mipmap.battery30);
        } else if (power <= 40){
            ivBattery.setImageResource(R.mipmap.battery40);
        } else if (power <= 50){
            ivBattery.setImageResource(R.mipmap.battery50);
        } else if (power <= 60){
            ivBattery.setImageResource(R.mipmap.battery60);
        } else if (power <= 70){
            ivBattery.setImageResource(R.mipmap.battery70);
        } else if (power <= 80){
            ivBattery.setImageResource(R.mipmap.battery80);
        } else if (power <= 90){
            ivBattery.setImageResource(R.mipmap.battery90);
        } else if (power <= 100){
            ivBattery.setImageResource(R.mipmap.battery100);
        }
        tvDeviceName.setText(deviceInfo.getDeviceName());
        tvDeviceVersion.setText("V" + deviceInfo.getVersion());
        // Both storage strings are parsed as doubles and passed through kbToMb, giving text in the
        // form remaining/total; a non-numeric value throws here.
        tvDeviceFileManager.setText(BaseStringUtil.kbToMb(Double.parseDouble(deviceInfo.getSurplusStorage())) + "/"
                + BaseStringUtil.kbToMb(Double.parseDouble(deviceInfo.getTotalStorage())));
        tvUuid.setText(getResources().getString(R.string.device_uuid) + deviceInfo.getUniqueCode());
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        // The file entry opens the audio selection list by its route path string.
        if (id == R.id.cl_record_list){ //文件管理
            ARouterUtils.startWithActivity(this, "/device/DeviceAudioSelectListActivity");
        } else if (id == R.id.tv_disconnect){ //断开连接
            // The confirmation dialog's button listener is the only caller of toDisconnect, so
            // leaving the screen happens only after the user agrees.
            DialogUtils.showDialogWithDefBtnAndSingleListener(this,
                    getResources().getString(R.string.reminder),
                    getResources().getString(R.string.device_disconnect),
                    (context, builder, dialog, which, position, text) -> {
                toDisconnect();
            }, true, true);
        }
    }

    private void toDisconnect(){
        ARouterUtils.startWithActivity(this, "/device/ScanDeviceActivity");
    }

    @Override
    public void onEventMainThread(EventBean eventBean) {
        // The base class gets the event first, then this screen reacts only to a from value of 2
        // and ignores all others.
        super.onEventMainThread(eventBean);
        LogUtil.i("DeviceInfoAct_onEventMainThread:"+eventBean.getFrom());
        switch (eventBean.getFrom()){
            case 2:
                //退出
                finish();
                break;
        }
    }
}
