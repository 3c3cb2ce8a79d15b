/*
 * Declares the abstract binding for the item_memo_select_audio_list_layout_binding layout. It
 * exposes a container, four text views and two image views. It keeps an AudioListBean model that
 * subclasses apply to those views through setXmlmodel. Every inflate and bind overload supplies
 * the default binding component where none is given. Each then passes this layout id to
 * ViewDataBinding, which returns the concrete subclass.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortalix.common.model.AudioListBean;
import com.nortalix.jvc.R;

public abstract class ItemMemoSelectAudioListLayoutBindingBinding extends ViewDataBinding {

    public final ConstraintLayout cl;

    public final TextView itemInfoAddress;

    public final TextView itemInfoDuration;

    public final TextView itemInfoTv;

    public final TextView itemName;

    public final ImageView ivCloud;

    public final ImageView ivMore;

    /**
     * Written by the subclass's setXmlmodel and returned as stored by getXmlmodel; it is null
     * until a model is assigned.
     */
    @Bindable
    protected AudioListBean mXmlmodel;

    protected ItemMemoSelectAudioListLayoutBindingBinding(Object _bindingComponent, View _root, int _localFieldCount
     ,final ConstraintLayout cl
     ,final TextView itemInfoAddress
     ,final TextView itemInfoDuration
     ,final TextView itemInfoTv
     ,final TextView itemName
     ,final ImageView ivCloud
     ,final ImageView ivMore
) {
        // The local field count tells the base class how many observable fields the subclass
        // watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.cl = cl;
        this.itemInfoAddress = itemInfoAddress;
        this.itemInfoDuration = itemInfoDuration;
        this.itemInfoTv = itemInfoTv;
        this.itemName = itemName;
        this.ivCloud = ivCloud;
        this.ivMore = ivMore;
    }

    /**
     * Subclasses implement this to store the model and schedule the views to refresh.
     */
    public abstract void setXmlmodel(@Nullable AudioListBean Xmlmodel);
    @Nullable
    public AudioListBean getXmlmodel() {
        return mXmlmodel;
    }

    @NonNull
    public static ItemMemoSelectAudioListLayoutBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component, so ordinary callers need no component
        // of their own.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMemoSelectAudioListLayoutBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                     @Nullable Object bindingComponent) {
        // The cast holds only because the layout inflated is
        // item_memo_select_audio_list_layout_binding.
        return (ItemMemoSelectAudioListLayoutBindingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_memo_select_audio_list_layout_binding, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemMemoSelectAudioListLayoutBindingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMemoSelectAudioListLayoutBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Uses a null parent and attachToRoot false, so the caller must add the returned root view
        // to a parent.
        return (ItemMemoSelectAudioListLayoutBindingBinding)ViewDataBinding.<ItemMemoSelectAudioListLayoutBindingBinding>inflateInternal(inflater, R.layout.item_memo_select_audio_list_layout_binding, null, false, bindingComponent);
    }
    @NonNull
    public static ItemMemoSelectAudioListLayoutBindingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMemoSelectAudioListLayoutBindingBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view that is already inflated, choosing the binding type by this layout id.
        return (ItemMemoSelectAudioListLayoutBindingBinding)bind(bindingComponent, view, R.layout.item_memo_select_audio_list_layout_binding);
    }
}
