/*
 * Which swipe button, if any, stays revealed under a row in SwipeItemCallback.
 */
package com.evvelor.lib.duoek.adapter.recyclerview;

enum ButtonsState {
  GONE,
  LEFT_VISIBLE,
  RIGHT_VISIBLE,
}
