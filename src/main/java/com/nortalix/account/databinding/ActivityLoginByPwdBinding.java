/*
 * Declares the typed view holder for the activity_login_by_pwd layout. Twelve views become final
 * fields: two PowerfulEditText inputs, an ImageView, a container, two plain Views and six
 * TextViews. The holder also keeps a click listener variable for the layout. Instances are made by
 * the inflate methods, which build the layout, or by bind, which wraps a tree that is already
 * inflated. The subclass fills the fields and attaches callbacks to the container and two of the
 * text views, which route clicks to that listener.
 */
package com.nortalix.account.databinding;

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

import com.nortalix.account.R;
import com.nortalix.lib_base.databinding.OnViewClickListener;
import com.nortalix.lib_common_ui.PowerfulEditText;

public abstract class ActivityLoginByPwdBinding extends ViewDataBinding {
    @NonNull
    public final PowerfulEditText etPwd;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final View lineLoginPhone;

    @NonNull
    public final View lineLoginPwd;

    @NonNull
    public final ConstraintLayout ll;

    @NonNull
    public final TextView loginType;

    @NonNull
    public final PowerfulEditText phoneEt;

    @NonNull
    public final TextView phoneType;

    @NonNull
    public final TextView tvCodeLogin;

    @NonNull
    public final TextView tvLogin;

    @NonNull
    public final TextView tvLoginTitle;

    @NonNull
    public final TextView tvPwdForget;

    /**
     * Clicks read this field when they happen, so replacing it needs no reattachment. While it is
     * null, taps on the connected views do nothing.
     */
    @Bindable
    protected OnViewClickListener mClickListener;

    protected ActivityLoginByPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
            PowerfulEditText etPwd, ImageView ivBack, View lineLoginPhone, View lineLoginPwd, ConstraintLayout ll,
            TextView loginType, PowerfulEditText phoneEt, TextView phoneType, TextView tvCodeLogin, TextView tvLogin,
            TextView tvLoginTitle, TextView tvPwdForget) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etPwd = etPwd;
        this.ivBack = ivBack;
        this.lineLoginPhone = lineLoginPhone;
        this.lineLoginPwd = lineLoginPwd;
        this.ll = ll;
        this.loginType = loginType;
        this.phoneEt = phoneEt;
        this.phoneType = phoneType;
        this.tvCodeLogin = tvCodeLogin;
        this.tvLogin = tvLogin;
        this.tvLoginTitle = tvLoginTitle;
        this.tvPwdForget = tvPwdForget;
    }

    /**
     * The subclass implementation stores the value, sets a dirty bit and notifies observers of the
     * clickListener property.
     */
    public abstract void setClickListener(@Nullable OnViewClickListener clickListener);

    @Nullable
    public OnViewClickListener getClickListener() {
        // Returns the stored value as it is, which is null before any setter call.
        return mClickListener;
    }

    @NonNull
    public static ActivityLoginByPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Routes to the deprecated four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoginByPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityLoginByPwdBinding>inflateInternal(inflater, R.layout.activity_login_by_pwd, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLoginByPwdBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and unattached, so the caller must add the root to a
        // hierarchy.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoginByPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityLoginByPwdBinding>inflateInternal(inflater, R.layout.activity_login_by_pwd, null, false, component);
    }

    public static ActivityLoginByPwdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoginByPwdBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the library pick this binding. A view from another layout fails the
        // cast.
        return (ActivityLoginByPwdBinding)bind(component, view, R.layout.activity_login_by_pwd);
    }
}
