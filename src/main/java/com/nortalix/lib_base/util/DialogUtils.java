/*
 * Static entry points for the app's dialogs, all tracked so they can be closed together. The many
 * public overloads fill in defaults and end in generateAndShowDialogByBuilder or configure a
 * DialogBuilder directly. Either way they pass through the private show(), which checks the
 * context, creates the dialog, records it in SHOWN and removes it when it is dismissed. The
 * loading dialog and the bottom sheet are kept in single static fields instead, each replaced when
 * a new one is needed. dismissAll empties all three.
 */
package com.nortalix.lib_base.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.nortalix.lib_base.R;
import com.nortalix.lib_base.util.DialogBuilder.OnConfirmClickListener;
import com.nortalix.lib_base.view.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The app's dialogs, all built by DialogBuilder. Titles, messages and button texts are string
 * resource ids or CharSequences. In the argument lists, showLeft shows the left (cancel) button,
 * cancelable lets back and outside touches close the dialog, and the button texts default to
 * cancel and sure. Every dialog shown here is closed by dismissAll.
 */
public class DialogUtils {
    /**
     * Holds the dialogs opened through show() until they are dismissed. The dismiss listener
     * removes each one, so the list only holds open dialogs.
     */
    private static final List<Dialog> SHOWN = new ArrayList<>();
    /**
     * At most one loading dialog; null when none is showing.
     */
    private static LoadingDialog loadingDialog;
    /**
     * One shared sheet, tied to the context it was made for; getBottomSheetDialog replaces it when
     * the context changes.
     */
    private static BottomSheetDialog bottomSheetDialog;

    public static void showLoadingDialog(Context context) {
        // The default loading text is used, and the dialog cannot be cancelled with back.
        showLoadingDialog(context, context.getString(R.string.loading), false);
    }

    public static void showLoadingDialog(Context context, String message) {
        showLoadingDialog(context, message, false);
    }

    /**
     * One loading dialog at a time: a new one replaces the one showing.
     */
    public static void showLoadingDialog(Context context, String message, boolean cancelable) {
        // Hiding first keeps only the newest loading dialog on screen.
        hideLoadingDialog();
        // Keeps whatever showDialog returns, so later hides act on that dialog.
        loadingDialog = new LoadingDialog(context).showDialog(context, message, cancelable, null);
    }

    public static void hideLoadingDialog() {
        // The field is cleared even when the dialog is no longer showing, so a stale reference is
        // never reused.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }

    /**
     * Hides the loading dialog when it belongs to context.
     */
    public static void hideLoadingDialog(Context context) {
        // Comparing unwrapped contexts lets a wrapper around an activity match that activity
        // itself.
        if (loadingDialog != null && unwrap(loadingDialog.getContext()) == unwrap(context)) {
            hideLoadingDialog();
        }
    }

    private static Context unwrap(Context context) {
        // Activity is itself a ContextWrapper, so the loop stops there instead of descending into
        // the activity's base context. For example, a ContextThemeWrapper around an activity
        // unwraps to that activity.
        while (context instanceof android.content.ContextWrapper && !(context instanceof android.app.Activity)) {
            Context base = ((android.content.ContextWrapper) context).getBaseContext();
            // Stops on a missing or self-referencing base so the loop always ends.
            if (base == null || base == context) {
                break;
            }
            context = base;
        }
        return context;
    }

    /**
     * Closes every dialog shown through this class, the loading dialog and the bottom sheet.
     */
    public static void dismissAll() {
        // Iterates over a copy because each dismiss fires the dismiss listener, which removes that
        // dialog from SHOWN during the loop.
        for (Dialog dialog : new ArrayList<>(SHOWN)) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        // Also drops entries whose dialogs were no longer showing.
        SHOWN.clear();
        hideLoadingDialog();
        if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
            bottomSheetDialog.dismiss();
        }
    }

