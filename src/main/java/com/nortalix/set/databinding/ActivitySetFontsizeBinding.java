/*
 * Binding base for the layout R.layout.activity_set_fontsize: it holds final references to twelve
 * of the layout's views and two bindable variables, a SetFontSizeVM and a
 * SetFontSizeActivity.ClickProxy. Callers get an instance from the static inflate or bind
 * factories, which hand the layout ID to ViewDataBinding. The setVm and setClick methods are
 * abstract, so the subclass that fills them in decides how a new variable value reaches the views;
 * the getters here only return the stored fields.
 */
package com.nortalix.set.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortalix.lib_common_ui.HeadTitleLinearView;
import com.nortalix.set.R;
import com.nortalix.set.activity.SetFontSizeActivity;
import com.nortalix.set.vm.SetFontSizeVM;

public abstract class ActivitySetFontsizeBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivLarge;

    @NonNull
    public final ImageView ivLarger;

    @NonNull
    public final ImageView ivStandard;

    @NonNull
    public final View lineLarger;

    @NonNull
    public final View lineStandard;

    @NonNull
    public final RelativeLayout rlLarge;

    @NonNull
    public final RelativeLayout rlLarger;

    @NonNull
    public final RelativeLayout rlStandard;

    @NonNull
    public final HeadTitleLinearView titleView;

    @NonNull
    public final TextView tvEnglish;

    @NonNull
    public final TextView tvSimplifiedChinese;

    @NonNull
    public final TextView tvTraditionalChinese;

    /**
     * Written only through the subclass's setVm and read back by getVm; it is null until setVm or
     * setVariable supplies a value.
     */
    @Bindable
    protected SetFontSizeVM mVm;

    /**
     * Written by the subclass's setClick; it may stay null, and a null value means clicks are
     * ignored rather than failing.
     */
    @Bindable
    protected SetFontSizeActivity.ClickProxy mClick;

    /**
     * Stores the view references in the same order the subclass passes them, so the two argument
     * lists must stay aligned or each field will point at the wrong view; _localFieldCount tells
     * the base class how many observable fields the binding watches.
     */
    protected ActivitySetFontsizeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivLarge, ImageView ivLarger, ImageView ivStandard, View lineLarger,
        View lineStandard, RelativeLayout rlLarge, RelativeLayout rlLarger,
        RelativeLayout rlStandard, HeadTitleLinearView titleView, TextView tvEnglish,
        TextView tvSimplifiedChinese, TextView tvTraditionalChinese) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLarge = ivLarge;
        this.ivLarger = ivLarger;
        this.ivStandard = ivStandard;
        this.lineLarger = lineLarger;
        this.lineStandard = lineStandard;
        this.rlLarge = rlLarge;
        this.rlLarger = rlLarger;
        this.rlStandard = rlStandard;
        this.titleView = titleView;
        this.tvEnglish = tvEnglish;
        this.tvSimplifiedChinese = tvSimplifiedChinese;
        this.tvTraditionalChinese = tvTraditionalChinese;
    }

    /**
     * Subclasses must store the value and schedule a rebind; the getter only reflects what was
     * last set.
     */
    public abstract void setVm(@Nullable SetFontSizeVM vm);

    @Nullable
    public SetFontSizeVM getVm() {
        return mVm;
    }

    public abstract void setClick(@Nullable SetFontSizeActivity.ClickProxy click);

    @Nullable
    public SetFontSizeActivity.ClickProxy getClick() {
        return mClick;
    }

    /**
     * Uses the process-wide default binding component, so callers that supply no custom adapters
     * can ignore the component argument.
     */
    @NonNull
    public static ActivitySetFontsizeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySetFontsizeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated tree is added to root immediately; with false,
        // root only supplies layout parameters.
        return ViewDataBinding.<ActivitySetFontsizeBinding>inflateInternal(inflater, R.layout.activity_set_fontsize, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySetFontsizeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root view has no layout parameters from a
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySetFontsizeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passing a null root and false means the inflated view stays unattached and the caller
        // must add it to a parent itself.
        return ViewDataBinding.<ActivitySetFontsizeBinding>inflateInternal(inflater, R.layout.activity_set_fontsize, null, false, component);
    }
    /**
     * The view passed in must be the root of an inflated activity_set_fontsize layout, because
     * bind looks views up for that layout ID.
     */
    @NonNull
    public static ActivitySetFontsizeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySetFontsizeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the layout ID given to bind selects this binding class for the
        // view.
        return (ActivitySetFontsizeBinding)bind(component, view, R.layout.activity_set_fontsize);
    }
}
