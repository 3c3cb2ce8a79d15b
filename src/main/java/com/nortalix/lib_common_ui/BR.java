package com.nortalix.lib_common_ui;

/**
 * Binding variable ids for data binding; 0 is kept as _all, which tells observers that every bound
 * property changed.
 */
public class BR {
  public static final int _all = 0;

  public static final int clickListener = 1;
}
