/*
 * Declares the abstract binding for the item_label layout. It holds public references to the
 * layout's six views and the Label model field. Its static inflate and bind methods pass the
 * layout id and a binding component to ViewDataBinding, which returns a concrete subclass. That
 * subclass implements setXmlmodel and writes the model's values into the views.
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

import com.nortalix.common.model.Label;
import com.nortalix.jvc.R;

public abstract class ItemLabelBinding extends ViewDataBinding {

    public final ConstraintLayout clCenter;

    public final ImageView iv;

    public final TextView tvDel;

    public final TextView tvEdit;

    public final TextView tvName;

    public final TextView tvTime;

    /**
     * Holds the model last set through setXmlmodel; getXmlmodel returns it as stored and gives
     * null until a model is set.
     */
    @Bindable
    protected Label mXmlmodel;

    protected ItemLabelBinding(Object _bindingComponent, View _root, int _localFieldCount
     ,final ConstraintLayout clCenter
     ,final ImageView iv
     ,final TextView tvDel
     ,final TextView tvEdit
     ,final TextView tvName
     ,final TextView tvTime
) {
        // _localFieldCount tells the base class how many observable fields the subclass watches
        // for changes.
        super(_bindingComponent, _root, _localFieldCount);
        this.clCenter = clCenter;
        this.iv = iv;
        this.tvDel = tvDel;
        this.tvEdit = tvEdit;
        this.tvName = tvName;
        this.tvTime = tvTime;
    }

    public abstract void setXmlmodel(@Nullable Label Xmlmodel);
    @Nullable
    public Label getXmlmodel() {
        return mXmlmodel;
    }

    @NonNull
    public static ItemLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil, so callers need no component of
        // their own.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                     @Nullable Object bindingComponent) {
        // The layout id ties the inflated view tree to this binding type; the cast relies on
        // item_label being inflated.
        return (ItemLabelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_label, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemLabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with a null parent and attachToRoot false, so the caller must add the returned
        // root view to a parent itself.
        return (ItemLabelBinding)ViewDataBinding.<ItemLabelBinding>inflateInternal(inflater, R.layout.item_label, null, false, bindingComponent);
    }
    @NonNull
    public static ItemLabelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemLabelBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view that is already inflated, using the item_label layout id to choose the
        // binding.
        return (ItemLabelBinding)bind(bindingComponent, view, R.layout.item_label);
    }
}
