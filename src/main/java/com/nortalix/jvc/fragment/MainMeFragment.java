/*
 * Shows the signed-in user's header and opens the profile, settings, business cooperation and a
 * recommend-share sheet. initView reads the cached user from the local SQLite store. reqUserinfo
 * then fetches a fresh copy on resume, when the page becomes visible, and on events whose from
 * value is 15 or 18. Each success replaces the stored row and redraws the avatar and name. Clicks
 * go through onViewClicked, which drops repeated taps and routes by view id, and the host activity
 * must implement OnFragmentInteractionListener.
 */
package com.nortalix.jvc.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.nortalix.common.model.EventBean;
import com.nortalix.common.model.UserInfo;
import com.nortalix.jvc.R;
import com.nortalix.jvc.db.SQLiteDataBaseManager;
import com.nortalix.common.http.Api;
import com.nortalix.jvc.util.AppUtils;
import com.nortalix.lib_common_ui.HeadTitleLinearView;
import com.nortalix.jvc.view.RecommendShareView;
import com.nortalix.lib_base.http.Fault;
import com.nortalix.lib_base.img.imageloader.ImageLoaderFactory;
import com.nortalix.lib_base.router.ARouterUtils;
import com.nortalix.lib_base.util.BaseStringUtil;
import com.nortalix.lib_base.util.LayoutUtil;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_common_ui.RoundedCornerBitmap;
import com.nortalix.lib_common_ui.antishake.AntiShake;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link MainMeFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class MainMeFragment extends BaseFragment {
    /**
     * Held only between onAttach and onDetach.
     */
    private OnFragmentInteractionListener mListener;
    private static final String ARG_PARAM1 = "param1";

    private String mParam1;
    @BindView(R.id.iv_head)
    RoundedCornerBitmap ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_fill_msg)
    TextView tvFillMsg;
    @BindView(R.id.tv_connect)
    TextView tvConnect;
    @BindView(R.id.tv_recom)
    TextView tvRecom;
    @BindView(R.id.tv_benefits_code)
    TextView tvBenefitsCode;
    @BindView(R.id.tv_setting)
    TextView tvSetting;
    @BindView(R.id.tv_user_feedback)
    TextView tvUserFeedback;
    @BindView(R.id.tv_cooperation)
    TextView tvcooperation;

    @BindView(R.id.common_head)
    HeadTitleLinearView titleView;

    /**
     * Last known user: the cached copy from initView at first, then each server response.
     */
    com.nortalix.common.model.UserInfo userInfo;
    Bundle bundle;
    BottomSheetDialog audioShareDialog;
    RecommendShareView audioShareView;

    public MainMeFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment MainMeFragment.
     */
    public static MainMeFragment newInstance() {
        MainMeFragment fragment = new MainMeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_me;
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    public void initToolBar() {
        // Transparent status bar with dark icons and a white navigation bar.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true,0.1f)
                .navigationBarColor(R.color.white)
                // 解决软键盘与底部输入框冲突问题
                .keyboardEnable(true)
                .init();
    }

    @Override
    public void initView() {
        // Reads the cached user without touching the views; the header is only drawn once
        // reqUserinfo succeeds.
        userInfo = new SQLiteDataBaseManager(activity).getUserInfo();
        titleView.setRightIconListener(v -> {
        });

    }

    @Override
    public void onResume() {
        super.onResume();

        // Every resume starts a new request, so the header is refreshed each time the fragment
        // returns to the foreground.
        reqUserinfo();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtil.i("--setUserVisibleHint--" + isVisibleToUser);
        // Becoming visible also starts a request, which can overlap the one from onResume. Each
        // request runs on its own, and the response handled last sets the stored user and the
        // header.
        if (isVisibleToUser) {
            reqUserinfo();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the listener, or the fragment fails at attach time.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
    }

    @OnClick({R.id.cl_head,R.id.tv_setting,R.id.tv_cooperation,R.id.tv_recom})
    public void onViewClicked(View view) {
        // When AntiShake.check(view) returns true the click is ignored.
        if(AntiShake.check(view)){
            return;
        }
        // Only the four ids listed in @OnClick reach here. Each opens an ARouter path except
        // tv_recom, which opens the share sheet.
        int id = view.getId();
        /*推荐分享*/
        if (id == R.id.tv_recom) {
            startShare();
        /*进入个人设置*/
        } else if (id == R.id.cl_head) {
            ARouterUtils.startWithActivity(activity, "/account/UserInfoActivity");
        /*进入设置*/
        } else if (id == R.id.tv_setting) {
            ARouterUtils.startWithActivity(activity, "/set/SetActivity");
        /*商务合作*/
        } else if (id == R.id.tv_cooperation) {
            ARouterUtils.startWithActivity(activity, "/set/BusinessCooperationActivity");
        }
    }

    private void startShare() {
        // A new dialog and share view are built on every call. The view is given its dialog and
        // the sheet background is styled before show.
        audioShareDialog = new BottomSheetDialog(this.getActivity());
        audioShareView = new RecommendShareView(this.getActivity(),null);
        audioShareDialog.setContentView(audioShareView);
        audioShareView.setDialog(audioShareDialog);
        LayoutUtil.setBottomSheetDialogBgColor(this.getActivity(), audioShareView);
        audioShareDialog.show();
    }

    private void reqUserinfo() {
        new Api(activity).userInfo().subscribe(userInfo -> {
            SQLiteDataBaseManager sqLiteDataBaseManager = new SQLiteDataBaseManager(activity);
            // The stored user is replaced: the old row is deleted before the fresh one is
            // inserted.
            sqLiteDataBaseManager.deleteUserInfo();
            sqLiteDataBaseManager.insertUserInfo(userInfo);
            this.userInfo = userInfo;
            ImageLoaderFactory.getLoader().displayImage(ivHead, userInfo.getImg(), R.mipmap.main2_head_default);
            // The name falls back in order from nickname to phone to email. For example, an empty
            // nickname and an empty phone show the email.
            tvName.setText(BaseStringUtil.isStringEmpty(this.userInfo.getNickname()) ? (BaseStringUtil.isStringEmpty(this.userInfo.getPhone()) ? this.userInfo.getEmail() : this.userInfo.getPhone()) : this.userInfo.getNickname());
        }, throwable -> {
            LogUtil.i("thr2:" + throwable.getLocalizedMessage());
            // Fault errors go to AppUtils.checkCode. Others go to AppUtils.show, whose callback
            // repeats the whole request.
            if (throwable instanceof Fault) {
                AppUtils.checkCode(activity);
            } else {
                AppUtils.show(activity, throwable, () -> {
                    reqUserinfo();
                });
            }
        });
    }
    @Override
    public void onEventMainThread(EventBean eventBean) {
        super.onEventMainThread(eventBean);
        // Only these two from values reload the user. Other events get just the base class
        // handling.
        if(eventBean.getFrom()==15 ||eventBean.getFrom()==18){
            reqUserinfo();
        }

    }
}
