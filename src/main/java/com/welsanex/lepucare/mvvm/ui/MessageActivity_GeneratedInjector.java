/*
 * Casting the activity component to this interface gives access to MessageActivity's injection
 * method.
 */
package com.welsanex.lepucare.mvvm.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt calls this entry point to inject MessageActivity's members in the activity
 * component.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MessageActivity_GeneratedInjector {
  /**
   * Fills the passed activity's members; nothing is created or returned.
   */
  void injectMessageActivity(MessageActivity messageActivity);
}
