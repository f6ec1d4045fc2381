/*
 * Abstract base for a binding that exposes only its root view; the subclass supplies all binding
 * behaviour.
 */
package com.welsanex.lepucare.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout_bpm_er2_settings, the settings block included in the BPM/ER2 settings screen.
 * The layout declares no variables and no id-mapped views, so only the root is bound.
 */
public abstract class LayoutBpmEr2SettingsBinding extends ViewDataBinding {

  /**
   * _localFieldCount counts observed fields; the subclass passes 0.
   */
  public LayoutBpmEr2SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
