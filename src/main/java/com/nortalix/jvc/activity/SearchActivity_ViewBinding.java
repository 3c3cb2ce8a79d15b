/*
 * Binds a SearchActivity to the views of its layout and routes clicks from six of those views to
 * the activity's single onViewClicked handler. The constructor looks up each required view by ID,
 * casts it and stores it in the activity's fields. It also keeps the clickable views in its own
 * fields. unbind reverses this: it nulls the activity fields, removes each listener and drops the
 * stored views. unbind may run once per instance, after construction.
 */
package com.nortalix.jvc.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortalix.jvc.R;
import com.nortalix.lib_common_ui.HeadTitleLinearView;
import com.nortalix.lib_common_ui.PowerfulEditText;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Holds the bound activity in target until unbind clears it. That null check is what turns a
 * second unbind into an error.
 */
public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Each of the five "more" text views is kept here as well as on the activity, so unbind can
   * remove its click listener after the activity fields are already null.
   */
  private View audioNameMoreView;

  private View audioFileMoreView;

  private View audioPeopleMoreView;

  private View audioAddressMoreView;

  private View audioThemeMoreView;

  /**
   * Holds the view with ID cl. It has a click binding but no activity field, so this is the only
   * reference unbind can use to detach its listener.
   */
  private View rootView;

  /**
   * Uses the window's decor view as the search root, so every ID is resolved across the whole
   * window. This only finds the views once the activity's content view is set.
   */
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: findRequiredView and findRequiredViewAsType throw if an ID is
   * absent or the view has the wrong type. The quoted description names the field or method in
   * that error.
   */
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    // Reused as a scratch reference for each view that needs both a field and a click listener.
    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", HeadTitleLinearView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search1, "field 'etSearch'", PowerfulEditText.class);
    target.llNull = Utils.findRequiredViewAsType(source, R.id.nullView, "field 'llNull'", LinearLayout.class);
    target.ivNull = Utils.findRequiredViewAsType(source, R.id.iv, "field 'ivNull'", ImageView.class);
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tvNull'", TextView.class);
    target.clSearchType = Utils.findRequiredViewAsType(source, R.id.cl_search_type, "field 'clSearchType'", ConstraintLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scrollView'", ScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.clAudioName = Utils.findRequiredViewAsType(source, R.id.cl_audioname, "field 'clAudioName'", ConstraintLayout.class);
    target.rvAudioName = Utils.findRequiredViewAsType(source, R.id.recyclerview_audio_name, "field 'rvAudioName'", RecyclerView.class);
    // Found untyped first so the same instance can be cast for the field and then given a
    // listener. The description names both uses for error reporting.
    view = Utils.findRequiredView(source, R.id.tv_audio_name_more, "field 'tvAudioNameMore' and method 'onViewClicked'");
    target.tvAudioNameMore = Utils.castView(view, R.id.tv_audio_name_more, "field 'tvAudioNameMore'", TextView.class);
    audioNameMoreView = view;
    // The listener captures the final target and forwards the clicked view. onViewClicked must
    // tell the sources apart by the view it receives, because all six bindings call the same
    // method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clAudioFile = Utils.findRequiredViewAsType(source, R.id.cl_audiofile, "field 'clAudioFile'", ConstraintLayout.class);
    target.rvAudioFile = Utils.findRequiredViewAsType(source, R.id.recyclerview_audio_file, "field 'rvAudioFile'", RecyclerView.class);
    // Bound as a field only, so no listener or stored reference is needed and unbind just nulls
    // the field.
    target.tvAudioFile = Utils.findRequiredViewAsType(source, R.id.tv_audio_file, "field 'tvAudioFile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_audio_file_more, "field 'tvAudioFileMore' and method 'onViewClicked'");
    target.tvAudioFileMore = Utils.castView(view, R.id.tv_audio_file_more, "field 'tvAudioFileMore'", TextView.class);
    audioFileMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clAudioPeople = Utils.findRequiredViewAsType(source, R.id.cl_audiopeople, "field 'clAudioPeople'", ConstraintLayout.class);
    target.rvAudioPeople = Utils.findRequiredViewAsType(source, R.id.recyclerview_audio_people, "field 'rvAudioPeople'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_audio_people_more, "field 'tvAudioPeopleMore' and method 'onViewClicked'");
    target.tvAudioPeopleMore = Utils.castView(view, R.id.tv_audio_people_more, "field 'tvAudioPeopleMore'", TextView.class);
    audioPeopleMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clAudioAddress = Utils.findRequiredViewAsType(source, R.id.cl_audioaddress, "field 'clAudioAddress'", ConstraintLayout.class);
    target.rvAudioAddress = Utils.findRequiredViewAsType(source, R.id.recyclerview_audio_address, "field 'rvAudioAddress'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_audio_address_more, "field 'tvAudioAddressMore' and method 'onViewClicked'");
    target.tvAudioAddressMore = Utils.castView(view, R.id.tv_audio_address_more, "field 'tvAudioAddressMore'", TextView.class);
    audioAddressMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clAudioTheme = Utils.findRequiredViewAsType(source, R.id.cl_audiotheme, "field 'clAudioTheme'", ConstraintLayout.class);
    target.rvAudioTheme = Utils.findRequiredViewAsType(source, R.id.recyclerview_audio_theme, "field 'rvAudioTheme'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_audio_theme_more, "field 'tvAudioThemeMore' and method 'onViewClicked'");
    target.tvAudioThemeMore = Utils.castView(view, R.id.tv_audio_theme_more, "field 'tvAudioThemeMore'", TextView.class);
    audioThemeMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for clicks only, with no activity field, which is why the description mentions just
    // the method.
    view = Utils.findRequiredView(source, R.id.cl, "method 'onViewClicked'");
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first makes any later unbind fail fast at
    // the check below, instead of repeating the cleanup.
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null. Code in the activity that runs after
    // unbind must not touch them.
    target.titleView = null;
    target.etSearch = null;
    target.llNull = null;
    target.ivNull = null;
    target.tvNull = null;
    target.clSearchType = null;
    target.scrollView = null;
    target.refreshLayout = null;
    target.clAudioName = null;
    target.rvAudioName = null;
    target.tvAudioNameMore = null;
    target.clAudioFile = null;
    target.rvAudioFile = null;
    target.tvAudioFile = null;
    target.tvAudioFileMore = null;
    target.clAudioPeople = null;
    target.rvAudioPeople = null;
    target.tvAudioPeopleMore = null;
    target.clAudioAddress = null;
    target.rvAudioAddress = null;
    target.tvAudioAddressMore = null;
    target.clAudioTheme = null;
    target.rvAudioTheme = null;
    target.tvAudioThemeMore = null;

    // Each listener is an anonymous class holding the activity. Clearing it breaks the link from
    // the view back to the activity before the stored reference is dropped.
    audioNameMoreView.setOnClickListener(null);
    audioNameMoreView = null;
    audioFileMoreView.setOnClickListener(null);
    audioFileMoreView = null;
    audioPeopleMoreView.setOnClickListener(null);
    audioPeopleMoreView = null;
    audioAddressMoreView.setOnClickListener(null);
    audioAddressMoreView = null;
    audioThemeMoreView.setOnClickListener(null);
    audioThemeMoreView = null;
    rootView.setOnClickListener(null);
    rootView = null;
  }
}
