/*
 * Holds direct references to the views of the dialog_audio_info_white layout, whose root is a
 * CardView, so callers can read and set them without repeated lookups. Callers either inflate the
 * layout through one of the two inflate methods or pass an already inflated root to bind. Both
 * inflate methods end in bind, which looks up every required child id in a fixed order and builds
 * the instance through the private constructor. A lookup that finds nothing aborts the whole bind
 * with a NullPointerException naming that id, so an instance exists only when every listed view
 * was found.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortalix.jvc.R;

/**
 * Every view reference is final and set once, and the constructor is private, so instances come
 * only from bind, directly or through inflate.
 */
public final class DialogAudioInfoWhiteBinding implements ViewBinding {
  /**
   * The inflated root card; private and exposed through getRoot so that ViewBinding callers
   * receive it typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView diglogAllTime;

  @NonNull
  public final TextView diglogAlltimeT;

  /**
   * One of four EditText fields here, with diglogAudioPeople, diglogAudioZt and
   * diglogAuidoAddress; bind assigns each lookup to its declared type, so the layout must hold an
   * EditText under each of these ids.
   */
  @NonNull
  public final EditText diglogAudioName;

  @NonNull
  public final TextView diglogAudioNameT;

  @NonNull
  public final EditText diglogAudioPeople;

  @NonNull
  public final TextView diglogAudioPeopleT;

  @NonNull
  public final EditText diglogAudioZt;

  @NonNull
  public final TextView diglogAudioZtT;

  @NonNull
  public final EditText diglogAuidoAddress;

  @NonNull
  public final TextView diglogAuidoAddressT;

  @NonNull
  public final TextView diglogDel;

  @NonNull
  public final TextView diglogEndtimeT;

  @NonNull
  public final TextView diglogNo;

  @NonNull
  public final TextView diglogOk;

  @NonNull
  public final TextView diglogOverTime;

  @NonNull
  public final TextView diglogStatrTime;

  @NonNull
  public final TextView diglogTimeT;

  @NonNull
  public final ImageView diglogXxFive;

  @NonNull
  public final ImageView diglogXxFour;

  @NonNull
  public final ImageView diglogXxOne;

  @NonNull
  public final TextView diglogXxT;

  @NonNull
  public final ImageView diglogXxThree;

  @NonNull
  public final ImageView diglogXxTwo;

  @NonNull
  public final ImageView ivLocation;

  /**
   * Typed as plain View, so any view class under line_bottom_1 satisfies bind; only its presence
   * is checked.
   */
  @NonNull
  public final View lineBottom1;

  @NonNull
  public final View lineBottom2;

  @NonNull
  public final View lineXx;

  @NonNull
  public final LinearLayout llAddress;

  /**
   * Only bind calls this, and only after every lookup returned a view, so each argument is
   * non-null; the body just stores the references.
   */
  private DialogAudioInfoWhiteBinding(@NonNull CardView rootView, @NonNull TextView dialogTitle,
      @NonNull TextView diglogAllTime, @NonNull TextView diglogAlltimeT,
      @NonNull EditText diglogAudioName, @NonNull TextView diglogAudioNameT,
      @NonNull EditText diglogAudioPeople, @NonNull TextView diglogAudioPeopleT,
      @NonNull EditText diglogAudioZt, @NonNull TextView diglogAudioZtT,
      @NonNull EditText diglogAuidoAddress, @NonNull TextView diglogAuidoAddressT,
      @NonNull TextView diglogDel, @NonNull TextView diglogEndtimeT, @NonNull TextView diglogNo,
      @NonNull TextView diglogOk, @NonNull TextView diglogOverTime,
      @NonNull TextView diglogStatrTime, @NonNull TextView diglogTimeT,
      @NonNull ImageView diglogXxFive, @NonNull ImageView diglogXxFour,
      @NonNull ImageView diglogXxOne, @NonNull TextView diglogXxT,
      @NonNull ImageView diglogXxThree, @NonNull ImageView diglogXxTwo,
      @NonNull ImageView ivLocation, @NonNull View lineBottom1, @NonNull View lineBottom2,
      @NonNull View lineXx, @NonNull LinearLayout llAddress) {
    this.rootView = rootView;
    this.dialogTitle = dialogTitle;
    this.diglogAllTime = diglogAllTime;
    this.diglogAlltimeT = diglogAlltimeT;
    this.diglogAudioName = diglogAudioName;
    this.diglogAudioNameT = diglogAudioNameT;
    this.diglogAudioPeople = diglogAudioPeople;
    this.diglogAudioPeopleT = diglogAudioPeopleT;
    this.diglogAudioZt = diglogAudioZt;
    this.diglogAudioZtT = diglogAudioZtT;
    this.diglogAuidoAddress = diglogAuidoAddress;
    this.diglogAuidoAddressT = diglogAuidoAddressT;
    this.diglogDel = diglogDel;
    this.diglogEndtimeT = diglogEndtimeT;
    this.diglogNo = diglogNo;
    this.diglogOk = diglogOk;
    this.diglogOverTime = diglogOverTime;
    this.diglogStatrTime = diglogStatrTime;
    this.diglogTimeT = diglogTimeT;
    this.diglogXxFive = diglogXxFive;
    this.diglogXxFour = diglogXxFour;
    this.diglogXxOne = diglogXxOne;
    this.diglogXxT = diglogXxT;
    this.diglogXxThree = diglogXxThree;
    this.diglogXxTwo = diglogXxTwo;
    this.ivLocation = ivLocation;
    this.lineBottom1 = lineBottom1;
    this.lineBottom2 = lineBottom2;
    this.lineXx = lineXx;
    this.llAddress = llAddress;
  }

