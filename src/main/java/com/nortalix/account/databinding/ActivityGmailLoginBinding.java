/*
 * Declares the typed view holder for the activity_gmail_login layout. Its seven views, two
 * PowerfulEditText inputs, an ImageView, a container and three TextViews, become final fields. It
 * holds no binding variables, so an instance only gives direct access to views. Instances come
 * from the inflate methods, which build the layout, or from bind, which wraps a tree that is
 * already inflated.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortalix.account.R;
import com.nortalix.lib_common_ui.PowerfulEditText;

public abstract class ActivityGmailLoginBinding extends ViewDataBinding {
    @NonNull
    public final PowerfulEditText etCode;

    @NonNull
    public final PowerfulEditText etEmail;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ConstraintLayout ll;

    @NonNull
    public final TextView tvLoginTitle;

    @NonNull
    public final TextView tvNext;

    @NonNull
    public final TextView tvSendCode;

    /**
     * The subclass calls this, passing each view from its mapped array in this parameter order.
     */
    protected ActivityGmailLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
            PowerfulEditText etCode, PowerfulEditText etEmail, ImageView ivBack, ConstraintLayout ll,
            TextView tvLoginTitle, TextView tvNext, TextView tvSendCode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etCode = etCode;
        this.etEmail = etEmail;
        this.ivBack = ivBack;
        this.ll = ll;
        this.tvLoginTitle = tvLoginTitle;
        this.tvNext = tvNext;
        this.tvSendCode = tvSendCode;
    }

    @NonNull
    public static ActivityGmailLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the default component. The root is attached only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGmailLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityGmailLoginBinding>inflateInternal(inflater, R.layout.activity_gmail_login, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityGmailLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given and nothing is attached, so the caller must place the returned root
        // in a hierarchy.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGmailLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityGmailLoginBinding>inflateInternal(inflater, R.layout.activity_gmail_login, null, false, component);
    }

    public static ActivityGmailLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGmailLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the library's result, which is valid only for a view inflated from this layout.
        return (ActivityGmailLoginBinding)bind(component, view, R.layout.activity_gmail_login);
    }
}
