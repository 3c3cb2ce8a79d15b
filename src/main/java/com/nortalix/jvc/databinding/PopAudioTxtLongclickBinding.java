/*
 * Binds the pop_audio_txt_longclick view tree to ten final fields: two ImageViews, downArrow and
 * upArrow, and eight OperateItemView children. inflate creates the tree from that layout and
 * passes its root to bind, which also accepts a tree inflated elsewhere. bind checks each child in
 * a fixed order and builds the binding only if all are present. On the first absent child it
 * throws a NullPointerException carrying that child's resource name.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortalix.common.view.OperateItemView;
import com.nortalix.jvc.R;

public final class PopAudioTxtLongclickBinding implements ViewBinding {
  /**
   * Root of the bound tree, cast from the view given to bind; getRoot hands back this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Checked first in bind. The lookup order is alphabetical by ID, running from down_arrow to
   * up_arrow, and that order alone decides which ID is reported when several are missing.
   */
  @NonNull
  public final ImageView downArrow;

  @NonNull
  public final OperateItemView itemCopy;

  @NonNull
  public final OperateItemView itemDelete;

  @NonNull
  public final OperateItemView itemEdit;

  @NonNull
  public final OperateItemView itemEditSpeaker;

  @NonNull
  public final OperateItemView itemMemo;

  @NonNull
  public final OperateItemView itemName;

  @NonNull
  public final OperateItemView itemPic;

  @NonNull
  public final OperateItemView itemShare;

  @NonNull
  public final ImageView upArrow;

  /**
   * Private; bind is the only caller and passes only views it has already found.
   */
  private PopAudioTxtLongclickBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView downArrow, @NonNull OperateItemView itemCopy,
      @NonNull OperateItemView itemDelete, @NonNull OperateItemView itemEdit,
      @NonNull OperateItemView itemEditSpeaker, @NonNull OperateItemView itemMemo,
      @NonNull OperateItemView itemName, @NonNull OperateItemView itemPic,
      @NonNull OperateItemView itemShare, @NonNull ImageView upArrow) {
    this.rootView = rootView;
    this.downArrow = downArrow;
    this.itemCopy = itemCopy;
    this.itemDelete = itemDelete;
    this.itemEdit = itemEdit;
    this.itemEditSpeaker = itemEditSpeaker;
    this.itemMemo = itemMemo;
    this.itemName = itemName;
    this.itemPic = itemPic;
    this.itemShare = itemShare;
    this.upArrow = upArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Detached variant: a null parent and no attaching.
   */
  @NonNull
  public static PopAudioTxtLongclickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAudioTxtLongclickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root; the passed parent,
    // if any, only shapes its layout params until the manual attach below.
    View root = inflater.inflate(R.layout.pop_audio_txt_longclick, parent, false);
    // A true attachToParent with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopAudioTxtLongclickBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Every null result breaks here, leaving id set to the failed ID so the code after the block
    // can name it.
    missingId: {
      id = R.id.down_arrow;
      // Searches beneath rootView only, and assigns the result as an ImageView; a view of another
      // class under this ID throws ClassCastException.
      ImageView downArrow = ViewBindings.findChildViewById(rootView, id);
      if (downArrow == null) {
        break missingId;
      }

      id = R.id.item_copy;
      OperateItemView itemCopy = ViewBindings.findChildViewById(rootView, id);
      if (itemCopy == null) {
        break missingId;
      }

      id = R.id.item_delete;
      OperateItemView itemDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemDelete == null) {
        break missingId;
      }

      id = R.id.item_edit;
      OperateItemView itemEdit = ViewBindings.findChildViewById(rootView, id);
      if (itemEdit == null) {
        break missingId;
      }

      // item_edit_speaker is a separate ID from item_edit, so each needs its own view in the
      // layout; finding one does not satisfy the other.
      id = R.id.item_edit_speaker;
      OperateItemView itemEditSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (itemEditSpeaker == null) {
        break missingId;
      }

      id = R.id.item_memo;
      OperateItemView itemMemo = ViewBindings.findChildViewById(rootView, id);
      if (itemMemo == null) {
        break missingId;
      }

      id = R.id.item_name;
      OperateItemView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_pic;
      OperateItemView itemPic = ViewBindings.findChildViewById(rootView, id);
      if (itemPic == null) {
        break missingId;
      }

      id = R.id.item_share;
      OperateItemView itemShare = ViewBindings.findChildViewById(rootView, id);
      if (itemShare == null) {
        break missingId;
      }

      id = R.id.up_arrow;
      ImageView upArrow = ViewBindings.findChildViewById(rootView, id);
      if (upArrow == null) {
        break missingId;
      }

      // Reached only when all ten views were found; arguments must follow the constructor's
      // parameter order, which the compiler cannot enforce for the eight OperateItemView slots.
      return new PopAudioTxtLongclickBinding((LinearLayout) rootView, downArrow, itemCopy,
          itemDelete, itemEdit, itemEditSpeaker, itemMemo, itemName, itemPic, itemShare, upArrow);
    }
    // Example: if only item_memo is missing, the first five checks pass, the sixth breaks, and id
    // resolves to a name of the form package:id/item_memo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
