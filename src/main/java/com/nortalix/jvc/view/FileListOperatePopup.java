/*
 * Shows a non-focusable popup menu of actions for audio files or folders in a list and forwards
 * each tapped action to an AudioOperateListener before closing itself. create inflates the layout
 * and wires every item once. The owner then sets the context with setCurTagType, setHasUnMarked
 * and setHasUnSyncFile and calls update, updateSelected or folderUpdate to decide which items are
 * visible. Those settings are read only when a visibility pass runs, so they must be set before
 * that call to take effect. showAtLocation displays the popup, and cancel or a tapped item hides
 * it.
 */
package com.nortalix.jvc.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.nortalix.common.model.AudioInfo;
import com.nortalix.common.model.MyEnum;
import com.nortalix.common.view.OperateItemView;
import com.nortalix.jvc.R;

public class FileListOperatePopup {

    private final Context context;

    private final AudioOperateListener audioOperateListener;

    private PopupWindow mPopupWindow;

    private OperateItemView itemSync;
    private OperateItemView itemGeneTitle;
    private OperateItemView itemGenePodcast;
    private OperateItemView itemSummary;

    private OperateItemView itemShare;
    private OperateItemView itemMark;
    private OperateItemView itemMoveIn;
    private OperateItemView itemMoveOut;
    private OperateItemView itemRename;
    private OperateItemView itemDelete;
    private OperateItemView itemRevert;

    /**
     * Fixed at construction and only passed through to renameFile.
     */
    private boolean isLocal;

    /**
     * Folder tag of the current list. changeMode compares it with RECYCLE_BIN and with 5, and it
     * is handed to deleteFile. It starts at -1, which is below 5, so move-out stays hidden until a
     * tag is set.
     */
    private int curTagType = -1;

    /**
     * Chooses the mark icon in changeMode: true shows ic_file_mark and false shows ic_file_marked.
     * Both flags default to true, so sync is visible until told otherwise.
     */
    private boolean hasUnMarked = true;
    private boolean hasUnSyncFile = true;

    /**
     * Set only by updateSelected and never cleared, so later update or folderUpdate calls still
     * judge the AI items by the last item passed. Null means there is no per-item check.
     */
    private AudioInfo selectedItem;

    /**
     * Callbacks fired from the item click handlers; each runs on the tap, and the popup closes
     * after it returns.
     */
    public interface AudioOperateListener {
        void syncFile();
        void shareFile();
        void markFile();
        void moveInFile();
        void moveOutFile();
        void renameFile(boolean isLocal);
        void deleteFile(int curTagType);
        void revertFile();

        void geneTitle();
        void geneAiSummary();
        void genePodcast();
    }

    public static FileListOperatePopup create(Context context, boolean isLocal, AudioOperateListener listener){
        return new FileListOperatePopup(context, isLocal, listener);
    }

    private FileListOperatePopup(Context context, boolean isLocal, AudioOperateListener listener){
        this.context = context;
        this.isLocal = isLocal;
        audioOperateListener = listener;

        initViews();
    }

    protected void initViews() {
        // Inflated with no parent, so the root's layout params are not applied. measure(0,0)
        // measures with an unspecified size so the content has a measured size before the window
        // is built.
        View view = LayoutInflater.from(context).inflate(R.layout.pop_audio_list_operate, null);
        view.measure(0,0);

        mPopupWindow = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setAnimationStyle(R.style.LeftTopPopAnim);

        // The listener removes itself on the first layout pass and does nothing else.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener(){
            @Override
            public void onGlobalLayout() {
                view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });

        // With the popup non-focusable and outside touch off, taps outside it do not close it and
        // the window beneath keeps key focus. It closes through an item tap, cancel or
        // showAtLocation.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(false);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(false);

        itemSync = view.findViewById(R.id.item_file_sync);
        itemShare = view.findViewById(R.id.item_file_share);
        itemMark = view.findViewById(R.id.item_file_mark);
        itemMoveIn = view.findViewById(R.id.item_file_move_in);
        itemMoveOut = view.findViewById(R.id.item_file_move_out);
        itemRename = view.findViewById(R.id.item_file_rename);
        itemDelete = view.findViewById(R.id.item_file_delete);
        itemRevert = view.findViewById(R.id.item_file_revert);
        itemSummary = view.findViewById(R.id.item_file_ai_summary);
        itemGeneTitle = view.findViewById(R.id.item_file_ai_title);
        itemGenePodcast = view.findViewById(R.id.item_file_podcast);

        // Every handler calls the listener first and only then dismisses. With a null listener the
        // tap does nothing and the popup stays open.
        itemSync.setOnClickListener(v->{
            if (audioOperateListener != null) {
                audioOperateListener.syncFile();
                mPopupWindow.dismiss();
            }
        });

