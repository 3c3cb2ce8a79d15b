/*
 * Binds the img_viewflipper layout, giving typed access to a ViewFlipper, a Gallery and two
 * TextViews under a RelativeLayout root. The inflate overloads create the view tree and always
 * finish in bind. bind may also be called on a view inflated elsewhere, as long as that tree
 * contains all four ids. Lookups run flipper, gallery_second, txt1, txt2, and the first absent id
 * stops the search and is named in a NullPointerException.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortalix.jvc.R;

public final class ImgViewflipperBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewFlipper flipper;

  @NonNull
  public final Gallery gallerySecond;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  private ImgViewflipperBinding(@NonNull RelativeLayout rootView, @NonNull ViewFlipper flipper,
      @NonNull Gallery gallerySecond, @NonNull TextView txt1, @NonNull TextView txt2) {
    this.rootView = rootView;
    this.flipper = flipper;
    this.gallerySecond = gallerySecond;
    this.txt1 = txt1;
    this.txt2 = txt2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImgViewflipperBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and false: the root is created detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImgViewflipperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps both paths going through bind with the
    // same root, whether or not it is attached.
    View root = inflater.inflate(R.layout.img_viewflipper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImgViewflipperBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flipper;
      ViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      id = R.id.gallery_second;
      Gallery gallerySecond = ViewBindings.findChildViewById(rootView, id);
      if (gallerySecond == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      return new ImgViewflipperBinding((RelativeLayout) rootView, flipper, gallerySecond, txt1,
          txt2);
    }
    // getResourceName gives the package-qualified name of the missing id, for example one ending
    // in id/txt2 when only txt2 is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
