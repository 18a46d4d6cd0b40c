/*
 * Constant integer ids for the names _all, data and presenter.
 */
package com.y.mh;

public class BR {
  public static final int _all = 0;

  public static final int data = 1;

  public static final int presenter = 2;
}
