/*
 * Abstract base for a binding that exposes only its root view; the constructor passes every
 * argument to ViewDataBinding unchanged.
 */
package com.welsanex.lepucare.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for sleep_description_layout. The layout declares no variables and no id-mapped views, so only the root is
 * bound.
 */
public abstract class SleepDescriptionLayoutBinding extends ViewDataBinding {

  public SleepDescriptionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
