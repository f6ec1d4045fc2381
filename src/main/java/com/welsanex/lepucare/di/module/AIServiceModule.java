/*
 * Dagger module that declares no bindings and so adds nothing to a graph.
 */
package com.welsanex.lepucare.di.module;

import dagger.Module;

@Module
public abstract class AIServiceModule {
}
