/*
 * Connects the activity's annotated views, click handler and colour. The constructor finds each
 * view by id under the given root, casts it to the field's type, stores it in the activity and
 * gives the three clickable views debouncing listeners that call onViewClicked. The white colour
 * is resolved into titleColor. unbind clears the fields and listeners again and can succeed only
 * once.
 */
package com.nortalix.jvc.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortalix.jvc.R;
import com.nortalix.lib_common_ui.HeadTitleLinearView;
import com.shuyu.waveview.AudioWaveView;

public class ClipRecordInfoActivity_ViewBinding implements Unbinder {
    private ClipRecordInfoActivity target;

    /**
     * References to the clickable views are kept here so unbind can detach their listeners after
     * the activity's fields are cleared.
     */
    private View playStartIvView;
    private View playStopIvView;
    private View tv1xView;

    public ClipRecordInfoActivity_ViewBinding(ClipRecordInfoActivity target) {
        // With no root given, views are looked up under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ClipRecordInfoActivity_ViewBinding(final ClipRecordInfoActivity target, View source) {
        this.target = target;

        // A missing view or a view of the wrong type throws, with the quoted field name in the
        // message.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", HeadTitleLinearView.class);
        target.audioWave = Utils.findRequiredViewAsType(source, R.id.audioWave, "field 'audioWave'", AudioWaveView.class);
        target.clBottom = Utils.findRequiredViewAsType(source, R.id.cl_bottom, "field 'clBottom'", ConstraintLayout.class);
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.play_start_iv, "field 'playStartIv' and method 'onViewClicked'");
        target.playStartIv = Utils.castView(view, R.id.play_start_iv, "field 'playStartIv'", ImageView.class);
        playStartIvView = view;
        // The debouncing listener drops rapid repeat clicks before passing the view on to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.play_stop_iv, "field 'playStopIv' and method 'onViewClicked'");
        target.playStopIv = Utils.castView(view, R.id.play_stop_iv, "field 'playStopIv'", ImageView.class);
        playStopIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_1x, "field 'tv1x' and method 'onViewClicked'");
        target.tv1x = Utils.castView(view, R.id.tv_1x, "field 'tv1x'", TextView.class);
        tv1xView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        Context context = source.getContext();
        // The colour is resolved through the root view's context.
        target.titleColor = ContextCompat.getColor(context, R.color.white);
    }

    @Override
    public void unbind() {
        ClipRecordInfoActivity target = this.target;
        // A second call throws because the target was already cleared by the first.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.audioWave = null;
        target.clBottom = null;
        target.rlBottom = null;
        target.playStartIv = null;
        target.playStopIv = null;
        target.tv1x = null;

        // Listeners are removed so the views no longer call back into the activity.
        playStartIvView.setOnClickListener(null);
        playStartIvView = null;
        playStopIvView.setOnClickListener(null);
        playStopIvView = null;
        tv1xView.setOnClickListener(null);
        tv1xView = null;
    }

}
