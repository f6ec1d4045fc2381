package com.welsanex.lepucare.app;

import dagger.Module;

/** This module declares the bindings needed to install {@link BaseContext_HiltComponents$ActivityRetainedC}. */
@Module(
    subcomponents =
        BaseContext_HiltComponents$ActivityRetainedC.class
)
interface BaseContext_HiltComponents$ActivityRetainedCBuilderModule {
}
