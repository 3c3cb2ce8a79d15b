/*
 * Declares typed references to the views of the activity_ai_voice_chat layout and three bindable
 * variables: showMode, isAsking and state. Subclasses implement the setters, and the getters
 * return the last stored values. The static inflate and bind factories create or attach a binding
 * for that layout; the overloads without a component argument pass the default component.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalix.jvc.R;
import com.nortalix.lib_common_ui.SettingTileView;

public abstract class ActivityAiVoiceChatBinding extends ViewDataBinding {
    /**
     * Each view field is final and is assigned once in the constructor from the argument of the
     * same name.
     */
    @NonNull
    public final ConstraintLayout clParent;
    @NonNull
    public final ImageView ivAction;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivFemaleVoice;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final ImageView ivMaleVoice;
    @NonNull
    public final ImageView ivMore;
    @NonNull
    public final ImageView ivMute;
    @NonNull
    public final ImageView ivPower;
    @NonNull
    public final ImageView ivSubtitle;
    @NonNull
    public final ImageView ivVoice;
    @NonNull
    public final ImageView ivVoiceMe;
    @NonNull
    public final LinearLayout llFemaleVoice;
    @NonNull
    public final LinearLayout llMaleVoice;
    @NonNull
    public final LinearLayout llSettings;
    @NonNull
    public final LinearLayout llState;
    @NonNull
    public final LinearLayout llSubtitle;
    @NonNull
    public final RelativeLayout rlBar;
    @NonNull
    public final RecyclerView rvChat;
    @NonNull
    public final SettingTileView stvExit;
    @NonNull
    public final SettingTileView stvExitCommand;
    @NonNull
    public final SettingTileView stvReport;
    @NonNull
    public final SettingTileView stvVoiceType;
    @NonNull
    public final SettingTileView stvWelcome;
    @NonNull
    public final TextView tvAction;
    @NonNull
    public final TextView tvFemaleVoice;
    @NonNull
    public final TextView tvMaleVoice;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View vIconBg;
    @NonNull
    public final View vVoice;
    /**
     * The variables are boxed so they can hold null; each getter returns the field as it is,
     * without any conversion.
     */
    @Bindable
    protected Integer mShowMode;
    @Bindable
    protected Boolean mIsAsking;
    @Bindable
    protected Integer mState;

    /**
     * The base constructor gets the binding component, the root view and the count of observable
     * local fields; each view argument is then stored in its matching field.
     */
    protected ActivityAiVoiceChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clParent, ImageView ivAction, ImageView ivBack,
            ImageView ivFemaleVoice, ImageView ivIcon, ImageView ivMaleVoice,
            ImageView ivMore, ImageView ivMute, ImageView ivPower, ImageView ivSubtitle,
            ImageView ivVoice, ImageView ivVoiceMe, LinearLayout llFemaleVoice,
            LinearLayout llMaleVoice, LinearLayout llSettings, LinearLayout llState,
            LinearLayout llSubtitle, RelativeLayout rlBar, RecyclerView rvChat,
            SettingTileView stvExit, SettingTileView stvExitCommand, SettingTileView stvReport,
            SettingTileView stvVoiceType, SettingTileView stvWelcome, TextView tvAction,
            TextView tvFemaleVoice, TextView tvMaleVoice, TextView tvTitle, View vIconBg,
            View vVoice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clParent = clParent;
        this.ivAction = ivAction;
        this.ivBack = ivBack;
        this.ivFemaleVoice = ivFemaleVoice;
        this.ivIcon = ivIcon;
        this.ivMaleVoice = ivMaleVoice;
        this.ivMore = ivMore;
        this.ivMute = ivMute;
        this.ivPower = ivPower;
        this.ivSubtitle = ivSubtitle;
        this.ivVoice = ivVoice;
        this.ivVoiceMe = ivVoiceMe;
        this.llFemaleVoice = llFemaleVoice;
        this.llMaleVoice = llMaleVoice;
        this.llSettings = llSettings;
        this.llState = llState;
        this.llSubtitle = llSubtitle;
        this.rlBar = rlBar;
        this.rvChat = rvChat;
        this.stvExit = stvExit;
        this.stvExitCommand = stvExitCommand;
        this.stvReport = stvReport;
        this.stvVoiceType = stvVoiceType;
        this.stvWelcome = stvWelcome;
        this.tvAction = tvAction;
        this.tvFemaleVoice = tvFemaleVoice;
        this.tvMaleVoice = tvMaleVoice;
        this.tvTitle = tvTitle;
        this.vIconBg = vIconBg;
        this.vVoice = vVoice;
    }

    /**
     * In the implementation, this value controls the visibility of the header and settings views.
     */
    public abstract void setShowMode(@Nullable Integer showMode);

    @Nullable
    public Integer getShowMode() {
        return mShowMode;
    }

    /**
     * In the implementation, setting this only stores the value; no view is updated from it.
     */
    public abstract void setIsAsking(@Nullable Boolean isAsking);

    @Nullable
    public Boolean getIsAsking() {
        return mIsAsking;
    }

    /**
     * Like isAsking, in the implementation setting this only stores the value.
     */
    public abstract void setState(@Nullable Integer state);

    @Nullable
    public Integer getState() {
        return mState;
    }

    /**
     * Follows LayoutInflater rules: with attachToRoot true the layout is added to root, otherwise
     * root only supplies layout parameters.
     */
    @NonNull
    public static ActivityAiVoiceChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAiVoiceChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_ai_voice_chat and returns the binding created for it with the
        // given component.
        return ViewDataBinding.<ActivityAiVoiceChatBinding>inflateInternal(inflater, R.layout.activity_ai_voice_chat, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAiVoiceChatBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root view gets no parent-supplied layout parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAiVoiceChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root with attachToRoot false means the caller must add the returned root view to
        // a parent.
        return ViewDataBinding.<ActivityAiVoiceChatBinding>inflateInternal(inflater, R.layout.activity_ai_voice_chat, null, false, component);
    }

    /**
     * For a view that was already inflated from activity_ai_voice_chat; the call goes to the
     * component overload with the default component.
     */
    @NonNull
    public static ActivityAiVoiceChatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAiVoiceChatBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The result is cast to this type, so the view must come from the matching layout.
        return (ActivityAiVoiceChatBinding)bind(component, view, R.layout.activity_ai_voice_chat);
    }
}
