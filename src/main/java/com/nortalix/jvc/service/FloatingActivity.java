/*
 * An activity with no layout of its own: on creation it registers itself with AppManager, and on
 * every resume it calls BaseAppUtils.goToDesktop. Each lifecycle step is logged.
 */
package com.nortalix.jvc.service;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.nortalix.lib_base.app.AppManager;
import com.nortalix.lib_base.util.BaseAppUtils;
import com.nortalix.lib_base.util.LogUtil;

public class FloatingActivity extends AppCompatActivity {

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        LogUtil.i("--FloatingActivity--");
        // Registering with AppManager lets other code find or finish this activity by class.
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.i("--Floating onResume--");
        //回到桌面
        BaseAppUtils.goToDesktop(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtil.i("--Floating act onDestroy--");
    }

}
