/*
 * Declares the abstract binding for the item_label_gray layout. It has the same shape as the
 * item_label binding, but holds five views and no delete view. It stores a Label model that
 * subclasses fill in through setXmlmodel. The static inflate and bind overloads all end in
 * ViewDataBinding with the item_label_gray layout id, so the object they return is a subclass that
 * applies the model to the views.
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

public abstract class ItemLabelGrayBinding extends ViewDataBinding {

    public final ConstraintLayout clCenter;

    public final ImageView iv;

    public final TextView tvEdit;

    public final TextView tvName;

    public final TextView tvTime;

    /**
     * Set only by the subclass's setXmlmodel; getXmlmodel returns it and gives null until a model
     * is assigned.
     */
    @Bindable
    protected Label mXmlmodel;

    protected ItemLabelGrayBinding(Object _bindingComponent, View _root, int _localFieldCount
     ,final ConstraintLayout clCenter
     ,final ImageView iv
     ,final TextView tvEdit
     ,final TextView tvName
     ,final TextView tvTime
) {
        // The view references are final and fixed at construction, so they stay the same views for
        // the life of the binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.clCenter = clCenter;
        this.iv = iv;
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
    public static ItemLabelGrayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Without a component argument, each overload falls back to DataBindingUtil's default
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemLabelGrayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                     @Nullable Object bindingComponent) {
        // The cast is valid only because the layout id passed here is item_label_gray.
        return (ItemLabelGrayBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_label_gray, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemLabelGrayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemLabelGrayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToRoot false; the caller attaches the returned root
        // view itself.
        return (ItemLabelGrayBinding)ViewDataBinding.<ItemLabelGrayBinding>inflateInternal(inflater, R.layout.item_label_gray, null, false, bindingComponent);
    }
    @NonNull
    public static ItemLabelGrayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemLabelGrayBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view that is already inflated, choosing the binding type by the item_label_gray
        // layout id.
        return (ItemLabelGrayBinding)bind(bindingComponent, view, R.layout.item_label_gray);
    }
}