        itemShare.setOnClickListener(v->{
            if (audioOperateListener != null) {
                audioOperateListener.shareFile();
                mPopupWindow.dismiss();
            }
        });

        itemMark.setOnClickListener(v -> {
            if (audioOperateListener != null) {
                audioOperateListener.markFile();
                mPopupWindow.dismiss();
            }
        });

        itemMoveOut.setOnClickListener(v -> {
            if (audioOperateListener != null) {
                audioOperateListener.moveOutFile();
                mPopupWindow.dismiss();
            }
        });

        itemMoveIn.setOnClickListener(v -> {
            if (audioOperateListener != null) {
                audioOperateListener.moveInFile();
                mPopupWindow.dismiss();
            }
        });

        // Rename and delete read isLocal and curTagType when the user taps, not when the popup was
        // built, so a setCurTagType call made while it is open is seen by deleteFile.
        itemRename.setOnClickListener(view1 -> {
            if (audioOperateListener != null) {
                audioOperateListener.renameFile(isLocal);
                mPopupWindow.dismiss();
            }
        });

        itemDelete.setOnClickListener(view1 -> {
            if (audioOperateListener != null) {
                audioOperateListener.deleteFile(curTagType);
                mPopupWindow.dismiss();
            }
        });

        itemRevert.setOnClickListener(view1 -> {
            if (audioOperateListener != null) {
                audioOperateListener.revertFile();
                mPopupWindow.dismiss();
            }
        });

        itemGeneTitle.setOnClickListener(view1 -> {
            if (audioOperateListener != null) {
                audioOperateListener.geneTitle();
                mPopupWindow.dismiss();
            }
        });

        itemSummary.setOnClickListener(view1 -> {
            if (audioOperateListener != null) {
                audioOperateListener.geneAiSummary();
                mPopupWindow.dismiss();
            }
        });

