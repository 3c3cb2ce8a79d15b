/*
 * Shows a small focusable drop-down with rename and delete for one folder, identified by the id
 * set through setId. Rename opens an edit dialog, checks the name locally, sends it through
 * Api.renameFolder and reports the trimmed name to OnItemOperateListener on success. Delete asks
 * for confirmation, sends Api.deleteFolder and reports the id. A touch outside the popup or a tap
 * on rename closes it.
 */
package com.nortalix.jvc.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.nortalix.common.http.Api;
import com.nortalix.common.util.AppUtils;
import com.nortalix.jvc.R;
import com.nortalix.lib_base.http.HttpException;
import com.nortalix.lib_base.util.BaseStringUtil;
import com.nortalix.lib_base.util.DialogUtils;
import com.nortalix.lib_base.util.ToastUtil;

public class FolderItemOperatePopup {

    private OnItemOperateListener onItemOperateListener;

    private TextView ivRename;
    private TextView ivDelete;

    private final Context context;

    private PopupWindow mPopupWindow;

    /**
     * Folder id read when a request is sent, so it must be set before the user taps an item; it
     * defaults to 0.
     */
    private int id;

    public interface OnItemOperateListener {
        void onItemDelete(int id);
        void onItemRename(int id, String newName);
    }

    public static FolderItemOperatePopup create(Context context, OnItemOperateListener onItemOperateListener){
        return new FolderItemOperatePopup(context, onItemOperateListener);
    }

    private FolderItemOperatePopup(Context context, OnItemOperateListener onItemOperateListener){
        this.context = context;
        this.onItemOperateListener = onItemOperateListener;

        initViews();
    }

    public void setId(int id) {
        this.id = id;
    }

    protected void initViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_folder_operate, null);
        view.measure(0,0);

        mPopupWindow = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setAnimationStyle(R.style.FadePopAnim);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        // Focusable, with outside touch enabled and a background set, so a tap outside or the back
        // key closes the popup.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setElevation(SizeUtils.dp2px(10));

        ivRename = view.findViewById(R.id.tv_rename_folder);
        ivDelete = view.findViewById(R.id.tv_delete_folder);

        ivRename.setOnClickListener(v -> renameFolder());
        ivDelete.setOnClickListener(v -> deleteFolder());

    }

    private void renameFolder(){
        // The popup is closed first, so only the dialog stays on screen.
        mPopupWindow.dismiss();

        DialogUtils.showEditDialog(context, R.string.rename_folder, false, "", context.getResources().getString(R.string.create_folder_hint),
                R.string.sure,R.string.cancel,
                (ctx, builder, dialog, which, viewId, text) -> {
                    // The trimmed text is checked in turn: an empty name shows a toast and keeps
                    // the dialog open, and so does one longer than 9 characters. "Meetings 2" (10
                    // characters) is rejected, while "Meetings" (8) passes.
                    if (BaseStringUtil.isStringEmpty(text.getText().toString().trim())) {
                        ToastUtil.showShort(R.string.folder_name_empty);
                        return;
                    }
                    if (!BaseStringUtil.isStringEmpty(text.getText().toString().trim())) {
                        if (text.getText().toString().trim().length() > 9) {
                            ToastUtil.showShort(R.string.folder_name_more);
                            return;
                        }
                    }
                    Api api = new Api(ctx);
                    api.renameFolder(text.getText().toString().trim(), id)
                            .subscribe(model -> {
                                dialog.dismiss();
                                if (onItemOperateListener != null) {
                                    onItemOperateListener.onItemRename(id, text.getText().toString().trim());
                                }
                            }, throwable -> {
                                // An HttpException goes to AppUtils.checkCode and leaves the
                                // dialog open; any other error just closes it.
                                if (throwable instanceof HttpException) {
                                    AppUtils.checkCode(ctx);
                                } else {
                                    dialog.dismiss();
                                }
                            });
                },
                (ctx, builder, dialog, which, viewId, text) -> {
                    dialog.dismiss();
                }, false);

    }

    private void deleteFolder() {
        // The first callback does nothing; the second sends the delete request.
        DialogUtils.showDeleteDialog(context, R.string.reminder, context.getString(R.string.folder_delete_hint),
                (ctx, builder, dialog, which, viewId, text) -> {

                }, (ctx, builder, dialog, which, viewId, text) -> {
                    new Api(ctx)
                            .deleteFolder(id+"")
                            .subscribe(model -> {
                                if (onItemOperateListener != null) {
                                    onItemOperateListener.onItemDelete(id);
                                }
                            }, throwable -> {
                                if (throwable instanceof HttpException) {
                                    AppUtils.checkCode(ctx);
                                }
                            });

                }, true, true, R.string.tips_cancel, R.string.delete, 1);
    }

    public void showAtLocation(View parent, int gravity){
        // Any open instance is dismissed first, so the popup is always reopened. It is anchored
        // below parent with an x offset of parent width minus 180dp; for example, a 1080px row at
        // 3x density gives 1080 - 540 = 540px.
        mPopupWindow.dismiss();
        if (!mPopupWindow.isShowing()) {
            mPopupWindow.showAsDropDown(parent, parent.getWidth() - SizeUtils.dp2px(180), 0);
        }
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener){
        mPopupWindow.setOnDismissListener(listener);
    }

    public boolean isShowing(){
        return mPopupWindow.isShowing();
    }

    public void cancel(){
        mPopupWindow.dismiss();
    }
}
