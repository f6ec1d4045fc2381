package com.welsanex.lepucare.app;

import dagger.Module;

/** This module declares the bindings needed to install {@link BaseContext_HiltComponents$ViewModelC}. */
@Module(
    subcomponents =
        BaseContext_HiltComponents$ViewModelC.class
)
interface BaseContext_HiltComponents$ViewModelCBuilderModule {
}