    /**
     * The bottom sheet of context, made once per context.
     */
    public static BottomSheetDialog getBottomSheetDialog(Context context) {
        // The same sheet is returned while the unwrapped contexts match, so content set earlier
        // may still be attached.
        if (bottomSheetDialog == null || unwrap(bottomSheetDialog.getContext()) != unwrap(context)) {
            // A sheet of a finishing or destroyed screen goes with its window; dismissing one whose
            // window is gone would throw.
            if (bottomSheetDialog != null && bottomSheetDialog.isShowing()
                    && BaseAppUtils.isContextExisted(unwrap(bottomSheetDialog.getContext()))) {
                bottomSheetDialog.dismiss();
            }
            // The new sheet belongs to the caller's context.
            bottomSheetDialog = new BottomSheetDialog(context);
        }
        return bottomSheetDialog;
    }

    /**
     * Shows view in the bottom sheet of context, with the sheet's own background cleared, and
     * returns the sheet.
     */
    public static BottomSheetDialog showBottomSheetDialog(Context context, View view) {
        BottomSheetDialog dialog = getBottomSheetDialog(context);
        // A view that already has a parent cannot be set as content, so a view reused from an
        // earlier sheet is detached first.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        dialog.setContentView(view);
        LayoutUtil.setBottomSheetDialogBgColor(context, view);
        dialog.show();
        return dialog;
    }

    /**
     * The most general form: besides the usual arguments, showClose shows the close icon,
     * messageGravity (-1 for the default) aligns the message, doNotShowTag (or null) adds the
     * "don't show again" box, and tip (or null) is a note under the message.
     */
    public static void generateAndShowDialogByBuilder(Context context, Object title, Object message,
                                                      OnConfirmClickListener leftListener, OnConfirmClickListener rightListener,
                                                      boolean showLeft, boolean cancelable, boolean showClose,
                                                      Object leftText, Object rightText, int messageGravity,
                                                      String doNotShowTag, Object tip) {
        // Same per-user key and comma list that DialogBuilder writes. If the tag is listed,
        // nothing is shown and no listener runs.
        if (doNotShowTag != null && Arrays.asList(((String) SPUtil.get("do_not_show_dialog_tags" + SPUtil.get(SPUtil.USER_ID, ""), "")).split(",")).contains(doNotShowTag)) {
            return;
        }
        // One flag controls both back-cancel and outside-touch cancel.
        DialogBuilder builder = new DialogBuilder(context, cancelable, cancelable);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setButtons(leftText, rightText, leftListener, rightListener);
        builder.setShowLeft(showLeft);
        // The close icon has no listener of its own, so tapping it only dismisses.
        builder.setIvCancelShow(showClose, null);
        builder.setMessageGravity(messageGravity);
        builder.setDoNotShowTag(doNotShowTag);
        builder.setTip(tip);
        show(builder);
    }

    private static Dialog show(DialogBuilder builder) {
        // Returns null without showing when BaseAppUtils.isContextExisted rejects the builder's
        // context, so callers must handle null.
        if (!BaseAppUtils.isContextExisted(builder.context)) {
            return null;
        }
        Dialog dialog = builder.create();
        SHOWN.add(dialog);
        // The listener is set before show() so that every way of closing, including back and
        // dismissAll, removes the dialog from the list.
        dialog.setOnDismissListener(d -> SHOWN.remove(dialog));
        dialog.show();
        return dialog;
    }

    public static void showDialogWithBtnIds(Context context, Object title, Object message,
                                            OnConfirmClickListener leftListener, OnConfirmClickListener rightListener) {
        // Both buttons are shown, the dialog is cancelable, and the texts are cancel and sure.
        showDialogWithBtnIds(context, title, message, leftListener, rightListener, true, true, R.string.cancel, R.string.sure);
    }

    public static void showDialogWithBtnIds(Context context, Object title, Object message,
                                            OnConfirmClickListener leftListener, OnConfirmClickListener rightListener,
                                            boolean showLeft, boolean cancelable, Object leftText, Object rightText) {
        // No close icon, default gravity, no tag and no tip.
        generateAndShowDialogByBuilder(context, title, message, leftListener, rightListener, showLeft, cancelable, false,
                leftText, rightText, -1, null, null);
    }

