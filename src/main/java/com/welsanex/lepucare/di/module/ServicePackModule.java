/*
 * An empty Dagger module; its body declares no bindings at all.
 */
package com.welsanex.lepucare.di.module;

@dagger.Module
public abstract class ServicePackModule {
}
