/*
 * Declares the binding type for the audio operation item. It exposes the label filePlay and the
 * image iv, and holds one AudioOperator model that a concrete subclass turns into view state.
 * Instances come from the static inflate or bind methods, all tied to R.layout.item_audio_operate.
 * The overloads without a component pass the default one.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortalix.common.model.AudioOperator;
import com.nortalix.jvc.R;

public abstract class ItemAudioOperateBinding extends ViewDataBinding {

    @NonNull
    public final TextView filePlay;

    @NonNull
    public final ImageView iv;

    /**
     * Set by setXmlmodel in the subclass; it stays null until then.
     */
    @Bindable
    protected AudioOperator mXmlmodel;

    /**
     * The two child views arrive already found by the subclass; the root layout is not exposed
     * through this type.
     */
    protected ItemAudioOperateBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView filePlay, ImageView iv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.filePlay = filePlay;
        this.iv = iv;
    }

    public abstract void setXmlmodel(@Nullable AudioOperator xmlmodel);

    @Nullable
    public AudioOperator getXmlmodel() {
        return mXmlmodel;
    }

    /**
     * attachToRoot follows LayoutInflater: true adds the item to root, and false uses root only
     * for layout parameters.
     */
    @NonNull
    public static ItemAudioOperateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemAudioOperateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemAudioOperateBinding>inflateInternal(inflater, R.layout.item_audio_operate, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root view has no layout parameters until it is added to a
     * container.
     */
    @NonNull
    public static ItemAudioOperateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemAudioOperateBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ItemAudioOperateBinding>inflateInternal(inflater, R.layout.item_audio_operate, null, false, component);
    }

    /**
     * Expects the root view of an already inflated item_audio_operate layout; the result is cast
     * to this type.
     */
    @NonNull
    public static ItemAudioOperateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemAudioOperateBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemAudioOperateBinding)bind(component, view, R.layout.item_audio_operate);
    }
}
