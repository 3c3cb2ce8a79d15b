/*
 * Shows an about screen whose entries open in-app web pages or other routed screens, launch
 * external apps through custom URI schemes, or copy text to the clipboard. Every tap goes through
 * onViewClick, which first drops repeated taps via AntiShake and then matches the tapped view's id
 * against the data-bound views. initShare builds a share payload once, then either copies a link
 * or hands the payload to the Umeng ShareAction for the platform chosen by position.
 */
package com.nortalix.set.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.nortalix.common.base.BaseSwipeBackActivity;
import com.nortalix.common.util.BarUtils;
import com.nortalix.common.view.RecommendShareView;
import com.nortalix.lib_base.databinding.OnViewClickListener;
import com.nortalix.lib_base.router.ARouterUtils;
import com.nortalix.lib_base.router.action.SetAction;
import com.nortalix.lib_base.util.BaseAppUtils;
import com.nortalix.lib_base.util.BaseStringUtil;
import com.nortalix.lib_base.util.BitmapUtil;
import com.nortalix.lib_base.util.DialogUtils;
import com.nortalix.lib_base.util.ToastUtil;
import com.nortalix.lib_common_ui.antishake.AntiShake;
import com.nortalix.set.R;
import com.nortalix.set.databinding.ActivityAboutAivoxBinding;
import com.tencent.tauth.Tencent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.disposables.CompositeDisposable;

@Route(path = SetAction.ABOUT_AIVOX)
public class AboutAivoxActivity extends BaseSwipeBackActivity implements OnViewClickListener {

    private ActivityAboutAivoxBinding mBinding;
    private UMWeb mUMWeb;//分享url地址
    private final CompositeDisposable mDis = new CompositeDisposable();

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_aivox;
    }

    @Override
    public void initView() {
        // DataBindingUtil.setContentView inflates the layout and sets it as content, so mBinding
        // exists before any click reaches onViewClick, which reads view ids from it.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_about_aivox);
        mBinding.setClickListener(this);
        BarUtils.setStatusAndNavBarColor(R.color.home_bgcolor, R.color.home_bgcolor);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mDis != null) {
            mDis.clear();
        }
    }

    @Override
    public void onViewClick(View view) {
        // AntiShake.check returns true for a tap it treats as a repeat, and the method exits
        // before any navigation, so a quick double tap opens one screen.
        if (AntiShake.check(view)) { //判断是否多次点击
            return;
        }
        // The web activity class is resolved through the router by path on each tap, and both
        // web-page branches receive it.
        Class<?> webCls = ARouterUtils.getClass("/app/WebActivity");
        if (view.getId() == mBinding.stvUsWebsite.getId()) {
            BaseAppUtils.startActivityForWeb(this, getString(R.string.me_offical_home_pg),
                    webCls);
        } else if (view.getId() == mBinding.stvUesGuide.getId()) {
            BaseAppUtils.startActivityForWeb(this,  "https://www.company.example/help",
                    getString(R.string.my_page_use_guide),
                    webCls);
        } else if (view.getId() == mBinding.stvAdvices.getId()) {
            ARouterUtils.startWithActivity(this, "/set/ProductCommunicationActivity");
        } else if (view.getId() == mBinding.stvPrivacy.getId()) {
            //隐私政策
            ARouterUtils.startWithActivity(this, "/set/PrivacyListActivity");
        } else if (view.getId() == mBinding.stvRedBook.getId()) {
            String redUri = "xhsdiscover://user/000000000000000000000000";
            openFollowUs(redUri);

        } else if (view.getId() == mBinding.stvWeibo.getId()) {
            String weiboUri = "sinaweibo://userinfo?uid=0000000000";
            openFollowUs(weiboUri);
        } else if (view.getId() == mBinding.stvDouyin.getId()) {
            String douyinUri = "snssdk1128://user/profile/000000000000";
            openFollowUs(douyinUri);
        } else if (view.getId() == mBinding.stvWechat.getId()) {
            BaseStringUtil.putTextIntoClip(this,getString(R.string.app_name));
        }
    }

    private void openFollowUs(String subUri) {
        // ACTION_VIEW with a custom-scheme URI can only be handled by an installed app that
        // registers that scheme.
        Intent intent =new Intent(Intent.ACTION_VIEW,Uri.parse(subUri));
        try {
            // NEW_TASK makes the target app start in its own task instead of on top of this
            // activity's stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showShort("未安装相应app！");
        }
    }

    private void doRecommend() {
        RecommendShareView shareView = new RecommendShareView(this);
        // The share view reports the tapped item's index, and initShare maps that index to
        // copy-link or a platform.
        shareView.setMyOnClickListener(this::initShare);
        DialogUtils.showBottomSheetDialog(this, shareView);
    }

    private void initShare(int position) {
        //分享
        if (mUMWeb == null) {
            String title = getString(R.string.recom_share_title);
            String desc = getString(R.string.recom_share_content);
            Bitmap bitmap = BitmapUtil.drawable2Bitmap(getResources().getDrawable(R.drawable.share_icon));
            UMImage thumb = new UMImage(this, bitmap);
            String url = "https://dw.company.example";
            mUMWeb = new UMWeb(url);
            mUMWeb.setTitle(title);//标题
            mUMWeb.setDescription(desc);//描述
            mUMWeb.setThumb(thumb);
        }
        // Position 0 copies the link; 1 maps to SHARE_MEDIA.WEIXIN, 2 to WEIXIN_CIRCLE, and any
        // other value, including 3, to QQ.
        if (position == 0) { //复制链接
            BaseStringUtil.putTextIntoClip(this, "https://dw.company.example");
        } else {
            if (position == 3) { //QQ
                // Only position 3 marks the Tencent permission as granted before sharing; other
                // values that fall through to QQ skip this call.
                Tencent.setIsPermissionGranted(true);
            }
            new ShareAction(this)
                    .setPlatform(position == 1 ? SHARE_MEDIA.WEIXIN : position == 2 ? SHARE_MEDIA.WEIXIN_CIRCLE : SHARE_MEDIA.QQ)
                    .setCallback(null)
                    .withMedia(mUMWeb)
                    .share();
        }
    }
}
