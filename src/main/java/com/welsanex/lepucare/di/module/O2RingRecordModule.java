/*
 * Declares no bindings, so O2RingRecordComponent gets nothing from it.
 */
package com.welsanex.lepucare.di.module;

import dagger.Module;

@Module
public abstract class O2RingRecordModule {
}
