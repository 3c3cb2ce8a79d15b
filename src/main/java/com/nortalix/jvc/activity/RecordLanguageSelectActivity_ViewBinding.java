/*
 * Binds RecordLanguageSelectActivity's view fields from a layout and sends clicks on five views to
 * its one onViewClicked, which has to tell them apart by view id. The constructor does every
 * lookup at once. unbind then clears the fields and detaches the listeners, and it may run only
 * once per binding.
 */
package com.nortalix.jvc.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortalix.jvc.R;

/**
 * Holds the activity and each clickable view, so unbind can still reach the views after the
 * activity's fields are cleared.
 */
public class RecordLanguageSelectActivity_ViewBinding implements Unbinder {
  private RecordLanguageSelectActivity target;

  private View tvLanguageFromView;

  private View tvLanguageToView;

  private View ivExchangeView;

  private View llyBackView;

  private View languageSelectStartBgView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  public RecordLanguageSelectActivity_ViewBinding(RecordLanguageSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecordLanguageSelectActivity_ViewBinding(final RecordLanguageSelectActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this description if the id is missing
    // from source, and castView throws if the view is not a TextView. A layout change therefore
    // fails at bind time, not at first use.
    view = Utils.findRequiredView(source, R.id.tv_language_from, "field 'tvLanguageFrom' and method 'onViewClicked'");
    target.tvLanguageFrom = Utils.castView(view, R.id.tv_language_from, "field 'tvLanguageFrom'", TextView.class);
    tvLanguageFromView = view;
    // DebouncingOnClickListener drops any click that arrives before the main thread runs the
    // re-enable step posted after the current click, so a quick double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_language_to, "field 'tvLanguageTo' and method 'onViewClicked'");
    target.tvLanguageTo = Utils.castView(view, R.id.tv_language_to, "field 'tvLanguageTo'", TextView.class);
    tvLanguageToView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_exchange, "field 'ivExchange' and method 'onViewClicked'");
    target.ivExchange = Utils.castView(view, R.id.iv_exchange, "field 'ivExchange'", ImageView.class);
    ivExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
    target.clTitle = Utils.findRequiredViewAsType(source, R.id.cl_title, "field 'clTitle'", LinearLayout.class);
    // lly_back and the start background are click targets with no field, so the stored view is the
    // only way unbind can reach them.
    view = Utils.findRequiredView(source, R.id.lly_back, "method 'onViewClicked'");
    llyBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_language_select_start_bg, "method 'onViewClicked'");
    languageSelectStartBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecordLanguageSelectActivity target = this.target;
    // target is cleared before anything else, so a second unbind fails here instead of touching
    // views that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLanguageFrom = null;
    target.tvLanguageTo = null;
    target.ivExchange = null;
    target.ivBg = null;
    target.tvSelect = null;
    target.clTitle = null;

    // Removing the listeners stops later clicks from calling into an activity whose view fields
    // are now null.
    tvLanguageFromView.setOnClickListener(null);
    tvLanguageFromView = null;
    tvLanguageToView.setOnClickListener(null);
    tvLanguageToView = null;
    ivExchangeView.setOnClickListener(null);
    ivExchangeView = null;
    llyBackView.setOnClickListener(null);
    llyBackView = null;
    languageSelectStartBgView.setOnClickListener(null);
    languageSelectStartBgView = null;
  }
}
