/*
 * Collects dialog options through setters into fields, then turns them into views in one pass when
 * create() runs. Texts, visibility and input settings are fixed at that point, while the
 * listeners, dismissOnClick and the tag are read from the fields when a click happens, because the
 * click lambdas read them then. show() builds the dialog on first use and reuses it after that.
 * Every tap on the left button, right button or close icon goes through click(), which records the
 * "don't show again" tag, dismisses as configured and then calls the listener. text() turns
 * resource ids, CharSequences or any other object into displayable text.
 */
package com.nortalix.lib_base.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.nortalix.lib_base.R;

import java.util.Arrays;

/**
 * Builds the app's message dialog (layout dialog_builder): a title, a message or an input field,
 * an optional note and "don't show again" box, a close icon, and one or two buttons. Texts are
 * string resource ids or CharSequences. A button click reports which = 0 for the left button,
 * 1 for the right one and 2 for the close icon; the dialog closes before the listener runs,
 * unless setDismissOnClick(false) keeps it open (DialogUtils' input dialogs) until the listener
 * dismisses it.
 */
public class DialogBuilder {

    public interface OnConfirmClickListener {
        /**
         * id is the tapped view's id. editText is the dialog's input field, passed even when the
         * field is hidden because the dialog is not an input dialog.
         */
        void onClick(Context context, DialogBuilder builder, Dialog dialog, int which, int id, EditText editText);
    }

    /**
     * Package-private so DialogUtils can check the context before showing.
     */
    final Context context;
    /**
     * Set by create(); click() dismisses whichever dialog this field holds at that moment.
     */
    private Dialog dialog;
    /**
     * Title and the texts below are an Integer resource id, a CharSequence, another object (its
     * toString) or null, all resolved by text().
     */
    private Object title;
    private Object message;
    private Object tip;
    private Object leftText;
    private Object rightText;
    private OnConfirmClickListener leftListener;
    private OnConfirmClickListener rightListener;
    private OnConfirmClickListener closeListener;
    /**
     * On by default; DialogUtils turns it off for one-button dialogs.
     */
    private boolean showLeft = true;
    private boolean showClose;
    private boolean cancelable;
    private boolean canceledOnTouchOutside;
    /**
     * Read at click time, so changing it after create() still affects the buttons.
     */
    private boolean dismissOnClick = true;
    private boolean isEdit;
    private boolean isPassword;
    private String editText;
    private String editTextHint;
    /**
     * Only values above 0 add a length filter; -1 and 0 mean no limit.
     */
    private int maxLength = -1;
    /**
     * -1 keeps the gravity from the layout.
     */
    private int messageGravity = -1;
    /**
     * null hides the checkbox and skips any saving in click().
     */
    private String doNotShowTag;
    private boolean rightWarning;

