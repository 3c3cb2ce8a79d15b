/*
 * Runs the purchase screen with two pages, a VIP offer and a time package, each reporting a chosen
 * order through ReadyToPayListener.startPayWaySelect. That call records the order number and
 * whether it is a VIP order, then opens a full-screen popup for choosing the payment method, whose
 * button calls payOrder. Alipay results arrive through PayHelper callbacks, while WeChat results
 * are picked up in onResume from the shared DataHandle status. On success, both paths update the
 * locally stored user for VIP orders and then look for a gift activity to show. On failure, they
 * set the has_new_order flag, show a notice and ask the server to close the order.
 */
package com.nortalix.pay.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.nortalix.common.adapter.MyPagerAdapter;
import com.nortalix.common.base.BaseSwipeBackActivity;
import com.nortalix.common.db.SQLiteDataBaseManager;
import com.nortalix.common.http.Api;
import com.nortalix.common.model.DataHandle;
import com.nortalix.common.model.UserInfo;
import com.nortalix.common.pay.PayHelper;
import com.nortalix.common.util.AppUtils;
import com.nortalix.common.util.BarUtils;
import com.nortalix.common.view.ActivitePicPopup;
import com.nortalix.lib_base.http.HttpException;
import com.nortalix.lib_base.router.ARouterUtils;
import com.nortalix.lib_base.router.action.SetAction;
import com.nortalix.lib_base.util.BaseAppUtils;
import com.nortalix.lib_base.util.DateUtil;
import com.nortalix.lib_base.util.DialogUtils;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.pay.R;
import com.nortalix.pay.databinding.ActivityPurchaseBinding;
import com.nortalix.pay.fragment.TransTimeBuyFragment;
import com.nortalix.pay.fragment.VipBuyFragment;
import com.nortalix.pay.listener.ReadyToPayListener;
import com.nortalix.pay.view.PayWaySelectView;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

@Route(path = SetAction.SET_VIP)
public class PurchaseActivity extends BaseSwipeBackActivity implements ReadyToPayListener {


    /**
     * Local database access; the user record is read from it in initView and written back after a
     * VIP payment.
     */
    SQLiteDataBaseManager manager;


    /**
     * Order number of the payment in progress; set by startPayWaySelect and used by both closePay
     * calls.
     */
    String orderNo;
    /**
     * Holds only the closePay subscriptions, which are disposed in onDestroy.
     */
    private final CompositeDisposable mDis = new CompositeDisposable();
    private boolean checkToTimePage;
    TransTimeBuyFragment mTransTimeBuyFragment;
    VipBuyFragment mVipBuyFragment;
    ActivitePicPopup activitePicPopup;

    UserInfo userInfo;
    private PayWaySelectView payWaySelectView;
    private PopupWindow paySelectWindow;
    ActivityPurchaseBinding mBinding;
    /**
     * 31 days in milliseconds. 31*24*60*60 is 2,678,400 as an int, and multiplying by 1000L gives
     * 2,678,400,000 as a long, a value that would overflow an int.
     */
    private long MONTH_VIP_TIME = 31 * 24 * 60 * 60 * 1000L;
    /**
     * Whether the last order started was a VIP order; refreshUserinfo changes the stored user only
     * when this is true.
     */
    private boolean isVipOrder = true;


    @Override
    public int getLayoutId() {
        return R.layout.activity_purchase;
    }

