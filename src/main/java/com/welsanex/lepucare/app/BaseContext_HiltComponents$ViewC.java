package com.welsanex.lepucare.app;

import dagger.Subcomponent;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.internal.GeneratedComponent;

/**
 * View component below ActivityC for views hosted directly by an activity; it declares no
 * injectors, so views get only inherited bindings.
 */
@Subcomponent
@ViewScoped
public abstract class BaseContext_HiltComponents$ViewC implements GeneratedComponent {
}
