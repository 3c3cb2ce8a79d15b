/*
 * Starts WeChat and Alipay payments from one shared instance. initWx creates and registers a
 * WeChat API handle and stores it in DataHandle, and doWxPay reads that handle back, so initWx
 * must run before any WeChat payment. doWxPay turns a server JSON string into a WeChat pay request
 * and sends it. doAliPay runs the Alipay task on an IO thread and reports the outcome on the main
 * thread through AliPayListener.
 */
package com.nortalix.common.pay;

import android.app.Activity;
import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.nortalix.common.model.DataHandle;
import com.nortalix.common.model.PayResult;
import com.nortalix.common.model.WxPayModel;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class PayHelper {

    //微信支付相关
    public static final String WX_PAY_STATUS_IDLE = "IDLE";
    public static final String WX_PAY_STATUS_SUCCESS = "SUCCESS";
    public static final String WX_PAY_STATUS_FAILED = "FAILED";

    /**
     * The holder class creates the single instance only on the first getInstance call, and class
     * loading makes that creation thread-safe.
     */
    private static final class InstanceHolder {
        static final PayHelper mInstance = new PayHelper();
    }

    public static PayHelper getInstance() {
        return InstanceHolder.mInstance;
    }

    /**
     * 初始化APi
     */
    public void initWx(Context context) {
        IWXAPI wxapi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true);
        wxapi.registerApp("YOUR_WX_APP_ID");
        DataHandle.getIns().setWxapi(wxapi);
    }

    /**
     * 微信支付
     */
    public void doWxPay(String wxPayBean) {
        JSONObject jsonObject = JSONObject.parseObject(wxPayBean);
        // The input must hold an object under the "appSign" key, since every request field below
        // is read from it.
        WxPayModel wxPayModel = jsonObject.getObject("appSign", WxPayModel.class);

        IWXAPI wxapi = DataHandle.getIns().getWxapi();

        PayReq req = new PayReq();
        req.appId = wxPayModel.getAppid();
        req.partnerId = wxPayModel.getPartnerid();
        req.prepayId = wxPayModel.getPrepayid();
        req.packageValue = "Sign=WXPay";//默认值
        req.nonceStr = wxPayModel.getNoncestr();
        req.timeStamp = wxPayModel.getTimestamp();
        req.sign = wxPayModel.getSign();

        wxapi.sendReq(req);
    }

    /**
     * 支付宝支付
     */
    public void doAliPay(Activity activity, String sign, AliPayListener listener) {
        Observable.create((ObservableOnSubscribe<PayResult>) emitter -> {
            PayTask alipay = new PayTask(activity);
            // payV2 blocks until the Alipay flow finishes, which is why this whole callback is
            // moved onto Schedulers.io().
            Map<String, String> payV2Map = alipay.payV2(sign, true);

            emitter.onNext(new PayResult(payV2Map));
        })
                //支付在子线程执行，结果回到主线程
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(payResult -> {
                    // Only result status "9000" reaches onSuccess; any other status passes the
                    // memo text to onFailed.
                    if (payResult.getResultStatus().equals("9000")) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(payResult.getMemo());
                    }
                });
    }

    public interface AliPayListener {
        void onSuccess();

        void onFailed(String memo);
    }
}
