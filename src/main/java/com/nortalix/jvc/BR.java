/*
 * Holds fixed integer ids for data binding variable names, numbered from zero, so code that sets
 * or notifies a binding variable refers to it by constant.
 */
package com.nortalix.jvc;

public class BR {
  /**
   * In Android data binding, id zero signals that every property of the bound object changed, not
   * one named variable.
   */
  public static final int _all = 0;

  public static final int clickListener = 1;

  public static final int isAsking = 2;

  public static final int isBigText = 3;

  public static final int isDividerLine = 4;

  public static final int isEditMode = 5;

  public static final int isEmpty = 6;

  public static final int isFaceMode = 7;

  public static final int isLarge = 8;

  public static final int model = 9;

  public static final int nullViewVisible = 10;

  public static final int question = 11;

  public static final int rippersColor = 12;

  public static final int showMode = 13;

  public static final int state = 14;

  public static final int xmlmodel = 15;

  public static final int vm = 16;

  public static final int click = 17;
}
