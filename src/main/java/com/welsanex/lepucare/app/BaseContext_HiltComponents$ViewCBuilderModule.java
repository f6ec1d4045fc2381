package com.welsanex.lepucare.app;

import dagger.Module;

/** This module declares the bindings needed to install {@link BaseContext_HiltComponents$ViewC}. */
@Module(
    subcomponents =
        BaseContext_HiltComponents$ViewC.class
)
interface BaseContext_HiltComponents$ViewCBuilderModule {
}
