package com.welsanex.lepucare.app;

import dagger.Module;

/** This module declares the bindings needed to install {@link BaseContext_HiltComponents$ServiceC}. */
@Module(
    subcomponents =
        BaseContext_HiltComponents$ServiceC.class
)
interface BaseContext_HiltComponents$ServiceCBuilderModule {
}
