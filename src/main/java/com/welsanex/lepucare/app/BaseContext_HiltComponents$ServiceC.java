package com.welsanex.lepucare.app;

import dagger.Subcomponent;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Service component with no entry points or modules of its own; services here get only bindings
 * inherited from SingletonC.
 */
@Subcomponent
@ServiceScoped
public abstract class BaseContext_HiltComponents$ServiceC implements GeneratedComponent {
}
