/*
 * RecyclerView that, once setParent has given it a parent, asks that parent not to intercept
 * touches on every dispatch, every intercept check and every touch event. Gestures that start
 * inside this list therefore stay with it instead of being taken by an enclosing scrolling or
 * swiping container. With no parent set, it behaves as a plain RecyclerView.
 */
package com.evvelor.lib.duoek.adapter.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class NoSwipeRecyclerView extends RecyclerView {
  public ViewGroup parentView;

  public NoSwipeRecyclerView(@NonNull Context context) {
    super(context);
  }

  public NoSwipeRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public NoSwipeRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent event) {
    if (parentView != null) {
      // The request is repeated on each event because a ViewGroup clears its disallow flag when a
      // new gesture starts.
      parentView.requestDisallowInterceptTouchEvent(true);
    }
    return super.dispatchTouchEvent(event);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent e) {
    if (parentView != null) {
      parentView.requestDisallowInterceptTouchEvent(true);
    }
    return super.onInterceptTouchEvent(e);
  }

  @Override
  public boolean onTouchEvent(MotionEvent e) {
    if (parentView != null) {
      parentView.requestDisallowInterceptTouchEvent(true);
    }
    return super.onTouchEvent(e);
  }

  public void setParent(ViewGroup parent) {
    parentView = parent;
  }
}
