package com.welsanex.lepucare.app;

import dagger.Module;

/** This module declares the bindings needed to install {@link BaseContext_HiltComponents$ViewWithFragmentC}. */
@Module(
    subcomponents =
        BaseContext_HiltComponents$ViewWithFragmentC.class
)
interface BaseContext_HiltComponents$ViewWithFragmentCBuilderModule {
}
