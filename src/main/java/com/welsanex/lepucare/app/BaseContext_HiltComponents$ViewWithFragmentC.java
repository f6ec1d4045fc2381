package com.welsanex.lepucare.app;

import dagger.Subcomponent;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.internal.GeneratedComponent;

/**
 * View component for views whose context is a fragment; it is a child of FragmentC and, like
 * ViewC, declares no injectors.
 */
@Subcomponent
@ViewScoped
public abstract class BaseContext_HiltComponents$ViewWithFragmentC implements GeneratedComponent {
}
