/*
 * Base binding for a screen whose views are all static; it keeps only the root and passes the
 * observed field count to the base class unchanged.
 */
package com.welsanex.lepucare.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for activity_ai_result_error. The layout declares no variables and no id-mapped views, so only the root is
 * bound.
 */
public abstract class ActivityAiResultErrorBinding extends ViewDataBinding {

  public ActivityAiResultErrorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
