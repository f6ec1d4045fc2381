/*
 * Declares an empty Dagger module that contributes no bindings or providers.
 */
package com.welsanex.lepucare.di.module;

import dagger.Module;

@Module
public abstract class ConnectO2Module {
}
