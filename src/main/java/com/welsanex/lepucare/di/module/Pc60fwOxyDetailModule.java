/*
 * An empty Dagger module that contributes no bindings to any component.
 */
package com.welsanex.lepucare.di.module;

@dagger.Module
public abstract class Pc60fwOxyDetailModule {
}
