/*
 * Wires SetLanguageActivity's five language rows, five ImageViews and four labels to their view
 * ids. A click on any row is routed to the activity's onViewClicked together with the clicked
 * view. The row views are also kept in fields of this class so that unbind can detach their
 * listeners after clearing every field on the activity. Calling unbind a second time throws.
 */
package com.nortalix.set.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortalix.set.R;

public class SetLanguageActivity_ViewBinding implements Unbinder {
    private SetLanguageActivity target;

    /**
     * These are kept apart from the activity's fields because unbind nulls those first but still
     * needs these views to remove the listeners.
     */
    private View rlFollowsytemView;
    private View rlSimplifiedChineseView;
    private View rlTraditionalChineseView;
    private View rlEnglishView;
    private View rlJapaneseView;

    @UiThread
    public SetLanguageActivity_ViewBinding(SetLanguageActivity target) {
        // Uses the window's decor view as the search root, so every id below must be present in
        // the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetLanguageActivity_ViewBinding(final SetLanguageActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing; its message names both the field and the
        // click method bound to this id.
        view = Utils.findRequiredView(source, R.id.rl_followsytem, "field 'rl_followsytem' and method 'onViewClicked'");
        // castView checks that the found view is a RelativeLayout before it is stored on the
        // activity.
        target.rl_followsytem = Utils.castView(view, R.id.rl_followsytem, "field 'rl_followsytem'", RelativeLayout.class);
        rlFollowsytemView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double
        // tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view through; onViewClicked tells the rows apart by its id.
                target.onViewClicked(p0);
            }
        });
        // The remaining four rows repeat the same find, cast, remember and listen steps with their
        // own ids.
        view = Utils.findRequiredView(source, R.id.rl_simplified_chinese, "field 'rl_simplified_chinese' and method 'onViewClicked'");
        target.rl_simplified_chinese = Utils.castView(view, R.id.rl_simplified_chinese, "field 'rl_simplified_chinese'", RelativeLayout.class);
        rlSimplifiedChineseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_traditional_chinese, "field 'rl_traditional_chinese' and method 'onViewClicked'");
        target.rl_traditional_chinese = Utils.castView(view, R.id.rl_traditional_chinese, "field 'rl_traditional_chinese'", RelativeLayout.class);
        rlTraditionalChineseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_english, "field 'rl_english' and method 'onViewClicked'");
        target.rl_english = Utils.castView(view, R.id.rl_english, "field 'rl_english'", RelativeLayout.class);
        rlEnglishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_japanese, "field 'rl_japanese' and method 'onViewClicked'");
        target.rl_japanese = Utils.castView(view, R.id.rl_japanese, "field 'rl_japanese'", RelativeLayout.class);
        rlJapaneseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The ImageViews and labels get no listener, so a typed lookup is all they need.
        target.iv_followsystem = Utils.findRequiredViewAsType(source, R.id.iv_followsystem, "field 'iv_followsystem'", ImageView.class);
        target.iv_english = Utils.findRequiredViewAsType(source, R.id.iv_english, "field 'iv_english'", ImageView.class);
        target.iv_simplified_chinese = Utils.findRequiredViewAsType(source, R.id.iv_simplified_chinese, "field 'iv_simplified_chinese'", ImageView.class);
        target.iv_traditional_chinese = Utils.findRequiredViewAsType(source, R.id.iv_traditional_chinese, "field 'iv_traditional_chinese'", ImageView.class);
        target.iv_japanese = Utils.findRequiredViewAsType(source, R.id.iv_japanese, "field 'iv_japanese'", ImageView.class);
        target.tvSimplifiedChinese = Utils.findRequiredViewAsType(source, R.id.tv_simplified_chinese, "field 'tvSimplifiedChinese'", TextView.class);
        target.tvTraditionalChinese = Utils.findRequiredViewAsType(source, R.id.tv_traditional_chinese, "field 'tvTraditionalChinese'", TextView.class);
        target.tvEng = Utils.findRequiredViewAsType(source, R.id.tv_english, "field 'tvEng'", TextView.class);
        target.tvJap = Utils.findRequiredViewAsType(source, R.id.tv_japanese, "field 'tvJap'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SetLanguageActivity target = this.target;
        // target serves as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the view fields means the activity no longer holds these views after unbind.
        target.rl_followsytem = null;
        target.rl_simplified_chinese = null;
        target.rl_traditional_chinese = null;
        target.rl_english = null;
        target.rl_japanese = null;
        target.iv_followsystem = null;
        target.iv_english = null;
        target.iv_simplified_chinese = null;
        target.iv_traditional_chinese = null;
        target.iv_japanese = null;
        target.tvSimplifiedChinese = null;
        target.tvTraditionalChinese = null;
        target.tvEng = null;
        target.tvJap = null;

        // Each anonymous listener captures target, so removing it breaks the link from the row
        // view back to the activity.
        rlFollowsytemView.setOnClickListener(null);
        rlFollowsytemView = null;
        rlSimplifiedChineseView.setOnClickListener(null);
        rlSimplifiedChineseView = null;
        rlTraditionalChineseView.setOnClickListener(null);
        rlTraditionalChineseView = null;
        rlEnglishView.setOnClickListener(null);
        rlEnglishView = null;
        rlJapaneseView.setOnClickListener(null);
        rlJapaneseView = null;
    }
}
