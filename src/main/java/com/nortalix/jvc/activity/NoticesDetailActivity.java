/*
 * Shows one notice's content from the intent and marks it read. System notices are marked locally
 * by adding their id to a stored string set, and other notices are marked through a server call
 * whose result is ignored.
 */
package com.nortalix.jvc.activity;

import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.nortalix.common.base.BaseSwipeBackActivity;
import com.nortalix.common.http.Api;
import com.nortalix.common.model.Model;
import com.nortalix.common.model.NoticeListBean;
import com.nortalix.jvc.R;
import com.nortalix.jvc.databinding.ActivityNoticeDetailBinding;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.lib_common_ui.HeadTitleLinearView;
import com.nortalix.lib_base.router.action.MainAction;

import java.util.HashSet;

@Route(path = MainAction.NOTICE_DETAIL)
public class NoticesDetailActivity extends BaseSwipeBackActivity {
    HeadTitleLinearView titleView;
    TextView tvNotiContent;
    private NoticeListBean.NotiDetailBean notiDetailBean;
    private ActivityNoticeDetailBinding binding;
    private int id;

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this,R.layout.activity_notice_detail);
        titleView = binding.titleView;
        tvNotiContent = binding.tvNotiContent;
        notiDetailBean = (NoticeListBean.NotiDetailBean) getIntent().getSerializableExtra("notice_bean");
        id = notiDetailBean.getId();

        // Bundle.getBoolean gives false when the key is absent, so a notice without the flag is
        // marked read on the server.
        boolean isSys = getIntent().getExtras().getBoolean("isSys");
        if (isSys) {
            // The ids are kept as strings; adding one that is already there leaves the set
            // unchanged.
            HashSet<String> readed_sys_notice_ids = (HashSet<String>) SPUtil.get("readed_sys_notice_ids", new HashSet<>());
            readed_sys_notice_ids.add(id + "");
            SPUtil.put("readed_sys_notice_ids", readed_sys_notice_ids);
        } else {
            //标记通知为已读
            setRead(id);
        }

        titleView.setTitle(getString(R.string.notice_detail));
        tvNotiContent.setText(notiDetailBean.getContent());
    }

    /**
     * Both callbacks are empty, so a failed call leaves no trace and the screen is unaffected.
     */
    private void setRead(int id) {
        new Api(this)
                .readNotice(id)
                .subscribe((Model model)->{

                }, throwable -> {

                });
    }

    /*
        全角转半角:
        @param
        input String.
        @return 半角字符串.
        */
    public static String ToDBC(String input) {
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // The full-width space 12288 becomes the plain space 32.
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }
            // Other full-width characters from 65281 to 65374 shift down by 65248, so 65313
            // becomes 65; everything else is kept.
            if (c[i] > 65280 && c[i] < 65375) c[i] = (char) (c[i] - 65248);
        }
        return new String(c);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notice_detail;
    }
}
