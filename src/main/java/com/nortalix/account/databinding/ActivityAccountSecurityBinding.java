/*
 * Declares the typed view holder for the activity_account_security layout. Six views become final
 * fields, and one click listener variable is held for the layout to use. Callers get an instance
 * from the inflate methods, which build a new view tree from the layout, or from bind, which wraps
 * a tree that already exists. Both routes end in the concrete subclass, which fills the fields and
 * attaches the clicks. The listener is stored here but is set only through the subclass's setter.
 */
package com.nortalix.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortalix.account.R;
import com.nortalix.lib_base.databinding.OnViewClickListener;
import com.nortalix.lib_common_ui.HeadTitleLinearView;
import com.nortalix.lib_common_ui.SettingTileView;

public abstract class ActivityAccountSecurityBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout clCenter;

    @NonNull
    public final SettingTileView stvClear;

    @NonNull
    public final SettingTileView stvEmail;

    @NonNull
    public final SettingTileView stvPhone;

    @NonNull
    public final SettingTileView stvPwd;

    @NonNull
    public final HeadTitleLinearView titleView;

    /**
     * The subclass reads this field when a click happens, so a listener swapped in later applies
     * to the next click without reattaching anything. While it is null, clicks are ignored.
     */
    @Bindable
    protected OnViewClickListener mClickListener;

    protected ActivityAccountSecurityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout clCenter, SettingTileView stvClear, SettingTileView stvEmail, SettingTileView stvPhone,
            SettingTileView stvPwd, HeadTitleLinearView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clCenter = clCenter;
        this.stvClear = stvClear;
        this.stvEmail = stvEmail;
        this.stvPhone = stvPhone;
        this.stvPwd = stvPwd;
        this.titleView = titleView;
    }

    /**
     * The subclass implements this: it stores the value, sets a dirty bit and notifies observers
     * of the clickListener property.
     */
    public abstract void setClickListener(@Nullable OnViewClickListener clickListener);

    @Nullable
    public OnViewClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component to the four-argument form. The root is attached only when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityAccountSecurityBinding>inflateInternal(inflater, R.layout.activity_account_security, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a hierarchy itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityAccountSecurityBinding>inflateInternal(inflater, R.layout.activity_account_security, null, false, component);
    }

    public static ActivityAccountSecurityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAccountSecurityBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding to build. The cast holds only for a view
        // inflated from this same layout.
        return (ActivityAccountSecurityBinding)bind(component, view, R.layout.activity_account_security);
    }
}
