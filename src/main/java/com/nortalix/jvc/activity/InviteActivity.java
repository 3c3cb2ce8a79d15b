/*
 * Invite screen showing an invite code, three figures and a share panel. Tapping iv_invite_bg4
 * shows the cl_bg layer, takes one screenshot, blurs it into cl_bg and shows cl_share. Each share
 * choice goes through initShare, which builds the share object on first use, then copies the URL
 * or opens ShareAction, and then calls doBack. doBack closes an open panel and otherwise finishes
 * the activity. onActivityResult passes results on to UMShareAPI.
 */
package com.nortalix.jvc.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.nortalix.jvc.R;
import com.nortalix.jvc.util.swipebacklayout.BaseSwipebackActivity;
import com.nortalix.lib_common_ui.HeadTitleLinearView;
import com.nortalix.lib_base.util.BaseAppUtils;
import com.nortalix.lib_base.util.BaseStringUtil;
import com.nortalix.lib_base.util.BitmapUtil;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.util.ScreenUtil;
import com.nortalix.lib_common_ui.antishake.AntiShake;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class InviteActivity extends BaseSwipebackActivity {
    @BindView(R.id.title_view)
    HeadTitleLinearView titleView;
    @BindView(R.id.tv_invite_code)
    TextView tvInviteCode;
    @BindView(R.id.tv1_center)
    TextView tv1Center;
    @BindView(R.id.tv2_center)
    TextView tv2Center;
    @BindView(R.id.tv3_center)
    TextView tv3Center;
    @BindView(R.id.cl_bg)
    RelativeLayout clBg;
    @BindView(R.id.cl_share)
    ConstraintLayout clShare;
    Bitmap bitmap;
    String shareUrl;
    String shareTitle;
    String shareText;
    UMImage umImage;
    UMWeb umWeb;

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite;
    }

    @Override
    public void initToolBar() {
        super.initToolBar();
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true,0.1f)
                .navigationBarColor(R.color.white)
                .keyboardEnable(true)
                .init();
    }

    @Override
    public void initView() {
        // The title's right button opens WebActivity at a fixed address.
        titleView.setRightListener(v->{
            BaseAppUtils.startActivityForWeb(InviteActivity.this, "https://www.invite.example", WebActivity.class);
        });
        tvInviteCode.setText("我的邀请码：888888");
        tv1Center.setText("100");
        tv2Center.setText("88.88");
        tv3Center.setText("300");
    }


    @OnClick({R.id.iv_invite_bg4, R.id.cl1_center, R.id.cl2_center, R.id.cl3_center, R.id.iv_cancel, R.id.tv_wechat, R.id.tv_qq, R.id.tv_copy, R.id.tv_detail_center,R.id.cl_share})
    public void onViewClicked(View view) {
        // AntiShake.check(view) drops rapid repeat taps on the same view.
        if (AntiShake.check(view)) return;
        switch (view.getId()) {
            case R.id.iv_invite_bg4:
                clBg.setVisibility(View.VISIBLE);
                // The screenshot is taken only on the first open and reused after that. If capture
                // returns null, the background layer shows but the share panel stays hidden.
                if (bitmap==null) bitmap = ScreenUtil.activityScreenShotWithStatusBar(this);
                if (bitmap!=null){
                    ScreenUtil.blur(bitmap,findViewById(R.id.cl_bg),this);
                    clShare.setVisibility(View.VISIBLE);
                }
                break;
            // Both cl1_center and cl3_center open InviteRewardActivity; cl2_center and
            // tv_detail_center open InviteListActivity.
            case R.id.cl1_center:
            case R.id.cl3_center:
                BaseAppUtils.startActivity(this, InviteRewardActivity.class);
                break;
            case R.id.cl2_center:
            case R.id.tv_detail_center:
                BaseAppUtils.startActivity(this, InviteListActivity.class);
                break;
            case R.id.iv_cancel:
            // Both the cancel icon and a tap on the panel itself close it through doBack.
            case R.id.cl_share:
                doBack();
                break;
            case R.id.tv_wechat:
                initShare(1);
                break;
            case R.id.tv_qq:
                initShare(2);
                break;
            case R.id.tv_copy:
                initShare(3);
                break;
        }
    }

    /**
     * Every callback is empty, so the share's start, success, error and cancel are all ignored.
     */
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };
    /**
     * 1微信；2qq；3复制
     * @param type 分享方式
     */
    private void initShare(int type){
        // The web share object is built once and reused. shareUrl is set in the same block, so a
        // copy on the first call already has the URL.
        if (umWeb==null){
            shareUrl = "http://www.baidu.com";
            shareTitle = "这是来自aivox的分享";
            shareText = "来自aivox的分享";
            umImage = new UMImage(this, BitmapUtil.drawable2Bitmap(getResources().getDrawable(R.drawable.share_icon)));
            umWeb = new UMWeb(shareUrl);
            umWeb.setTitle(shareTitle);
            umWeb.setDescription(shareText);
            umWeb.setThumb(umImage);
        }
        // Type 3 copies shareUrl to the clipboard, type 1 shares to SHARE_MEDIA.WEIXIN, and any
        // other type shares to SHARE_MEDIA.QQ.
        if (type==3){
            BaseStringUtil.putTextIntoClip(context,shareUrl);
        }else{
            new ShareAction(this).setPlatform(type==1? SHARE_MEDIA.WEIXIN : SHARE_MEDIA.QQ)
                    .setCallback(umShareListener).withMedia(umWeb).share();
        }

        // Closes the panel after each choice; if the panel is not showing, the activity finishes.
        doBack();
    }

    private void doBack(){
        // Back works in two stages: the first closes the blurred share layer, the next leaves the
        // screen.
        if (clShare.getVisibility()==View.VISIBLE){
            clShare.setVisibility(View.GONE);
            clBg.setVisibility(View.GONE);
        }else{
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.i("InviteActivity_onActivityResult");
        // UMShareAPI needs the activity result to complete a share that went through another app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
