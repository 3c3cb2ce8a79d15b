/*
 * Full-screen guide overlay for the memo home screen, built through create and shown inside a
 * Dialog passed in through setDialog. Its button records in SPUtil that the guide was read, then
 * closes that dialog.
 */
package com.nortalix.memo.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.nortalix.lib_base.img.imageloader.ImageLoaderFactory;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.lib_base.view.dialog.BaseDialogViewWrapper;
import com.nortalix.memo.R;

/**
 * 备忘录首页引导弹窗view
 */
public class MemoHomeGuidePopup extends BaseDialogViewWrapper {

    /**
     * The constructor is private, so instances come only from here.
     */
    public static MemoHomeGuidePopup create(Context context) {
        return new MemoHomeGuidePopup(context);
    }

    private MemoHomeGuidePopup(Context context) {
        super(context);

        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // Turning off clipping lets children draw beyond this view's bounds.
        setClipChildren(false);
        setClipToPadding(false);

        LayoutInflater.from(context).inflate(R.layout.dialog_memo_home_guide, this, true);
        // 我知道了
        findViewById(R.id.tv_guide_read).setOnClickListener(v -> {
            // The flag is saved even if setDialog was never called; only the dismiss is skipped in
            // that case.
            SPUtil.put("memo_home_guide_show", true);
            if (mDialog != null) {
                mDialog.dismiss();
            }
        });

        ImageView imageView = findViewById(R.id.iv_emoji);

        // The same GIF serves as both the placeholder and the image.
        ImageLoaderFactory.getLoader().displayImage(imageView, R.drawable.gif_celebrate_emoji, R.drawable.gif_celebrate_emoji);
    }

    @Override
    public void setDialog(Dialog dialog) {
        // Stores the base class's mDialog field, which the read button needs in order to close the
        // dialog.
        this.mDialog = dialog;
    }

}
