/*
 * Hilt entry point, installed in the singleton component, through which BaseContext receives its
 * member injection.
 */
package com.welsanex.lepucare.app;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface BaseContext_GeneratedInjector {
  void injectBaseContext(BaseContext baseContext);
}
