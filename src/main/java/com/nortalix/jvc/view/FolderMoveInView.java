/*
 * Shows a dialog body that lists the user's folders from the server and moves a given set of item
 * ids into the folder the user taps, with a button to create a new folder under a size limit. The
 * three-argument constructor copies the ids, wires the adapter, loads the list and leaves the
 * confirm button disabled until a folder is tapped. Confirm runs moveIn, which calls the API,
 * notifies onMoveInListener and dismisses mDialog, so setDialog must be called before a move can
 * succeed. getList refills the shared mFolderList in place and notifies the adapter built with
 * that list.
 */
package com.nortalix.jvc.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.nortalix.common.http.Api;
import com.nortalix.common.model.DataHandle;
import com.nortalix.common.model.EventBean;
import com.nortalix.common.model.FolderListBean;
import com.nortalix.common.util.AppUtils;
import com.nortalix.jvc.R;
import com.nortalix.jvc.adapter.FolderListAdapter;
import com.nortalix.jvc.databinding.FolderMoveInViewBinding;
import com.nortalix.lib_base.databinding.OnViewClickListener;
import com.nortalix.lib_base.http.HttpException;
import com.nortalix.lib_base.router.ARouterUtils;
import com.nortalix.lib_base.util.BaseStringUtil;
import com.nortalix.lib_base.util.DialogUtils;
import com.nortalix.lib_base.util.LayoutUtil;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.util.ToastUtil;
import com.nortalix.lib_base.view.dialog.BaseDialogViewWrapper;
import com.nortalix.lib_common_ui.antishake.AntiShake;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FolderMoveInView extends BaseDialogViewWrapper implements OnViewClickListener {
    /**
     * Folder-count caps checked before creating a folder: with 3 folders a non-VIP user gets the
     * upgrade prompt instead of the name editor, while a VIP user can go on until 30.
     */
    private static final int MAX_FOLDER_COUNT_FREE = 3;
    private static final int MAX_FOLDER_COUNT_VIP = 30;
    private FolderMoveInViewBinding mBinding;
    private List<FolderListBean> mFolderList = new ArrayList<>();
    private FolderListAdapter folderListAdapter;
    private Context mContext;
    private FolderListBean selectedFolder;
    /**
     * Ids of the items to move; both the constructor and setIds clear and refill this list, and
     * the same list is passed to the API and to the listener.
     */
    private List<String> ids = new ArrayList<>();
    private onMoveInListener moveInListener;

    public interface onMoveInListener {
        void onMoveIn(List<String> ids, int newFolderId);
    }

    /**
     * Builds no view and sets none of the fields; only the three-argument constructor prepares the
     * dialog.
     */
    public FolderMoveInView(Context context) {
        super(context);
    }

    public FolderMoveInView(Context context, List<String> selectIds, onMoveInListener moveInListener) {
        super(context);
        mContext = context;
        ids.clear();
        ids.addAll(selectIds);
        LogUtil.d("moveInFile init selectIds" + ids.toString());
        this.moveInListener = moveInListener;
        mBinding = FolderMoveInViewBinding.inflate(LayoutInflater.from(context), this, true);
        mBinding.setClickListener(this);
        // Tapping a row enables confirm, stores the tapped bean as the move target and tells the
        // adapter which id to highlight.
        folderListAdapter = new FolderListAdapter(mFolderList, context, (view, i) -> {
            refreshBtn(true);
            selectedFolder = mFolderList.get(i);
            folderListAdapter.setCurSelectedId(selectedFolder.getId());
        });
        folderListAdapter.setOnSelectedChangeListener(new FolderListAdapter.onSelectedChangeListener() {
            @Override
            public void onSelected(List<Integer> selectedIndex) {

            }
        });
        folderListAdapter.changeMode(2);
        mBinding.rcvFolder.setLayoutManager(new LinearLayoutManager(context));
        mBinding.rcvFolder.setAdapter(folderListAdapter);
        getList();
        // Confirm starts disabled, so nothing can be moved before a row has been tapped.
        refreshBtn(false);
        mBinding.ivCreateFolder.setOnClickListener(v -> {
            // The limit is compared with the folders loaded so far, so it counts what the last
            // getList returned.
            if (DataHandle.getIns().isVipOrHeadsetVip() && mFolderList.size() >= MAX_FOLDER_COUNT_VIP) {
                //提示文件夹数量够了
                DialogUtils.showDialogWithDefBtn(mContext, R.string.reminder, R.string.folder_count_limit_vip,
                        (context1, builder, dialog, which, id, text) -> {
                        }, (context1, builder, dialog, which, id, text) -> {
                        }, false, false);
            } else if (!DataHandle.getIns().isVipOrHeadsetVip() && mFolderList.size() >= MAX_FOLDER_COUNT_FREE) {
                //提示去开通VIP以使用更多功能
                DialogUtils.showDialogWithBtnIds(mContext, R.string.reminder, R.string.folder_count_limit_normal,
                        (context1, builder, dialog, which, id, text) -> {
                        }, (context1, builder, dialog, which, id, text) ->
                                ARouterUtils.startWithActivity((Activity) mContext, "/pay/PurchaseActivity"),
                        true, false, R.string.know_and_continue, R.string.join_vip);
            } else {
                DialogUtils.showEditDialog(mContext, Integer.valueOf(R.string.create_folder), false, "", mContext.getResources().getString(R.string.create_folder_hint),
                        Integer.valueOf(R.string.do_create), Integer.valueOf(R.string.cancel),
                        (context1, builder, dialog, which, id, text) -> {
                            // The name is trimmed before each check, so a name of only spaces
                            // counts as empty.
                            if (BaseStringUtil.isStringEmpty(text.getText().toString().trim())) {
                                ToastUtil.showShort(R.string.folder_name_empty);
                            } else if (!BaseStringUtil.isStringEmpty(text.getText().toString().trim()) && text.getText().toString().trim().length() > 9) {
                                ToastUtil.showShort(R.string.folder_name_more);
                            } else {
                                // On success the list is reloaded so the new folder appears, and
                                // the editor closes only then; an invalid name leaves it open for
                                // another try.
                                new Api(mContext).createFolder(text.getText().toString().trim()).subscribe(folderListBeans -> {
                                    //接口请求成功
                                    EventBus.getDefault().post(new EventBean<>(1008));
                                    getList();
                                    ToastUtil.showShort(R.string.create_success);
                                    dialog.dismiss();
                                }, throwable -> {
                                    // After an HTTP error the editor stays open and the code goes
                                    // to AppUtils.checkCode; any other error closes the editor.
                                    if (throwable instanceof HttpException) {
                                        AppUtils.checkCode(mContext);
                                    } else {
                                        dialog.dismiss();
                                    }
                                });
                            }
                        }, (context1, builder, dialog, which, id, text) -> dialog.dismiss(), false);
            }
        });
    }

    /**
     * Replaces the ids to move and reloads the folder list; selectedFolder and the confirm button
     * state are left as they were.
     */
    public void setIds(List<String> selectIds) {
        ids.clear();
        ids.addAll(selectIds);
        getList();
    }

    /**
     * Sends the move for the current ids to the chosen folder; on success it shows a toast with
     * the folder name, tells the listener and closes mDialog.
     */
    private void moveIn(FolderListBean folderListBean) {
        new Api(mContext).moveInFolder(folderListBean.getId(), ids).subscribe(model -> {
            ToastUtil.showShort(String.format(mContext.getString(R.string.file_move_in_success),
                    folderListBean.getName()));
            if (moveInListener != null)
                moveInListener.onMoveIn(ids, folderListBean.getId());
            this.mDialog.dismiss();
        }, throwable -> {
            if (throwable instanceof HttpException) {
                AppUtils.checkCode(mContext);
            } else {
                // Errors other than HTTP ones go to AppUtils.show with a callback that calls
                // moveIn again with the same folder.
                AppUtils.show(mContext, throwable, () -> moveIn(folderListBean));
            }
        });
    }

    private void getList() {
        // The loading dialog is hidden on both the success and the error path.
        DialogUtils.showLoadingDialog(mContext);
        new Api(mContext).getFolderList(true).subscribe(folderListBeans -> {
            DialogUtils.hideLoadingDialog();
            // The list is cleared and refilled rather than replaced, because the adapter was built
            // with this same list instance.
            mFolderList.clear();
            for (int i = 0; i < folderListBeans.size(); i++) {
                mFolderList.add(folderListBeans.get(i));
            }
            folderListAdapter.notifyDataSetChanged();
        }, throwable -> {
            DialogUtils.hideLoadingDialog();
            if (throwable instanceof HttpException) {
                AppUtils.checkCode(mContext);
            } else {
                // For errors other than HTTP ones the retry callback runs getList again, which
                // shows the loading dialog again.
                AppUtils.show(mContext, throwable, () -> getList());
            }
        });
    }

    /**
     * Sets the background, text colour and clickability of confirm together, so the button looks
     * the way it behaves.
     */
    private void refreshBtn(boolean ok) {
        if (ok) {
            mBinding.tvConfirm.setBackgroundResource(R.drawable.btn_logout);
            mBinding.tvConfirm.setTextColor(mContext.getResources().getColor(R.color.sunglow_900));
            LayoutUtil.isBtnCanClick(mBinding.tvConfirm, true);
        } else {
            mBinding.tvConfirm.setBackgroundResource(R.drawable.btn_logout_);
            mBinding.tvConfirm.setTextColor(mContext.getResources().getColor(R.color.grey_500));
            LayoutUtil.isBtnCanClick(mBinding.tvConfirm, false);
        }
    }

    @Override
    public void onViewClick(View v) {
        // A click that AntiShake.check flags stops here, before any move request is sent.
        if (AntiShake.check(v)) {
            return;
        }
        if (v.getId() == R.id.tv_confirm) {
            // This toast is shown only if confirm is clicked with no folder chosen.
            if (selectedFolder == null) {
                ToastUtil.showShort("请选择文件夹！");
                return;
            }
            moveIn(selectedFolder);
        }
    }

    @Override
    public void setDialog(Dialog dialog) {
        mDialog = dialog;
    }
}
