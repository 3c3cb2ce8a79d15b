/*
 * Wraps the memo-info layout so callers reach its children through typed final fields instead of
 * repeated lookups. Either inflate overload inflates the layout and passes the root to bind. bind
 * resolves each required child by ID, then hands them and the root to the private constructor, and
 * it can also be called on a view inflated elsewhere. Construction is all-or-nothing: if any child
 * is absent, bind throws before an instance exists, so every field of a built binding refers to a
 * real view. The instance keeps no other state.
 */
package com.nortalix.memo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortalix.memo.R;

/**
 * Final, with a private constructor, so bind is the only way to obtain an instance and the field
 * set cannot be extended.
 */
public final class ViewMemoInfoBinding implements ViewBinding {
    /**
     * Root of the layout, exposed only through getRoot; bind casts the supplied view to
     * ConstraintLayout, so the layout's top element must be one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field holds the descendant found under the matching R.id in bind; the declared
     * type must fit the view's class in the layout, or bind fails with a ClassCastException.
     */
    @NonNull
    public final TextView dialogColor;

    @NonNull
    public final EditText dialogEtContent;

    @NonNull
    public final ImageView dialogIvHorn;

    @NonNull
    public final TextView dialogNo;

    @NonNull
    public final TextView dialogNotic;

    @NonNull
    public final TextView dialogNoticDate;

    @NonNull
    public final TextView dialogOk;

    @NonNull
    public final TextView dialogRecordDuration;

    @NonNull
    public final TextView dialogTitle;

    /**
     * Declared as plain View, so any view class carrying this ID is accepted with no cast failure.
     */
    @NonNull
    public final View lineColor;

    @NonNull
    public final View lineContent;

    @NonNull
    public final LinearLayout llDialogColor;

    @NonNull
    public final LinearLayout llDialogEtContent;

    @NonNull
    public final LinearLayout llDialogNotic;

    @NonNull
    public final LinearLayout llNoteDate;

    @NonNull
    public final LinearLayout llSyncCalendar;

    @NonNull
    public final LinearLayout llyBack;

    @NonNull
    public final TextView priorityText;

    @NonNull
    public final LinearLayout rlBtn;

    @NonNull
    public final Switch switchNotic;

    @NonNull
    public final Switch switchNoticDate;

    @NonNull
    public final TextView syncCalendarText;

    @NonNull
    public final TextView textBack;

    /**
     * A ConstraintLayout nested below the root and distinct from rootView; it is looked up by its
     * own ID like every other child.
     */
    @NonNull
    public final ConstraintLayout titleView;

    @NonNull
    public final TextView tvTitle;

