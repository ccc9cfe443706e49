package com.ixrolix.beehive;

/**
 * Ids of the data-binding variables, as the generated bindings and the view models use them.
 * The numbers follow DataBinderMapperImpl.InnerBrLookup.sKeys: _all is 0, then the variable
 * names in alphabetical order.
 */
public class BR {
  /**
   * These ids must match DataBinderMapperImpl.InnerBrLookup.sKeys. A new variable name shifts
   * every id that sorts after it.
   */
  public static final int _all = 0;

  public static final int activity = 1;

  public static final int controlViewModel = 2;

  public static final int index = 3;

  public static final int isShowAdd = 4;

  public static final int itemClick = 5;

  public static final int itemViewModel = 6;

  public static final int viewModel = 7;
}
