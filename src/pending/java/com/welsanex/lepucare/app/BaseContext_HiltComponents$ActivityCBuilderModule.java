package com.welsanex.lepucare.app;

import dagger.Module;

/** This module declares the bindings needed to install {@link BaseContext_HiltComponents$ActivityC}. */
@Module(
    subcomponents =
        BaseContext_HiltComponents$ActivityC.class
)
interface BaseContext_HiltComponents$ActivityCBuilderModule {
}