    /**
     * Reached only from bind, which passes only views it has already checked for null; the
     * arguments are stored as given, with no further checks.
     */
    private ViewMemoInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dialogColor,
            @NonNull EditText dialogEtContent, @NonNull ImageView dialogIvHorn, @NonNull TextView dialogNo,
            @NonNull TextView dialogNotic, @NonNull TextView dialogNoticDate, @NonNull TextView dialogOk,
            @NonNull TextView dialogRecordDuration, @NonNull TextView dialogTitle, @NonNull View lineColor,
            @NonNull View lineContent, @NonNull LinearLayout llDialogColor, @NonNull LinearLayout llDialogEtContent,
            @NonNull LinearLayout llDialogNotic, @NonNull LinearLayout llNoteDate,
            @NonNull LinearLayout llSyncCalendar, @NonNull LinearLayout llyBack, @NonNull TextView priorityText,
            @NonNull LinearLayout rlBtn, @NonNull Switch switchNotic, @NonNull Switch switchNoticDate,
            @NonNull TextView syncCalendarText, @NonNull TextView textBack, @NonNull ConstraintLayout titleView,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.dialogColor = dialogColor;
        this.dialogEtContent = dialogEtContent;
        this.dialogIvHorn = dialogIvHorn;
        this.dialogNo = dialogNo;
        this.dialogNotic = dialogNotic;
        this.dialogNoticDate = dialogNoticDate;
        this.dialogOk = dialogOk;
        this.dialogRecordDuration = dialogRecordDuration;
        this.dialogTitle = dialogTitle;
        this.lineColor = lineColor;
        this.lineContent = lineContent;
        this.llDialogColor = llDialogColor;
        this.llDialogEtContent = llDialogEtContent;
        this.llDialogNotic = llDialogNotic;
        this.llNoteDate = llNoteDate;
        this.llSyncCalendar = llSyncCalendar;
        this.llyBack = llyBack;
        this.priorityText = priorityText;
        this.rlBtn = rlBtn;
        this.switchNotic = switchNotic;
        this.switchNoticDate = switchNoticDate;
        this.syncCalendarText = syncCalendarText;
        this.textBack = textBack;
        this.titleView = titleView;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the exact view handed to bind; when inflate was called without attaching, the caller
     * must add this view to a parent or set it as content.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater cannot build layout params, so the root element's layout_
     * attributes are ignored and the root is left detached.
     */
    @NonNull
    public static ViewMemoInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes parent to the inflater only so the root gets layout params suited to that parent, but
     * always with attachToRoot false and attaching by hand afterwards. When attachToParent is
     * true, parent must be non-null or addView throws a NullPointerException.
     */
    @NonNull
    public static ViewMemoInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_memo_info, parent, false);
        // Attaching here, rather than through the inflater, keeps root as the layout's own root
        // view; the inflater would otherwise return the parent, and bind's cast and lookups need
        // the layout root.
        if (attachToParent) {
            parent.addView(root);
        }
        // The ID checks run after any addView, so if a child is missing the root is already in
        // parent when bind throws.
        return bind(root);
    }

    /**
     * Works on any view whose subtree holds all the required IDs; rootView itself must also be a
     * ConstraintLayout because of the cast before construction.
     */
    @NonNull
    public static ViewMemoInfoBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing ID is reported.
        int id;
        // The labeled block gives every failed lookup one shared exit. id is reassigned just
        // before each lookup, so after a break it still holds the ID whose lookup returned null.
        missingId: {
            id = R.id.dialog_color;
            // findChildViewById returns null when no descendant has the ID. The generic result is
            // cast to TextView on assignment, so a view of another class throws ClassCastException
            // here instead of yielding null.
            TextView dialogColor = ViewBindings.findChildViewById(rootView, id);
            if (dialogColor == null) {
                break missingId;
            }

            id = R.id.dialog_et_content;
            EditText dialogEtContent = ViewBindings.findChildViewById(rootView, id);
            if (dialogEtContent == null) {
                break missingId;
            }

            id = R.id.dialog_iv_horn;
            ImageView dialogIvHorn = ViewBindings.findChildViewById(rootView, id);
            if (dialogIvHorn == null) {
                break missingId;
            }

            id = R.id.dialog_no;
            TextView dialogNo = ViewBindings.findChildViewById(rootView, id);
            if (dialogNo == null) {
                break missingId;
            }

            id = R.id.dialog_notic;
            TextView dialogNotic = ViewBindings.findChildViewById(rootView, id);
            if (dialogNotic == null) {
                break missingId;
            }

            id = R.id.dialog_notic_date;
            TextView dialogNoticDate = ViewBindings.findChildViewById(rootView, id);
            if (dialogNoticDate == null) {
                break missingId;
            }

            // For example, if the layout lacks dialog_ok, the six lookups above succeed, id
            // becomes R.id.dialog_ok, this lookup returns null, and control leaves the block
            // carrying that ID.
            id = R.id.dialog_ok;
            TextView dialogOk = ViewBindings.findChildViewById(rootView, id);
            if (dialogOk == null) {
                break missingId;
            }

            id = R.id.dialog_record_duration;
            TextView dialogRecordDuration = ViewBindings.findChildViewById(rootView, id);
            if (dialogRecordDuration == null) {
                break missingId;
            }

            id = R.id.dialog_title;
            TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (dialogTitle == null) {
                break missingId;
            }

            id = R.id.line_color;
            // Typed as View, so this lookup can fail only on absence, never on class.
            View lineColor = ViewBindings.findChildViewById(rootView, id);
            if (lineColor == null) {
                break missingId;
            }

            id = R.id.line_content;
            View lineContent = ViewBindings.findChildViewById(rootView, id);
            if (lineContent == null) {
                break missingId;
            }

            id = R.id.ll_dialog_color;
            LinearLayout llDialogColor = ViewBindings.findChildViewById(rootView, id);
            if (llDialogColor == null) {
                break missingId;
            }

            id = R.id.ll_dialog_et_content;
            LinearLayout llDialogEtContent = ViewBindings.findChildViewById(rootView, id);
            if (llDialogEtContent == null) {
                break missingId;
            }

            id = R.id.ll_dialog_notic;
            LinearLayout llDialogNotic = ViewBindings.findChildViewById(rootView, id);
            if (llDialogNotic == null) {
                break missingId;
            }

            id = R.id.ll_note_date;
            LinearLayout llNoteDate = ViewBindings.findChildViewById(rootView, id);
            if (llNoteDate == null) {
                break missingId;
            }

            id = R.id.ll_sync_calendar;
            LinearLayout llSyncCalendar = ViewBindings.findChildViewById(rootView, id);
            if (llSyncCalendar == null) {
                break missingId;
            }

            id = R.id.lly_back;
            LinearLayout llyBack = ViewBindings.findChildViewById(rootView, id);
            if (llyBack == null) {
                break missingId;
            }

            id = R.id.priority_text;
            TextView priorityText = ViewBindings.findChildViewById(rootView, id);
            if (priorityText == null) {
                break missingId;
            }

            id = R.id.rl_btn;
            LinearLayout rlBtn = ViewBindings.findChildViewById(rootView, id);
            if (rlBtn == null) {
                break missingId;
            }

            id = R.id.switch_notic;
            Switch switchNotic = ViewBindings.findChildViewById(rootView, id);
            if (switchNotic == null) {
                break missingId;
            }

            id = R.id.switch_notic_date;
            Switch switchNoticDate = ViewBindings.findChildViewById(rootView, id);
            if (switchNoticDate == null) {
                break missingId;
            }

            id = R.id.sync_calendar_text;
            TextView syncCalendarText = ViewBindings.findChildViewById(rootView, id);
            if (syncCalendarText == null) {
                break missingId;
            }

            id = R.id.textBack;
            TextView textBack = ViewBindings.findChildViewById(rootView, id);
            if (textBack == null) {
                break missingId;
            }

            id = R.id.title_view;
            // Only this view's subtree is not searched separately; its own children must still be
            // found from rootView by their IDs.
            ConstraintLayout titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all 25 lookups succeeded. The cast still throws ClassCastException
            // if rootView is not a ConstraintLayout, even though every child was found.
            return new ViewMemoInfoBinding((ConstraintLayout) rootView, dialogColor, dialogEtContent, dialogIvHorn,
                    dialogNo, dialogNotic, dialogNoticDate, dialogOk, dialogRecordDuration, dialogTitle, lineColor,
                    lineContent, llDialogColor, llDialogEtContent, llDialogNotic, llNoteDate, llSyncCalendar, llyBack,
                    priorityText, rlBtn, switchNotic, switchNoticDate, syncCalendarText, textBack, titleView, tvTitle);
        }
        // Only reached through a break. getResourceName turns the numeric ID into its
        // package:type/entry name for the message, and throws Resources.NotFoundException if
        // rootView's resources do not know the ID.
        String missingId = rootView.getResources().getResourceName(id);
        // The missing child fails here at bind time, with its ID named, rather than surfacing
        // later as a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
