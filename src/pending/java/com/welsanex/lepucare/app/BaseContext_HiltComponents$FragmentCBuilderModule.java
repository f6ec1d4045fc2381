package com.welsanex.lepucare.app;

import dagger.Module;

/** This module declares the bindings needed to install {@link BaseContext_HiltComponents$FragmentC}. */
@Module(
    subcomponents =
        BaseContext_HiltComponents$FragmentC.class
)
interface BaseContext_HiltComponents$FragmentCBuilderModule {
}
