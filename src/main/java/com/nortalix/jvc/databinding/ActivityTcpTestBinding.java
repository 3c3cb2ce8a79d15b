/*
 * Declares typed fields for thirteen views of the activity_tcp_test layout on top of
 * ViewDataBinding: four buttons, three edit texts and six text views. The overloads without a
 * component forward to their deprecated twins with DataBindingUtil's default component. Those
 * twins call ViewDataBinding.inflateInternal or bind(component, view, layoutId) with this layout's
 * id and return the library's instance as this type.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortalix.jvc.R;

public abstract class ActivityTcpTestBinding extends ViewDataBinding {
  @NonNull
  public final Button btClear;

  @NonNull
  public final Button btConnect;

  @NonNull
  public final Button btDisconnect;

  @NonNull
  public final Button btSend;

  @NonNull
  public final EditText etSend;

  @NonNull
  public final EditText etServerHost;

  @NonNull
  public final EditText etServerPort;

  @NonNull
  public final TextView response;

  @NonNull
  public final TextView send;

  @NonNull
  public final TextView serverHost;

  @NonNull
  public final TextView serverPort;

  @NonNull
  public final TextView tvConnectStatus;

  @NonNull
  public final TextView tvResponse;

  /**
   * Parameters follow the alphabetical order of the field names, not the layout order; since
   * several arguments share a type, a swapped pair still compiles but binds the wrong view.
   */
  protected ActivityTcpTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btClear, Button btConnect, Button btDisconnect, Button btSend, EditText etSend,
      EditText etServerHost, EditText etServerPort, TextView response, TextView send,
      TextView serverHost, TextView serverPort, TextView tvConnectStatus, TextView tvResponse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btClear = btClear;
    this.btConnect = btConnect;
    this.btDisconnect = btDisconnect;
    this.btSend = btSend;
    this.etSend = etSend;
    this.etServerHost = etServerHost;
    this.etServerPort = etServerPort;
    this.response = response;
    this.send = send;
    this.serverHost = serverHost;
    this.serverPort = serverPort;
    this.tvConnectStatus = tvConnectStatus;
    this.tvResponse = tvResponse;
  }

  @NonNull
  public static ActivityTcpTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's root and attach flag and only fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTcpTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_tcp_test, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTcpTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTcpTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach, so the tree is returned detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_tcp_test, null, false, component);
  }

  public static ActivityTcpTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTcpTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for view; the cast narrows the
    // result.
    return (ActivityTcpTestBinding)bind(component, view, R.layout.activity_tcp_test);
  }
}
