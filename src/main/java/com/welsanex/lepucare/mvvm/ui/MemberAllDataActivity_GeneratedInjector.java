/*
 * Exposes MemberAllDataActivity's injection method on the activity component, which implements
 * this interface.
 */
package com.welsanex.lepucare.mvvm.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt calls this entry point to inject MemberAllDataActivity's members in the activity component.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MemberAllDataActivity_GeneratedInjector {
  /**
   * The instance is filled in place; the method returns nothing.
   */
  void injectMemberAllDataActivity(MemberAllDataActivity memberAllDataActivity);
}
