/*
 * Declares the binding type for the audio list item layout. It exposes that layout's views as
 * public final fields and holds one AudioListBean model, which a concrete subclass turns into view
 * state. Callers get an instance through the static inflate or bind methods, and each of these
 * resolves against R.layout.item_audio_list_layout_binding. The overloads without a component pass
 * DataBindingUtil's default component on to the deprecated ones. After creation, setXmlmodel
 * stores the model and schedules a view update, and getXmlmodel hands back the stored model, which
 * is null until one is set.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortalix.common.model.AudioListBean;
import com.nortalix.jvc.R;
import com.nortalix.lib_common_ui.CircularProgressView;

public abstract class ItemAudioListLayoutBindingBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout cl;

    @NonNull
    public final ConstraintLayout clBottom;

    @NonNull
    public final ConstraintLayout clTop;

    @NonNull
    public final TextView itemInfoAddress;

    @NonNull
    public final TextView itemInfoDuration;

    @NonNull
    public final TextView itemInfoTv;

    @NonNull
    public final TextView itemName;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final ImageView ivStart;

    @NonNull
    public final CircularProgressView progressCircular;

    @NonNull
    public final SeekBar seekbar;

    @NonNull
    public final TextView tvEndtime;

    @NonNull
    public final TextView tvStarttime;

    @NonNull
    public final TextView tvUploadState;

    /**
     * The concrete binding pass reads this model; it stays null until setXmlmodel stores one.
     */
    @Bindable
    protected AudioListBean mXmlmodel;

    /**
     * The view arguments must already be the views found in the inflated layout, and they are
     * stored unchanged; _localFieldCount goes straight to ViewDataBinding.
     */
    protected ItemAudioListLayoutBindingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout cl, ConstraintLayout clBottom, ConstraintLayout clTop,
        TextView itemInfoAddress, TextView itemInfoDuration, TextView itemInfoTv, TextView itemName,
        ImageView ivMore, ImageView ivStart, CircularProgressView progressCircular, SeekBar seekbar,
        TextView tvEndtime, TextView tvStarttime, TextView tvUploadState) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cl = cl;
        this.clBottom = clBottom;
        this.clTop = clTop;
        this.itemInfoAddress = itemInfoAddress;
        this.itemInfoDuration = itemInfoDuration;
        this.itemInfoTv = itemInfoTv;
        this.itemName = itemName;
        this.ivMore = ivMore;
        this.ivStart = ivStart;
        this.progressCircular = progressCircular;
        this.seekbar = seekbar;
        this.tvEndtime = tvEndtime;
        this.tvStarttime = tvStarttime;
        this.tvUploadState = tvUploadState;
    }

    /**
     * The implementation in this package stores the model, marks it dirty and requests a rebind;
     * null is accepted.
     */
    public abstract void setXmlmodel(@Nullable AudioListBean xmlmodel);

    @Nullable
    public AudioListBean getXmlmodel() {
        return mXmlmodel;
    }

    /**
     * attachToRoot follows LayoutInflater: when true the inflated item is added to root, and when
     * false root only supplies layout parameters.
     */
    @NonNull
    public static ItemAudioListLayoutBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Shared path for the inflate overloads that take a parent; component is handed to the binding
     * and may be null.
     */
    @NonNull
    @Deprecated
    public static ItemAudioListLayoutBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemAudioListLayoutBindingBinding>inflateInternal(inflater, R.layout.item_audio_list_layout_binding, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attachment, so the root view has no layout parameters until
     * it is added to a container.
     */
    @NonNull
    public static ItemAudioListLayoutBindingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemAudioListLayoutBindingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ItemAudioListLayoutBindingBinding>inflateInternal(inflater, R.layout.item_audio_list_layout_binding, null, false, component);
    }

    /**
     * Expects the root view of an already inflated item_audio_list_layout_binding layout; the
     * result is cast to this type.
     */
    @NonNull
    public static ItemAudioListLayoutBindingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemAudioListLayoutBindingBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemAudioListLayoutBindingBinding)bind(component, view, R.layout.item_audio_list_layout_binding);
    }
}