    public DialogBuilder(Context context, boolean cancelable, boolean canceledOnTouchOutside) {
        this.context = context;
        this.cancelable = cancelable;
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    public void setTitle(Object title) {
        this.title = title;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    /**
     * Shows or hides the close icon at the top; listener runs when it is tapped.
     */
    public void setIvCancelShow(boolean show, OnConfirmClickListener listener) {
        this.showClose = show;
        this.closeListener = listener;
    }

    public void setButtons(Object leftText, Object rightText, OnConfirmClickListener leftListener, OnConfirmClickListener rightListener) {
        this.leftText = leftText;
        this.rightText = rightText;
        this.leftListener = leftListener;
        this.rightListener = rightListener;
    }

    /**
     * Two buttons; the left one only closes the dialog.
     */
    public void setButtons(Object leftText, Object rightText, OnConfirmClickListener rightListener) {
        setButtons(leftText, rightText, null, rightListener);
    }

    /**
     * Turns the dialog into an input dialog starting with text.
     */
    public void setEditText(String text) {
        // Entering edit mode hides the message text in create().
        this.isEdit = true;
        this.editText = text;
    }

    public void setEditTextHint(String hint) {
        // Setting only a hint also switches to edit mode.
        this.isEdit = true;
        this.editTextHint = hint;
    }

    void setShowLeft(boolean showLeft) {
        this.showLeft = showLeft;
    }

    void setDismissOnClick(boolean dismissOnClick) {
        this.dismissOnClick = dismissOnClick;
    }

    void setPassword(boolean password) {
        this.isPassword = password;
    }

    void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    void setMessageGravity(int gravity) {
        this.messageGravity = gravity;
    }

    void setTip(Object tip) {
        this.tip = tip;
    }

    /**
     * Shows a "don't show again" box; when it is ticked at a button click, tag is added to the
     * user's list (SPUtil "do_not_show_dialog_tags" + user id).
     */
    void setDoNotShowTag(String tag) {
        this.doNotShowTag = tag;
    }

    void setRightWarning(boolean warning) {
        this.rightWarning = warning;
    }

    public Dialog create() {
        // Each call inflates a new dialog and replaces the field, so click() works on the newest
        // one.
        dialog = new Dialog(context, R.style.BaseDialogStyle);
        View root = View.inflate(context, R.layout.dialog_builder, null);
        dialog.setContentView(root);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        Window window = dialog.getWindow();
        if (window != null) {
            // The width is 80% of the screen, truncated: a 1080px-wide screen gives 864px. The
            // height follows the content.
            window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f), ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
        }

        TextView tvTitle = root.findViewById(R.id.tv_title);
        TextView tvMessage = root.findViewById(R.id.tv_message);
        EditText etInput = root.findViewById(R.id.et_input);
        TextView tvTip = root.findViewById(R.id.tv_tip);
        CheckBox cbNotShow = root.findViewById(R.id.cb_not_show);
        ImageView ivClose = root.findViewById(R.id.iv_close);
        TextView tvLeft = root.findViewById(R.id.tv_left);
        TextView tvRight = root.findViewById(R.id.tv_right);
        View vLine = root.findViewById(R.id.v_btn_line);

        setTextOrHide(tvTitle, title);
        // In edit mode the input field takes the message's place, so the message is treated as
        // absent.
        setTextOrHide(tvMessage, isEdit ? null : message);
        if (messageGravity != -1) {
            tvMessage.setGravity(messageGravity);
        }
        setTextOrHide(tvTip, tip);
        etInput.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        if (isEdit) {
            if (isPassword) {
                // Replaces the layout's input type only when password is requested; otherwise the
                // layout's own type stays.
                etInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
            if (maxLength > 0) {
                etInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            }
            etInput.setText(editText);
            etInput.setHint(editTextHint);
            // Moves the cursor to the end of the starting text, for example to position 5 for
            // "hello".
            etInput.setSelection(etInput.getText().length());
        }
        cbNotShow.setVisibility(doNotShowTag == null ? View.GONE : View.VISIBLE);
        ivClose.setVisibility(showClose ? View.VISIBLE : View.GONE);
        // The close icon always dismisses, whatever dismissOnClick says.
        ivClose.setOnClickListener(v -> click(closeListener, 2, v, etInput, cbNotShow, true));

        CharSequence left = text(leftText);
        tvLeft.setVisibility(showLeft ? View.VISIBLE : View.GONE);
        // The divider goes with the left button, so a single right button has no stray line.
        vLine.setVisibility(showLeft ? View.VISIBLE : View.GONE);
        // A missing text or a resource id of 0 falls back to the cancel string.
        tvLeft.setText(left == null ? context.getString(R.string.cancel) : left);
        tvLeft.setOnClickListener(v -> click(leftListener, 0, v, etInput, cbNotShow, dismissOnClick));

        CharSequence right = text(rightText);
        // The right button is always visible; a missing text falls back to the sure string.
        tvRight.setText(right == null ? context.getString(R.string.sure) : right);
        if (rightWarning) {
            tvRight.setTextColor(Color.RED);
        }
        tvRight.setOnClickListener(v -> click(rightListener, 1, v, etInput, cbNotShow, dismissOnClick));
        return dialog;
    }

    /**
     * Creates only if create() has not run yet; later calls show the same dialog again.
     */
    public Dialog show() {
        if (dialog == null) {
            create();
        }
        dialog.show();
        return dialog;
    }

    private void click(OnConfirmClickListener listener, int which, View v, EditText etInput, CheckBox cbNotShow, boolean dismiss) {
        // The tag is saved on any of the three clicks, not only on confirm, as long as the box is
        // ticked.
        if (doNotShowTag != null && cbNotShow.isChecked()) {
            // The key is scoped to the current user id, for example "do_not_show_dialog_tags42"
            // for id 42. DialogUtils reads the same key.
            String key = "do_not_show_dialog_tags" + SPUtil.get(SPUtil.USER_ID, "");
            String tags = (String) SPUtil.get(key, "");
            // The stored value is a comma-separated list. With "a,b" saved and tag "c", the new
            // value is "a,b,c"; an empty value becomes just "c". A tag already in the list is not
            // added again.
            if (!Arrays.asList(tags.split(",")).contains(doNotShowTag)) {
                SPUtil.put(key, tags.isEmpty() ? doNotShowTag : tags + "," + doNotShowTag);
            }
        }
        // Without a listener every button just closes the dialog.
        if (dismiss || listener == null) {
            dialog.dismiss();
        }
        if (listener != null) {
            // The listener gets the dialog, which is already dismissed unless dismissOnClick is
            // false, so it can close the dialog itself.
            listener.onClick(context, this, dialog, which, v.getId(), etInput);
        }
    }

    private CharSequence text(Object value) {
        // A resource id of 0 counts as no text, which lets callers ask for the default button
        // text.
        if (value instanceof Integer) {
            int id = (Integer) value;
            return id == 0 ? null : context.getString(id);
        }
        return value instanceof CharSequence ? (CharSequence) value : value == null ? null : value.toString();
    }

    private void setTextOrHide(TextView view, Object value) {
        CharSequence text = text(value);
        // Both null and empty text hide the view.
        view.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
        view.setText(text);
    }
}
