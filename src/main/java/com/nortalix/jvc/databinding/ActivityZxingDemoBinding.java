/*
 * Binds the activity_zxing_demo layout to typed fields: a RelativeLayout root, two Buttons, an
 * ImageView, an EditText and a TextView. Both inflate overloads inflate without attaching and pass
 * the root to bind. bind resolves the five ids in order and either returns a binding holding all
 * of them or throws a NullPointerException naming the first id it could not find.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortalix.jvc.R;

public final class ActivityZxingDemoBinding implements ViewBinding {
  /**
   * Returned by getRoot. Unlike the wifi bindings, the root type here is RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names keep the layout ids' casing, so they start with an uppercase letter, unlike the
   * lowerCamel fields elsewhere.
   */
  @NonNull
  public final Button ECoderCreator;

  @NonNull
  public final ImageView ECoderImage;

  @NonNull
  public final EditText ECoderInput;

  @NonNull
  public final Button ECoderScaning;

  @NonNull
  public final TextView ECoderTitle;

  private ActivityZxingDemoBinding(@NonNull RelativeLayout rootView, @NonNull Button ECoderCreator,
      @NonNull ImageView ECoderImage, @NonNull EditText ECoderInput, @NonNull Button ECoderScaning,
      @NonNull TextView ECoderTitle) {
    this.rootView = rootView;
    this.ECoderCreator = ECoderCreator;
    this.ECoderImage = ECoderImage;
    this.ECoderInput = ECoderInput;
    this.ECoderScaning = ECoderScaning;
    this.ECoderTitle = ECoderTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as a null parent with attach false, so the root view gets no layout params.
   */
  @NonNull
  public static ActivityZxingDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attach is forced to false and addView is called by hand, so attachToParent true with a null
   * parent throws.
   */
  @NonNull
  public static ActivityZxingDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_zxing_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order is ECoder_creator, ECoder_image, ECoder_input, ECoder_scaning, ECoder_title, and id
   * keeps the last one tried. For example, a missing ECoder_input leaves id at R.id.ECoder_input,
   * and the last two are never looked up. A root that is not a RelativeLayout fails at the final
   * cast.
   */
  @NonNull
  public static ActivityZxingDemoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ECoder_creator;
      Button ECoderCreator = ViewBindings.findChildViewById(rootView, id);
      if (ECoderCreator == null) {
        break missingId;
      }

      id = R.id.ECoder_image;
      ImageView ECoderImage = ViewBindings.findChildViewById(rootView, id);
      if (ECoderImage == null) {
        break missingId;
      }

      id = R.id.ECoder_input;
      EditText ECoderInput = ViewBindings.findChildViewById(rootView, id);
      if (ECoderInput == null) {
        break missingId;
      }

      id = R.id.ECoder_scaning;
      Button ECoderScaning = ViewBindings.findChildViewById(rootView, id);
      if (ECoderScaning == null) {
        break missingId;
      }

      id = R.id.ECoder_title;
      TextView ECoderTitle = ViewBindings.findChildViewById(rootView, id);
      if (ECoderTitle == null) {
        break missingId;
      }

      return new ActivityZxingDemoBinding((RelativeLayout) rootView, ECoderCreator, ECoderImage,
          ECoderInput, ECoderScaning, ECoderTitle);
    }
    // Resolves the failing id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