  /**
   * Returns the same card that bind received, typed as CardView rather than View.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static DialogAudioInfoWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAudioInfoWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true, passing parent only so the
    // inflater can build layout params for the root; attaching with inflate would make it return
    // the parent instead of the new root, and bind must receive the root, so the addView below
    // attaches it instead.
    View root = inflater.inflate(R.layout.dialog_audio_info_white, parent, false);
    // attachToParent true needs a non-null parent; with a null parent the addView call
    // dereferences null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root already inflated from this layout; both inflate methods also end here.
   */
  @NonNull
  public static DialogAudioInfoWhiteBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; after a break it still names the view that was missing, which
    // the error message below relies on.
    int id;
    // Each check breaks out of this labeled block on the first null, skipping the constructor call
    // and falling through to the throw; ids after the missing one are never looked up.
    missingId: {
      id = R.id.dialog_title;
      // findChildViewById searches beneath the root for the id and returns null when nothing
      // matches, which is what each following check tests.
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.diglog_all_time;
      TextView diglogAllTime = ViewBindings.findChildViewById(rootView, id);
      if (diglogAllTime == null) {
        break missingId;
      }

      id = R.id.diglog_alltime_t;
      TextView diglogAlltimeT = ViewBindings.findChildViewById(rootView, id);
      if (diglogAlltimeT == null) {
        break missingId;
      }

      id = R.id.diglog_audio_name;
      EditText diglogAudioName = ViewBindings.findChildViewById(rootView, id);
      if (diglogAudioName == null) {
        break missingId;
      }

      id = R.id.diglog_audio_name_t;
      TextView diglogAudioNameT = ViewBindings.findChildViewById(rootView, id);
      if (diglogAudioNameT == null) {
        break missingId;
      }

      id = R.id.diglog_audio_people;
      EditText diglogAudioPeople = ViewBindings.findChildViewById(rootView, id);
      if (diglogAudioPeople == null) {
        break missingId;
      }

      id = R.id.diglog_audio_people_t;
      TextView diglogAudioPeopleT = ViewBindings.findChildViewById(rootView, id);
      if (diglogAudioPeopleT == null) {
        break missingId;
      }

      id = R.id.diglog_audio_zt;
      EditText diglogAudioZt = ViewBindings.findChildViewById(rootView, id);
      if (diglogAudioZt == null) {
        break missingId;
      }

      id = R.id.diglog_audio_zt_t;
      TextView diglogAudioZtT = ViewBindings.findChildViewById(rootView, id);
      if (diglogAudioZtT == null) {
        break missingId;
      }

      id = R.id.diglog_auido_address;
      EditText diglogAuidoAddress = ViewBindings.findChildViewById(rootView, id);
      if (diglogAuidoAddress == null) {
        break missingId;
      }

      id = R.id.diglog_auido_address_t;
      TextView diglogAuidoAddressT = ViewBindings.findChildViewById(rootView, id);
      if (diglogAuidoAddressT == null) {
        break missingId;
      }

      id = R.id.diglog_del;
      TextView diglogDel = ViewBindings.findChildViewById(rootView, id);
      if (diglogDel == null) {
        break missingId;
      }

      id = R.id.diglog_endtime_t;
      TextView diglogEndtimeT = ViewBindings.findChildViewById(rootView, id);
      if (diglogEndtimeT == null) {
        break missingId;
      }

      id = R.id.diglog_no;
      TextView diglogNo = ViewBindings.findChildViewById(rootView, id);
      if (diglogNo == null) {
        break missingId;
      }

      id = R.id.diglog_ok;
      TextView diglogOk = ViewBindings.findChildViewById(rootView, id);
      if (diglogOk == null) {
        break missingId;
      }

      id = R.id.diglog_over_time;
      TextView diglogOverTime = ViewBindings.findChildViewById(rootView, id);
      if (diglogOverTime == null) {
        break missingId;
      }

      id = R.id.diglog_statr_time;
      TextView diglogStatrTime = ViewBindings.findChildViewById(rootView, id);
      if (diglogStatrTime == null) {
        break missingId;
      }

      id = R.id.diglog_time_t;
      TextView diglogTimeT = ViewBindings.findChildViewById(rootView, id);
      if (diglogTimeT == null) {
        break missingId;
      }

      id = R.id.diglog_xx_five;
      ImageView diglogXxFive = ViewBindings.findChildViewById(rootView, id);
      if (diglogXxFive == null) {
        break missingId;
      }

      id = R.id.diglog_xx_four;
      ImageView diglogXxFour = ViewBindings.findChildViewById(rootView, id);
      if (diglogXxFour == null) {
        break missingId;
      }

      id = R.id.diglog_xx_one;
      ImageView diglogXxOne = ViewBindings.findChildViewById(rootView, id);
      if (diglogXxOne == null) {
        break missingId;
      }

      id = R.id.diglog_xx_t;
      TextView diglogXxT = ViewBindings.findChildViewById(rootView, id);
      if (diglogXxT == null) {
        break missingId;
      }

      id = R.id.diglog_xx_three;
      ImageView diglogXxThree = ViewBindings.findChildViewById(rootView, id);
      if (diglogXxThree == null) {
        break missingId;
      }

      id = R.id.diglog_xx_two;
      ImageView diglogXxTwo = ViewBindings.findChildViewById(rootView, id);
      if (diglogXxTwo == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.line_bottom_1;
      View lineBottom1 = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom1 == null) {
        break missingId;
      }

      id = R.id.line_bottom_2;
      View lineBottom2 = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom2 == null) {
        break missingId;
      }

