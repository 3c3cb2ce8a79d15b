/*
 * Binds TcpTestActivity's thirteen view fields from a root view and sends clicks on its four
 * buttons (connect, disconnect, send and clear) to the activity's onViewClicked(View), which must
 * branch on the view id. All lookups run during construction and fail at once on a missing id or a
 * wrong view class. unbind reverses this work a single time: it clears the activity's fields,
 * removes the four listeners and forgets the stored views.
 */
package com.nortalix.jvc.device.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortalix.jvc.R;

public class TcpTestActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a repeated call.
   */
  private TcpTestActivity target;

  /**
   * The four button views are kept here as well as in the activity, so unbind can still clear
   * their listeners after it has nulled the activity's fields.
   */
  private View btConnectView;

  private View btDisconnectView;

  private View btSendView;

  private View btClearView;

  public TcpTestActivity_ViewBinding(TcpTestActivity target) {
    // Uses the window's decor view as the search root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TcpTestActivity_ViewBinding(final TcpTestActivity target, View source) {
    this.target = target;

    target.tvConnectStatus = Utils.findRequiredViewAsType(source, R.id.tv_connect_status, "field 'tvConnectStatus'", TextView.class);
    target.serverHost = Utils.findRequiredViewAsType(source, R.id.server_host, "field 'serverHost'", TextView.class);
    target.etServerHost = Utils.findRequiredViewAsType(source, R.id.et_server_host, "field 'etServerHost'", EditText.class);
    target.serverPort = Utils.findRequiredViewAsType(source, R.id.server_port, "field 'serverPort'", TextView.class);
    target.etServerPort = Utils.findRequiredViewAsType(source, R.id.et_server_port, "field 'etServerPort'", EditText.class);
    View view;
    // Each button is found once, then cast, remembered and given a debouncing listener that
    // forwards the click to onViewClicked.
    view = Utils.findRequiredView(source, R.id.bt_connect, "field 'btConnect' and method 'onViewClicked'");
    target.btConnect = Utils.castView(view, R.id.bt_connect, "field 'btConnect'", Button.class);
    btConnectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_disconnect, "field 'btDisconnect' and method 'onViewClicked'");
    target.btDisconnect = Utils.castView(view, R.id.bt_disconnect, "field 'btDisconnect'", Button.class);
    btDisconnectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // send and response are plain TextViews bound without any listener, and only the views with
    // bt_ ids react to clicks here.
    target.send = Utils.findRequiredViewAsType(source, R.id.send, "field 'send'", TextView.class);
    target.etSend = Utils.findRequiredViewAsType(source, R.id.et_send, "field 'etSend'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_send, "field 'btSend' and method 'onViewClicked'");
    target.btSend = Utils.castView(view, R.id.bt_send, "field 'btSend'", Button.class);
    btSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.response = Utils.findRequiredViewAsType(source, R.id.response, "field 'response'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_clear, "field 'btClear' and method 'onViewClicked'");
    target.btClear = Utils.castView(view, R.id.bt_clear, "field 'btClear'", Button.class);
    btClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvResponse = Utils.findRequiredViewAsType(source, R.id.tv_response, "field 'tvResponse'", TextView.class);
  }

  @Override
  public void unbind() {
    TcpTestActivity target = this.target;
    // A second unbind reaches this check with a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConnectStatus = null;
    target.serverHost = null;
    target.etServerHost = null;
    target.serverPort = null;
    target.etServerPort = null;
    target.btConnect = null;
    target.btDisconnect = null;
    target.send = null;
    target.etSend = null;
    target.btSend = null;
    target.response = null;
    target.btClear = null;
    target.tvResponse = null;

    // Listeners are detached after the fields are cleared, and because each anonymous listener
    // holds the activity, this removes that reference from the views.
    btConnectView.setOnClickListener(null);
    btConnectView = null;
    btDisconnectView.setOnClickListener(null);
    btDisconnectView = null;
    btSendView.setOnClickListener(null);
    btSendView = null;
    btClearView.setOnClickListener(null);
    btClearView = null;
  }
}