    /**
     * With the close icon (showClose); dismissOnClick false keeps the dialog open after a button.
     */
    public static void showDialogWithBtnIds(Context context, Object title, Object message,
                                            OnConfirmClickListener leftListener, OnConfirmClickListener rightListener,
                                            boolean showLeft, boolean cancelable, boolean showClose,
                                            Object leftText, Object rightText, boolean dismissOnClick) {
        DialogBuilder builder = new DialogBuilder(context, cancelable, cancelable);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setButtons(leftText, rightText, leftListener, rightListener);
        builder.setShowLeft(showLeft);
        // Even with dismissOnClick false, a button whose listener is null still closes the dialog,
        // because click() dismisses when there is no listener.
        builder.setIvCancelShow(showClose, null);
        builder.setDismissOnClick(dismissOnClick);
        show(builder);
    }

    public static void showDialogWithBtnIdsAndTag(Context context, Object title, Object message,
                                                  OnConfirmClickListener leftListener, OnConfirmClickListener rightListener,
                                                  boolean showLeft, boolean cancelable, Object leftText, Object rightText, String tag) {
        // The tag both suppresses the dialog when already saved and adds the "don't show again"
        // box.
        generateAndShowDialogByBuilder(context, title, message, leftListener, rightListener, showLeft, cancelable, false,
                leftText, rightText, -1, tag, null);
    }

    public static void showDialogWithDefBtn(Context context, Object title, Object message,
                                            OnConfirmClickListener leftListener, OnConfirmClickListener rightListener,
                                            boolean showLeft, boolean cancelable) {
        // The default texts are cancel and sure.
        showDialogWithBtnIds(context, title, message, leftListener, rightListener, showLeft, cancelable, R.string.cancel, R.string.sure);
    }

    public static void showDialogWithDefBtnAndSingleListener(Context context, Object title, Object message,
                                                             OnConfirmClickListener listener, boolean showLeft, boolean cancelable) {
        // The left button has no listener, so it only closes the dialog.
        showDialogWithDefBtn(context, title, message, null, listener, showLeft, cancelable);
    }

    public static void showMsg(Context context, Object title, Object message, OnConfirmClickListener listener, boolean showLeft) {
        // This overload is always cancelable.
        showDialogWithDefBtn(context, title, message, null, listener, showLeft, true);
    }

    public static void showMsg(Context context, Object title, Object message, OnConfirmClickListener listener,
                               boolean showLeft, boolean cancelable) {
        showDialogWithDefBtn(context, title, message, null, listener, showLeft, cancelable);
    }

    public static void showMsg(Context context, Object title, Object message, OnConfirmClickListener leftListener,
                               OnConfirmClickListener rightListener, boolean showLeft) {
        // Cancelable by default, with both listeners passed through.
        showDialogWithDefBtn(context, title, message, leftListener, rightListener, showLeft, true);
    }

    public static void showMsg(Context context, Object title, Object message, OnConfirmClickListener leftListener,
                               OnConfirmClickListener rightListener, boolean showLeft, boolean cancelable) {
        showDialogWithDefBtn(context, title, message, leftListener, rightListener, showLeft, cancelable);
    }

    public static void showMsg(Context context, Object title, Object message, OnConfirmClickListener leftListener,
                               OnConfirmClickListener rightListener, boolean showLeft, boolean cancelable,
                               Object leftText, Object rightText) {
        // Passes the custom button texts straight through.
        showDialogWithBtnIds(context, title, message, leftListener, rightListener, showLeft, cancelable, leftText, rightText);
    }

