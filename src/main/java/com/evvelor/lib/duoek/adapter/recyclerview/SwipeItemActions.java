/*
 * Receives the adapter position of a tapped swipe button; the left handler is optional.
 */
package com.evvelor.lib.duoek.adapter.recyclerview;

public abstract class SwipeItemActions {
  public void onLeftButtonClick(int position) {
  }

  public abstract void onRightButtonClick(int position);
}
