/*
 * Binds SetFontSizeActivity's toolbar and three sample TextViews by view id and sets them back to
 * null on unbind; the one-argument constructor searches from the activity window's decor view.
 */
package com.nortalix.set.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortalix.set.R;

public class SetFontSizeActivity_ViewBinding implements Unbinder {
    private SetFontSizeActivity target;

    @UiThread
    public SetFontSizeActivity_ViewBinding(SetFontSizeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetFontSizeActivity_ViewBinding(SetFontSizeActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the given type,
        // and puts the quoted field name in its message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'toolbar'", Toolbar.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_simplified_chinese, "field 'tv1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_traditional_chinese, "field 'tv2'", TextView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_english, "field 'tv3'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SetFontSizeActivity target = this.target;
        // target also serves as the bound flag: it is nulled on the first unbind, so a second call
        // throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tv1 = null;
        target.tv2 = null;
        target.tv3 = null;
    }
}