    /**
     * No title; the texts come confirm first, then cancel.
     */
    public static void showMsgNoTitle(Context context, Object message, OnConfirmClickListener leftListener,
                                      OnConfirmClickListener rightListener, boolean showLeft, Object rightText, Object leftText) {
        // Cancelable by default.
        showMsgNoTitle(context, message, leftListener, rightListener, showLeft, rightText, leftText, true);
    }

    public static void showMsgNoTitle(Context context, Object message, OnConfirmClickListener leftListener,
                                      OnConfirmClickListener rightListener, boolean showLeft, Object rightText,
                                      Object leftText, boolean cancelable) {
        // A null title hides the title view. The texts are reordered into left and right for the
        // builder.
        showDialogWithBtnIds(context, null, message, leftListener, rightListener, showLeft, cancelable, leftText, rightText);
    }

    /**
     * A message without buttons; it stays until dismissAll (or back, when cancelable).
     */
    public static void showMsgNoBtn(Context context, Object title, Object message, boolean cancelable) {
        DialogBuilder builder = new DialogBuilder(context, cancelable, cancelable);
        builder.setTitle(title);
        builder.setMessage(message);
        // Hides the left button so only the right one would remain before the row is hidden.
        builder.setShowLeft(false);
        Dialog dialog = show(builder);
        if (dialog != null) {
            // The whole button row is hidden after showing, so the dialog can only close by back
            // or an outside touch when cancelable, or by dismissAll. A null dialog, meaning the
            // context was rejected, is skipped.
            dialog.findViewById(R.id.ll_buttons).setVisibility(View.GONE);
        }
    }

    /**
     * A message alone with one button, aligned by gravity.
     */
    public static void showSureWithGravityBtnIds(Context context, CharSequence message, int gravity, Object sureText, boolean cancelable) {
        // Only the right button shows. Its listener is null, so it just closes the dialog; a null
        // sureText falls back to the sure string.
        generateAndShowDialogByBuilder(context, null, message, null, null, false, cancelable, false,
                null, sureText, gravity, null, null);
    }

    /**
     * Like showDialogWithBtnIds; style 1 draws the right (delete) button in red.
     */
    public static void showDeleteDialog(Context context, Object title, Object message,
                                        OnConfirmClickListener leftListener, OnConfirmClickListener rightListener,
                                        boolean showLeft, boolean cancelable, Object leftText, Object rightText, int style) {
        DialogBuilder builder = new DialogBuilder(context, cancelable, cancelable);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setButtons(leftText, rightText, leftListener, rightListener);
        builder.setShowLeft(showLeft);
        // Any style other than 1 keeps the right button's normal colour.
        builder.setRightWarning(style == 1);
        show(builder);
    }

    /**
     * An input dialog starting with text. The buttons do not close it: the listeners get the
     * input field and dismiss the dialog themselves.
     */
    public static void showEditDialog(Context context, Object title, boolean isPassword, String text, String hint,
                                      Object confirmText, Object cancelText, OnConfirmClickListener confirmListener,
                                      OnConfirmClickListener cancelListener, boolean cancelable) {
        // -1 means no length limit.
        showEditDialog(context, title, isPassword, text, hint, confirmText, cancelText, confirmListener, cancelListener, cancelable, -1);
    }

    public static void showEditDialog(Context context, Object title, boolean isPassword, String text, String hint,
                                      Object confirmText, Object cancelText, OnConfirmClickListener confirmListener,
                                      OnConfirmClickListener cancelListener, boolean cancelable, int maxLength) {
        DialogBuilder builder = new DialogBuilder(context, cancelable, cancelable);
        builder.setTitle(title);
        builder.setEditText(text);
        builder.setEditTextHint(hint);
        builder.setPassword(isPassword);
        builder.setMaxLength(maxLength);
        // Cancel goes on the left and confirm on the right, so listeners see which = 0 for cancel
        // and 1 for confirm.
        builder.setButtons(cancelText, confirmText, cancelListener, confirmListener);
        // Only buttons with a listener stay open; a null listener still closes the dialog in
        // click().
        builder.setDismissOnClick(false);
        show(builder);
    }
}
