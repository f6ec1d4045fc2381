/*
 * Holds four fixed int constants, numbered 0 to 3, with _all at 0.
 */
package com.welsanex.lepucare;

public class BR {
  public static final int _all = 0;

  public static final int activity = 1;

  public static final int fragment = 2;

  public static final int popup = 3;
}
