/*
 * Binds RecordListFragment's views from a source view and sends clicks from seven of them to
 * target.onViewClicked. The constructor looks up each view by id, stores it on the target, and
 * keeps each clickable view in a field here. A required view that is missing or of the wrong type
 * makes the Utils lookup throw. unbind reverses this once by clearing the target's view fields and
 * the click listeners; a second call throws.
 */
package com.nortalix.jvc.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortalix.jvc.R;
import com.nortalix.lib_common_ui.AutoSwipeRefreshView;

public class RecordListFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind; null afterwards marks the bindings as cleared.
     */
    private RecordListFragment target;

    /**
     * There is one field per click-bound view, kept so unbind can remove its listener. rl_btn and
     * ll_search are kept only here, since the target gets no field for them.
     */
    private View view7f08039b;
    private View view7f080301;
    private View view7f080309;
    private View view7f080317;
    private View view7f0802d0;
    private View view7f0802ed;
    private View view7f080348;

    /**
     * Each view is assigned to the target before its listener is set. A missing id throws with the
     * quoted field and method text in the message, so the fragment's layout must contain every id
     * used here.
     */
    public RecordListFragment_ViewBinding(final RecordListFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view7f08039b = view;
        // DebouncingOnClickListener filters rapid repeated clicks. All seven listeners call the
        // same onViewClicked, which must tell the views apart from p0.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_down, "field 'ivDown' and method 'onViewClicked'");
        target.ivDown = Utils.castView(view, R.id.iv_down, "field 'ivDown'", ImageView.class);
        view7f080301 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_title_left, "field 'tvLeft' and method 'onViewClicked'");
        target.tvLeft = Utils.castView(view, R.id.tv_title_left, "field 'tvLeft'", TextView.class);
        view7f080309 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handling are looked up and cast in one step.
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.right_icon, "field 'ivRight'", ImageView.class);
        target.clMain = Utils.findRequiredViewAsType(source, R.id.cl_main, "field 'clMain'", ConstraintLayout.class);
        target.bg = Utils.findRequiredView(source, R.id.bg, "field 'bg'");
        target.audioRv = Utils.findRequiredViewAsType(source, R.id.audio_rv, "field 'audioRv'", RecyclerView.class);
        target.nullView = Utils.findRequiredViewAsType(source, R.id.nullView, "field 'nullView'", LinearLayout.class);
        // The refreshLayout id is bound to the field swipe as an AutoSwipeRefreshView.
        target.swipe = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'swipe'", AutoSwipeRefreshView.class);
        target.tvUploading = Utils.findRequiredViewAsType(source, R.id.tv_uploading, "field 'tvUploading'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cl_recording, "field 'clRecording' and method 'onViewClicked'");
        target.clRecording = Utils.castView(view, R.id.cl_recording, "field 'clRecording'", ConstraintLayout.class);
        view7f080317 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvRecording = Utils.findRequiredViewAsType(source, R.id.tv_recording, "field 'tvRecording'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
        target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
        view7f0802ed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // rl_btn and ll_search have only a click binding, so they are looked up without a cast or
        // a target field.
        view = Utils.findRequiredView(source, R.id.rl_btn, "method 'onViewClicked'");
        view7f0802d0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_search, "method 'onViewClicked'");
        view7f080348 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Runs once: the first call nulls this.target, so any later call throws IllegalStateException.
     */
    @Override
    public void unbind() {
        RecordListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields drops the fragment's references to the bound views.
        target.tvTitle = null;
        target.ivDown = null;
        target.tvLeft = null;
        target.ivRight = null;
        target.clMain = null;
        target.bg = null;
        target.audioRv = null;
        target.nullView = null;
        target.swipe = null;
        target.tvUploading = null;
        target.clRecording = null;
        target.tvRecording = null;
        target.ivMore = null;

        // Each listener is removed before its field is nulled, because that field is the only
        // handle left to reach the view.
        view7f08039b.setOnClickListener(null);
        view7f08039b = null;
        view7f080301.setOnClickListener(null);
        view7f080301 = null;
        view7f080309.setOnClickListener(null);
        view7f080309 = null;
        view7f080317.setOnClickListener(null);
        view7f080317 = null;
        view7f0802ed.setOnClickListener(null);
        view7f0802ed = null;
        view7f0802d0.setOnClickListener(null);
        view7f0802d0 = null;
        view7f080348.setOnClickListener(null);
        view7f080348 = null;
    }
}
