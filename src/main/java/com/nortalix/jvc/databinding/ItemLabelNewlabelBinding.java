/*
 * Declares the abstract binding for the item_label_newlabel layout. It exposes two image views and
 * keeps a Label model for subclasses to display. The inflate and bind overloads fill in the
 * default binding component where none is given, then pass the item_label_newlabel layout id to
 * ViewDataBinding. ViewDataBinding builds the concrete subclass that implements setXmlmodel.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortalix.common.model.Label;
import com.nortalix.jvc.R;

public abstract class ItemLabelNewlabelBinding extends ViewDataBinding {

    public final ImageView iv;

    public final ImageView ivDown;

    /**
     * Written by the subclass's setXmlmodel and read back unchanged by getXmlmodel; it is null
     * until a model is set.
     */
    @Bindable
    protected Label mXmlmodel;

    protected ItemLabelNewlabelBinding(Object _bindingComponent, View _root, int _localFieldCount
     ,final ImageView iv
     ,final ImageView ivDown
) {
        // The local field count given here sets how many observable fields the base class tracks
        // for this binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.iv = iv;
        this.ivDown = ivDown;
    }

    public abstract void setXmlmodel(@Nullable Label Xmlmodel);
    @Nullable
    public Label getXmlmodel() {
        return mXmlmodel;
    }

    @NonNull
    public static ItemLabelNewlabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so ordinary callers can use this overload without a
        // component of their own.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemLabelNewlabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                     @Nullable Object bindingComponent) {
        // The returned object is cast to this type, which holds only because the layout id passed
        // is item_label_newlabel.
        return (ItemLabelNewlabelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_label_newlabel, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemLabelNewlabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemLabelNewlabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and attachToRoot false, so the caller must attach the root view.
        return (ItemLabelNewlabelBinding)ViewDataBinding.<ItemLabelNewlabelBinding>inflateInternal(inflater, R.layout.item_label_newlabel, null, false, bindingComponent);
    }
    @NonNull
    public static ItemLabelNewlabelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemLabelNewlabelBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an already inflated view, choosing the binding type by the item_label_newlabel
        // layout id.
        return (ItemLabelNewlabelBinding)bind(bindingComponent, view, R.layout.item_label_newlabel);
    }
}
