/*
 * Integer ids the data-binding mapper uses for bindable variable names.
 */
package com.evvelor.lib.duoek;

public class BR {
  public static final int _all = 0;

  public static final int activity = 1;

  public static final int popup = 2;
}