    @Override
    public void initView() {
        BarUtils.setStatusAndNavBarColor(R.color.total_transparent, R.color.white);
        manager = new SQLiteDataBaseManager(this);
        // userInfo must be loaded before initFragment, which passes it to the VIP page as the
        // "userinfo" argument.
        userInfo = manager.getUserInfo();
        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_purchase);
        checkToTimePage = getIntent().getBooleanExtra("checkToTimePage",false);
        initFragment();
        mBinding.ivClose.setOnClickListener(view -> finish());
        mBinding.ivSeeOrder.setOnClickListener(v -> ARouterUtils.startWithActivity(this,"/pay/OrderListActivity"));
    }

    private void initFragment() {
        ArrayList<Fragment> list = new ArrayList<>();
        mTransTimeBuyFragment = TransTimeBuyFragment.getInstance();
        mVipBuyFragment = VipBuyFragment.getInstance();
        Bundle bundle = new Bundle();
        bundle.putSerializable("userinfo",userInfo);
        mVipBuyFragment.setArguments(bundle);
        String[] titles = {"1","2"};
        // Page order matters: index 0 is the VIP page and index 1 the time package, matching both
        // the radio listener and the checkToTimePage start index.
        list.add(mVipBuyFragment);
        list.add(mTransTimeBuyFragment);
        mTransTimeBuyFragment.setmReadyToPayListener(this);
        mVipBuyFragment.setmReadyToPayListener(this);
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(),list,titles);
        mBinding.vpPurchase.setAdapter(adapter);
        // Swiping is turned off, so pages change only through the radio group; an offscreen limit
        // of 2 keeps both pages alive.
        mBinding.vpPurchase.setNoScroll(true);
        mBinding.vpPurchase.setOffscreenPageLimit(2);
        mBinding.vpPurchase.setCurrentItem(checkToTimePage ? 1 : 0);

        // The radio button is checked before the listener is registered, so this initial selection
        // does not trigger it; the pager was already moved to the same page above.
        mBinding.rgPurchaseType.check((checkToTimePage ? mBinding.rbTime : mBinding.rbVip).getId());
        mBinding.rgPurchaseType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == mBinding.rbTime.getId()){
                    //选中时间包了
                    mBinding.vpPurchase.setCurrentItem(1);
                }else{
                    mBinding.vpPurchase.setCurrentItem(0);
                }
            }
        });

    }

    @Override
    public void onResume() {
        // Clears the loading dialog left by payOrder and dismisses the payment-method popup when
        // the screen comes back.
        DialogUtils.hideLoadingDialog();
        if(paySelectWindow != null)paySelectWindow.dismiss();
        // The WeChat outcome is read here because doWxPay returns no result. The status is reset
        // to IDLE below, so a later resume does not repeat the success or failure handling.
        if(DataHandle.getIns().getWxPayStatus().equals("SUCCESS")){
            new Handler().postDelayed(()->{
                //支付成功
                refreshUserinfo();
                checkAvailableActivity();
            },100);
        }else if(DataHandle.getIns().getWxPayStatus().equals("FAILED")){
            // On failure the new-order flag is set to true; OrderListActivity clears it when
            // opened.
            SPUtil.put("has_new_order",true);
            DialogUtils.showDialogWithDefBtnAndSingleListener(this,R.string.reminder,getString(R.string.purchase_pay_fail),null,false,true);
            mDis.add(new Api(this).closePay(orderNo,false).subscribe(result -> { }, e -> { }));
        }
        DataHandle.getIns().setWxPayStatus("IDLE");
        super.onResume();
    }

    private void selectWay(String id,double price) {
        // The popup view gets the price as a float. Its confirm action pays the same order id with
        // whichever method the view reports through isAliPay.
        payWaySelectView = new PayWaySelectView(this,null,(float) price,v -> payOrder(id,payWaySelectView.isAliPay()));
        // The window fills the screen and is focusable and outside-touchable, so a touch outside
        // it or the close button dismisses it.
        paySelectWindow = new PopupWindow(payWaySelectView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        paySelectWindow.setFocusable(true);
        paySelectWindow.setOutsideTouchable(true);
        paySelectWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#70000000")));
        paySelectWindow.update();
        paySelectWindow.showAtLocation(mBinding.clParent, Gravity.CENTER, 0, 0);
        payWaySelectView.setCloseClick(view -> paySelectWindow.dismiss());
    }

    private void payOrder(String id,boolean isAlipay){
        // On a request error the loading dialog is hidden here; otherwise it is hidden in
        // onResume.
        DialogUtils.showLoadingDialog(this,getString(R.string.loading_ing),false);
        new Api(this).payOrder(id,isAlipay,false).subscribe(payResult ->{
            // Alipay reports back through the listener below. The WeChat branch only starts the
            // payment, and its outcome is handled in onResume.
            if(isAlipay){
                PayHelper.getInstance().doAliPay(this,payResult,new PayHelper.AliPayListener(){
                    @Override
                    public void onSuccess() {
                        //支付成功
                        refreshUserinfo();
                        checkAvailableActivity();
                    }

                    @Override
                    public void onFailed(String errMsg) {
                        SPUtil.put("has_new_order",true);
                        DialogUtils.showDialogWithDefBtnAndSingleListener(PurchaseActivity.this,R.string.reminder,errMsg,null,false,true);
                        // An Alipay failure closes the order with true as the second argument,
                        // while the WeChat failure path in onResume passes false.
                        mDis.add(new Api(PurchaseActivity.this).closePay(orderNo,true).subscribe(result -> { }, e -> { }));
                    }
                });
            }else{
                PayHelper.getInstance().doWxPay(payResult);
            }
        },e ->{
            DialogUtils.hideLoadingDialog();
            if(e instanceof HttpException){
                AppUtils.checkCode(this);
            }else{
                // Errors other than HttpException offer a retry that repeats payOrder with the
                // same id and method.
                AppUtils.show(this,e,() -> payOrder(id,isAlipay));
            }
        });
    }

    private void refreshUserinfo(){
        if(isVipOrder){
            userInfo.setVip(true);
            // The expiry is now plus MONTH_VIP_TIME, converted from local time to UTC and
            // formatted with YYYY_MM_DD_HH_MM_SS, then saved. It is computed from the current
            // time, not added to any earlier expiry.
            userInfo.setVipExpire(DateUtil.local2UTC(DateUtil.getDateTimeNow() + MONTH_VIP_TIME,DateUtil.YYYY_MM_DD_HH_MM_SS));
            manager.insertUserInfo(userInfo);
        }
    }

    @Override
    public void startPayWaySelect(boolean isVipOrder,String orderNo,double price) {
        // Both fields are stored before the popup opens because the payment paths read them later.
        this.isVipOrder = isVipOrder;
        this.orderNo = orderNo;
        selectWay(orderNo,price);

    }

    @Override
    public void onDestroy() {
        mDis.clear();
        super.onDestroy();
    }

    /**
     * Asks the server for a gift activity after a successful payment. If one is available a
     * picture popup is shown; otherwise a success dialog closes the screen.
     */
    private void checkAvailableActivity(){
        new Api(this).checkAvailableGift().subscribe(result -> {
            LogUtil.d("checkAvailableActivity"+result.isAvailable());
            if(result.isAvailable()){
                // The response's url and imageUrl are copied into jumpUrl and pictureUrl before
                // the popup is built from it.
                result.setJumpUrl(result.getUrl());
                result.setPictureUrl(result.getImageUrl());
                // The popup is created only once per activity; later calls show the same instance
                // again.
                if(activitePicPopup == null)activitePicPopup = ActivitePicPopup.create(this,result);
                activitePicPopup.showAtLocation(mBinding.clParent);
                // The bars go transparent while the popup is shown and are set back to the page
                // colours when it is dismissed.
                BarUtils.setStatusAndNavBarColor(R.color.transparent, R.color.transparent);
                activitePicPopup.setOnItemClickListener(()->{
                    // Tapping the picture opens the url, with "?subscribed=1" appended, in the web
                    // activity.
                    BaseAppUtils.startActivityForWeb(this,result.getUrl()+"?subscribed=1",ARouterUtils.getClass("/app/WebActivity"));
                });
                activitePicPopup.setOnDismissListener(()->{
                    BarUtils.setStatusAndNavBarColor(R.color.home_bgcolor, R.color.white);
                });
            }else{
                // With no gift, or when the check fails, a success dialog is shown whose
                // button finishes the activity.
                DialogUtils.showDialogWithBtnIds(this, R.string.reminder, getString(R.string.purchase_pay_success),null,(context, builder, dialog, btnIndex, btnId, text) -> finish(), false,false,R.string.sure,R.string.sure);
            }
        },e ->{
            LogUtil.d("checkAvailableActivity"+e.getMessage());
            DialogUtils.showDialogWithBtnIds(this, R.string.reminder, getString(R.string.purchase_pay_success),null,(context, builder, dialog, btnIndex, btnId, text) -> finish(), false,false,R.string.sure,R.string.sure);
        });
    }
}
