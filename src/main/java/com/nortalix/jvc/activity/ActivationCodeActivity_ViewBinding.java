/*
 * Binds ActivationCodeActivity to its layout. The constructor looks up each required view under
 * source, which defaults to the window's decor view, and stores it in the activity's fields. It
 * also routes clicks on the scan, send and back views to onViewClicked through debouncing
 * listeners. unbind reverses all of this, and it works only once.
 */
package com.nortalix.jvc.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortalix.jvc.R;
import com.nortalix.lib_common_ui.HeadTitleLinearView;

/**
 * 功能：激活码页面的视图绑定
 */

public class ActivationCodeActivity_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind; null marks the bindings as cleared.
     */
    private ActivationCodeActivity target;

    /**
     * view holds tv_send, view2 holds iv_scan and view3 holds tv_back, which does not follow the
     * numbering. unbind needs all three to detach their listeners.
     */
    private View view;
    private View view2;
    private View view3;

    public ActivationCodeActivity_ViewBinding(ActivationCodeActivity target) {
        // Uses the activity's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public ActivationCodeActivity_ViewBinding(final ActivationCodeActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view has another type, naming
        // the field in the message.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", HeadTitleLinearView.class);
        target.cl1 = Utils.findRequiredViewAsType(source, R.id.cl_1, "field 'cl1'", ConstraintLayout.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        target.cl2 = Utils.findRequiredViewAsType(source, R.id.cl_2, "field 'cl2'", ConstraintLayout.class);
        target.ivResult = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'ivResult'", ImageView.class);
        target.tvResult1 = Utils.findRequiredViewAsType(source, R.id.tv_result1, "field 'tvResult1'", TextView.class);
        target.tvResult2 = Utils.findRequiredViewAsType(source, R.id.tv_result2, "field 'tvResult2'", TextView.class);

        view2 = Utils.findRequiredView(source, R.id.iv_scan, "method 'onViewClicked'");
        // Each anonymous listener captures target, so the view keeps a reference to the activity
        // until unbind removes the listener.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_send, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view3 = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ActivationCodeActivity target = this.target;
        // A second unbind throws rather than clearing the bindings twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the activity's view fields so the activity no longer points at the released views.
        target.titleView = null;
        target.cl1 = null;
        target.etCode = null;
        target.cl2 = null;
        target.ivResult = null;
        target.tvResult1 = null;
        target.tvResult2 = null;

        // Removing the listeners drops the views' references to the activity held by the anonymous
        // listeners.
        view2.setOnClickListener(null);
        view2 = null;

        view.setOnClickListener(null);
        view = null;

        view3.setOnClickListener(null);
        view3 = null;
    }

}
