package com.nortalix.jvc.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.nortalix.common.model.DataHandle;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * The screen WeChat opens by this name with a payment's outcome. It keeps the outcome as the WeChat pay status,
 * which the purchase screens read when they resume, and closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataHandle.getIns().getWxapi().handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        DataHandle.getIns().getWxapi().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        DataHandle.getIns().setWxPayStatus(resp.errCode == BaseResp.ErrCode.ERR_OK ? "SUCCESS" : "FAILED");
        finish();
    }
}
