/*
 * Dagger module with no bindings; listing it adds nothing to a component.
 */
package com.welsanex.lepucare.di.module;

import dagger.Module;

@Module
public abstract class BodyFatScaleConnModule {
}
