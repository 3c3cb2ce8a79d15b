/*
 * Wires SearchSecondActivity's layout views into its fields and routes clicks on the R.id.cl view
 * to onViewClicked. The two-argument constructor looks up each required view by id in the given
 * root and casts it to the field's type, throwing if one is missing or of the wrong type. The
 * one-argument constructor uses the activity window's decor view as that root. unbind reverses the
 * work: it clears the activity's view fields and detaches the click listener so the views no
 * longer reference the activity. Binding must happen after the layout is set, and unbind may run
 * only once.
 */
package com.nortalix.jvc.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortalix.jvc.R;
import com.nortalix.lib_common_ui.HeadTitleLinearView;
import com.nortalix.lib_common_ui.PowerfulEditText;

public class SearchSecondActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; set to null by unbind, which is how a second unbind call is detected.
   */
  private SearchSecondActivity target;

  /**
   * Kept only so unbind can remove the listener set on it; this view has no field in the activity.
   */
  private View view1116;

  /**
   * Searches the whole window, so the activity's content view must already be set or the lookups
   * throw.
   */
  public SearchSecondActivity_ViewBinding(SearchSecondActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchSecondActivity_ViewBinding(final SearchSecondActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", HeadTitleLinearView.class);
    target.tvAudioNameSearch = Utils.findRequiredViewAsType(source, R.id.tv_audio_name_search, "field 'tvAudioNameSearch'", TextView.class);
    // Layout id et_search1 maps to the etSearch field; the id and field names differ, so renaming
    // either must keep this pairing.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search1, "field 'etSearch'", PowerfulEditText.class);
    target.llNull = Utils.findRequiredViewAsType(source, R.id.nullView, "field 'llNull'", LinearLayout.class);
    // ivNull and tvNull use the short ids iv and tv; the lookup takes the first view with that id
    // in the source tree.
    target.ivNull = Utils.findRequiredViewAsType(source, R.id.iv, "field 'ivNull'", ImageView.class);
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tvNull'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scrollView'", NestedScrollView.class);
    target.clAudioName = Utils.findRequiredViewAsType(source, R.id.cl_audioname, "field 'clAudioName'", ConstraintLayout.class);
    target.rvAudioName = Utils.findRequiredViewAsType(source, R.id.recyclerview_audio_name, "field 'rvAudioName'", RecyclerView.class);
    target.tvAudioNameMore = Utils.findRequiredViewAsType(source, R.id.tv_audio_name_more, "field 'tvAudioNameMore'", TextView.class);
    target.clAudioFile = Utils.findRequiredViewAsType(source, R.id.cl_audiofile, "field 'clAudioFile'", ConstraintLayout.class);
    target.rvAudioFile = Utils.findRequiredViewAsType(source, R.id.recyclerview_audio_file, "field 'rvAudioFile'", RecyclerView.class);
    target.tvAudioFile = Utils.findRequiredViewAsType(source, R.id.tv_audio_file, "field 'tvAudioFile'", TextView.class);
    target.tvAudioFileMore = Utils.findRequiredViewAsType(source, R.id.tv_audio_file_more, "field 'tvAudioFileMore'", TextView.class);
    target.clAudioPeople = Utils.findRequiredViewAsType(source, R.id.cl_audiopeople, "field 'clAudioPeople'", ConstraintLayout.class);
    target.rvAudioPeople = Utils.findRequiredViewAsType(source, R.id.recyclerview_audio_people, "field 'rvAudioPeople'", RecyclerView.class);
    target.tvAudioPeopleMore = Utils.findRequiredViewAsType(source, R.id.tv_audio_people_more, "field 'tvAudioPeopleMore'", TextView.class);
    target.clAudioAddress = Utils.findRequiredViewAsType(source, R.id.cl_audioaddress, "field 'clAudioAddress'", ConstraintLayout.class);
    target.rvAudioAddress = Utils.findRequiredViewAsType(source, R.id.recyclerview_audio_address, "field 'rvAudioAddress'", RecyclerView.class);
    target.tvAudioAddressMore = Utils.findRequiredViewAsType(source, R.id.tv_audio_address_more, "field 'tvAudioAddressMore'", TextView.class);
    target.clAudioTheme = Utils.findRequiredViewAsType(source, R.id.cl_audiotheme, "field 'clAudioTheme'", ConstraintLayout.class);
    target.rvAudioTheme = Utils.findRequiredViewAsType(source, R.id.recyclerview_audio_theme, "field 'rvAudioTheme'", RecyclerView.class);
    target.tvAudioThemeMore = Utils.findRequiredViewAsType(source, R.id.tv_audio_theme_more, "field 'tvAudioThemeMore'", TextView.class);
    // Looked up as a plain View with no cast, because only its click is bound, not a field.
    view1116 = Utils.findRequiredView(source, R.id.cl, "method 'onViewClicked'");
    // The debouncing listener ignores further clicks until the main thread re-enables it with a
    // posted task, so a burst of taps reaches onViewClicked once.
    view1116.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchSecondActivity target = this.target;
    // Guards against a second unbind; target is cleared on the next line, so any later call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's references to its views; any field added in the
    // constructor needs a matching line here.
    target.titleView = null;
    target.tvAudioNameSearch = null;
    target.etSearch = null;
    target.llNull = null;
    target.ivNull = null;
    target.tvNull = null;
    target.scrollView = null;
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

    // The anonymous listener captures target, so removing it stops the view from keeping the
    // activity reachable.
    view1116.setOnClickListener(null);
    view1116 = null;
  }
}
