/*
 * Holds typed, non-null references to the thirteen views of the item_folder_list_menu layout and
 * provides the static ways to obtain them. Overloads that take no component supply
 * DataBindingUtil's default component and delegate to the forms that call
 * ViewDataBinding.inflateInternal with R.layout.item_folder_list_menu. The bind overloads attach
 * the same way to a view that is already inflated. A concrete subclass supplies the views through
 * the protected constructor, so each final field is assigned once and never changes afterwards.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortalix.jvc.R;
import com.nortalix.jvc.view.CircularRingView;

public abstract class ItemFolderListMenuBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final ConstraintLayout clCenter;

  @NonNull
  public final CircularRingView cr;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivOperate;

  @NonNull
  public final ImageView ivRename;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final ImageView ivVipIcon;

  @NonNull
  public final LinearLayout llIv;

  @NonNull
  public final LinearLayout llOperate;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The view arguments
   * arrive already cast from the subclass's mapped bindings array.
   */
  protected ItemFolderListMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbSelect, ConstraintLayout clCenter, CircularRingView cr, ImageView iv,
      ImageView ivDelete, ImageView ivOperate, ImageView ivRename, ImageView ivSelected,
      ImageView ivVipIcon, LinearLayout llIv, LinearLayout llOperate, TextView tvCount,
      TextView tvName) {
    // The base constructor has to run first, and the final view fields are assigned only after it
    // returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSelect = cbSelect;
    this.clCenter = clCenter;
    this.cr = cr;
    this.iv = iv;
    this.ivDelete = ivDelete;
    this.ivOperate = ivOperate;
    this.ivRename = ivRename;
    this.ivSelected = ivSelected;
    this.ivVipIcon = ivVipIcon;
    this.llIv = llIv;
    this.llOperate = llOperate;
    this.tvCount = tvCount;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemFolderListMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFolderListMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed through unchanged; when it is true, the inflated layout is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFolderListMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, cast to this
    // type.
    return ViewDataBinding.<ItemFolderListMenuBinding>inflateInternal(inflater, R.layout.item_folder_list_menu, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemFolderListMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null root and attachToRoot set to false.
    return ViewDataBinding.<ItemFolderListMenuBinding>inflateInternal(inflater, R.layout.item_folder_list_menu, null, false, component);
  }

  public static ItemFolderListMenuBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFolderListMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class is built for the view, so the cast holds only for
    // views that came from item_folder_list_menu.
    return (ItemFolderListMenuBinding)bind(component, view, R.layout.item_folder_list_menu);
  }
}
