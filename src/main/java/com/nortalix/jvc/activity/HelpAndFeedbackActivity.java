/*
 * Menu screen with two entries: help opens WebActivity at the address from
 * StringUtil.getHelpUsingURL(), and feedback opens FeedbackActivity. Views and clicks are wired by
 * HelpAndFeedbackActivity_ViewBinding.
 */
package com.nortalix.jvc.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nortalix.jvc.R;
import com.nortalix.jvc.util.StringUtil;
import com.nortalix.jvc.util.swipebacklayout.BaseSwipebackActivity;
import com.nortalix.lib_common_ui.HeadTitleLinearView;
import com.nortalix.lib_base.util.BaseAppUtils;

public class HelpAndFeedbackActivity extends BaseSwipebackActivity {
    @BindView(R.id.title_view)
    HeadTitleLinearView titleView;
    @BindView(R.id.tv_help)
    TextView tvHelp;
    @BindView(R.id.tv_feedback)
    TextView tvFeedback;

    @Override
    public int getLayoutId() {
        return R.layout.activity_help_and_feedback;
    }

    /**
     * Overridden without calling super, so no base toolbar setup runs for this screen.
     */
    @Override
    public void initToolBar() {

    }

    @Override
    public void initView() {

    }

    /**
     * Any other id falls through the switch and does nothing.
     */
    @OnClick({R.id.tv_help, R.id.tv_feedback})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_help:
                BaseAppUtils.startActivityForWeb(this, StringUtil.getHelpUsingURL(),WebActivity.class);
                break;
            case R.id.tv_feedback:
                BaseAppUtils.startActivity(this, FeedbackActivity.class);
                break;
        }
    }
}