        itemGenePodcast.setOnClickListener(view1 -> {
            if (audioOperateListener != null) {
                audioOperateListener.genePodcast();
                mPopupWindow.dismiss();
            }
        });

    }

    public void showAtLocation(View parent, int gravity, int x, int y){
        // Dismissing first means isShowing is false afterwards, so the popup is always shown again
        // at the new position, even if it was already open.
        mPopupWindow.dismiss();
        if (!mPopupWindow.isShowing()) {
            mPopupWindow.showAtLocation(parent, gravity, x, y);
        }
    }

    public int getCurTagType(){
        return curTagType;
    }

    public void setCurTagType(int curTagType){
        this.curTagType = curTagType;
    }

    public void setHasUnMarked(boolean hasUnMarked){
        this.hasUnMarked = hasUnMarked;
    }

    public void setHasUnSyncFile(boolean hasUnSyncFile){
        this.hasUnSyncFile = hasUnSyncFile;
    }

    /**
     * Only type 1 shows the file-specific items; any other type, such as 0 or 2, hides rename, the
     * AI items and podcast. selectedItem keeps its previous value.
     */
    public void update(boolean hasMultiValue, int type){
        boolean hideFileItems = type != 1;
        changeMode(hideFileItems, hasMultiValue);
    }

    /**
     * Stores the item that the AI checks in changeMode read, then runs the same pass as update.
     */
    public void updateSelected(AudioInfo selectedItem, boolean hasMultiValue, int type){
        this.selectedItem = selectedItem;
        boolean hideFileItems = type != 1;
        changeMode(hideFileItems, hasMultiValue);
    }

    /**
     * Switches to the folder layout, with type 1 still deciding whether rename and podcast may
     * show.
     */
    public void folderUpdate(int type){
        boolean hideFileItems = type != 1;
        changeToFolderMode(hideFileItems);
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

    /**
     * && binds tighter than || and the ternary applies last, so each item is GONE as soon as any
     * one of its OR-ed conditions holds. Share and delete are not touched here and keep whatever
     * visibility they had.
     */
    public void changeMode(boolean hideFileItems, boolean hasMultiValue) {
        itemRename.setVisibility(hideFileItems || curTagType == MyEnum.NEW_FOLDER_TYPE.RECYCLE_BIN.id ? View.GONE : View.VISIBLE);

        // With no selected item the AI items stay visible unless hidden by mode or recycle bin
        itemGeneTitle.setVisibility(selectedItem != null && (selectedItem.getIsTrans() != 1 || selectedItem.getTitleStatus() == 2) ||
                hideFileItems || curTagType == MyEnum.NEW_FOLDER_TYPE.RECYCLE_BIN.id ? View.GONE : View.VISIBLE);

        // Summary needs only a transcribed item: isTrans 0 hides it, and unlike the title item
        // titleStatus plays no part.
        itemSummary.setVisibility(selectedItem != null && selectedItem.getIsTrans() != 1 ||
                hideFileItems || curTagType == MyEnum.NEW_FOLDER_TYPE.RECYCLE_BIN.id ? View.GONE : View.VISIBLE);

        // Sync depends only on hasUnSyncFile, not on the folder tag or the mode.
        itemSync.setVisibility(hasUnSyncFile ? View.VISIBLE : View.GONE);

        itemMoveIn.setVisibility(curTagType == MyEnum.NEW_FOLDER_TYPE.RECYCLE_BIN.id ? View.GONE : View.VISIBLE);

        // Move-out shows only for tags of 5 or more: curTagType 4 gives GONE, 7 gives VISIBLE, and
        // the default -1 hides it.
        itemMoveOut.setVisibility(curTagType < 5 ? View.GONE : View.VISIBLE);

        itemMark.setVisibility(curTagType == MyEnum.NEW_FOLDER_TYPE.RECYCLE_BIN.id ? View.GONE : View.VISIBLE);
        itemMark.setIcon(hasUnMarked ? R.mipmap.ic_file_mark : R.mipmap.ic_file_marked);

        // Revert works the other way round from the rest: it shows only inside the recycle bin and
        // only for a single selection.
        itemRevert.setVisibility(hasMultiValue || curTagType != MyEnum.NEW_FOLDER_TYPE.RECYCLE_BIN.id ? View.GONE : View.VISIBLE);

        // Podcast also needs the source to be the EN or ZH type. If isTrans is not 1, the ||
        // short-circuits before getAudioInfo is called; otherwise getAudioInfo must return
        // non-null. Example: isTrans 1, source EN, type 1 and a tag other than the recycle bin
        // gives VISIBLE.
        itemGenePodcast.setVisibility(selectedItem != null && (selectedItem.getIsTrans() != 1 ||
                selectedItem.getAudioInfo().getSource() != MyEnum.TRANSLATE_LANGUAGE.EN.type && selectedItem.getAudioInfo().getSource() != MyEnum.TRANSLATE_LANGUAGE.ZH.type) ||
                hideFileItems || curTagType == MyEnum.NEW_FOLDER_TYPE.RECYCLE_BIN.id ? View.GONE : View.VISIBLE);

        // Applies the new content size to the window if it is currently showing.
        mPopupWindow.update();
    }

    /**
     * In folder mode only rename, delete and podcast can show. Rename here ignores curTagType,
     * while podcast reuses the selectedItem rule from changeMode.
     */
    public void changeToFolderMode(boolean hideFileItems){
        itemRename.setVisibility(hideFileItems ? View.GONE : View.VISIBLE);

        itemGenePodcast.setVisibility(selectedItem != null && (selectedItem.getIsTrans() != 1 ||
                selectedItem.getAudioInfo().getSource() != MyEnum.TRANSLATE_LANGUAGE.EN.type && selectedItem.getAudioInfo().getSource() != MyEnum.TRANSLATE_LANGUAGE.ZH.type) ||
                hideFileItems || curTagType == MyEnum.NEW_FOLDER_TYPE.RECYCLE_BIN.id ? View.GONE : View.VISIBLE);

        itemDelete.setVisibility(View.VISIBLE);

        itemShare.setVisibility(View.GONE);
        itemSync.setVisibility(View.GONE);
        itemMoveIn.setVisibility(View.GONE);
        itemMoveOut.setVisibility(View.GONE);
        itemMark.setVisibility(View.GONE);
        itemRevert.setVisibility(View.GONE);
        itemSummary.setVisibility(View.GONE);
        itemGeneTitle.setVisibility(View.GONE);

        mPopupWindow.update();
    }

    /**
     * Shows rename, move in, move out and revert, and applies setUnAble to them plus sync and
     * delete. Share, mark and the AI items keep their visibility and are not passed to setUnAble.
     */
    public void changeEnable(){
        itemRename.setVisibility(View.VISIBLE);
        itemMoveIn.setVisibility(View.VISIBLE);
        itemMoveOut.setVisibility(View.VISIBLE);
        itemRename.setVisibility(View.VISIBLE);
        itemRevert.setVisibility(View.VISIBLE);
        itemSync.setUnAble();
        itemRename.setUnAble();
        itemMoveIn.setUnAble();
        itemMoveOut.setUnAble();
        itemRevert.setUnAble();
        itemDelete.setUnAble();

        mPopupWindow.update();
    }

}