      id = R.id.line_xx;
      View lineXx = ViewBindings.findChildViewById(rootView, id);
      if (lineXx == null) {
        break missingId;
      }

      // Last required id; getting past this check means all 29 child lookups found a view.
      id = R.id.ll_address;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      // The root is cast to CardView only after all 29 children were found; a root of another
      // class fails here with ClassCastException rather than the missing-id error.
      return new DialogAudioInfoWhiteBinding((CardView) rootView, dialogTitle, diglogAllTime,
          diglogAlltimeT, diglogAudioName, diglogAudioNameT, diglogAudioPeople, diglogAudioPeopleT,
          diglogAudioZt, diglogAudioZtT, diglogAuidoAddress, diglogAuidoAddressT, diglogDel,
          diglogEndtimeT, diglogNo, diglogOk, diglogOverTime, diglogStatrTime, diglogTimeT,
          diglogXxFive, diglogXxFour, diglogXxOne, diglogXxT, diglogXxThree, diglogXxTwo,
          ivLocation, lineBottom1, lineBottom2, lineXx, llAddress);
    }
    // Reached only through a break. If dialog_title through diglog_auido_address_t were all found
    // but diglog_del was not, id equals R.id.diglog_del here, and getResourceName turns it into
    // the full package:type/entry name ending in id/diglog_del.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails with an unchecked exception instead of returning a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
