/*
 * Makes W20SportDetailFragment injectable by sitting between it and BaseFragment. Either onAttach
 * overload wraps the host context once with the fragment component, then injects the fragment once
 * through W20SportDetailFragment_GeneratedInjector. getContext, the layout inflater and the
 * default ViewModel factory all hand out that component. Its manager is built lazily and shared by
 * all callers.
 */
package com.welsanex.lepucare.mvvm.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.welsanex.lepucare.mvvm.base.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for W20SportDetailFragment over BaseFragment: wraps the fragment's context with the fragment component and
 * injects when the fragment is attached.
 */
public abstract class Hilt_W20SportDetailFragment extends BaseFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  /**
   * Read once, together with the wrapper. When true, getContext keeps returning the wrapper even
   * after the fragment's own context is gone.
   */
  private boolean disableGetContextFix;

  /**
   * Volatile so that the unlocked null check in componentManager_2 sees a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Both onAttach overloads call inject, and a fragment can attach more than once; this flag
   * limits injection to the first call.
   */
  private boolean injected = false;

  public Hilt_W20SportDetailFragment() {
    super();
  }

  @Override
  @SuppressWarnings("deprecation")
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A fragment re-attached to another activity would keep a wrapper around the old one, so that
    // case fails here.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Before attach, or after detach unless the fix is disabled, this reports no context rather
    // than the old wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater get a context that can reach the fragment component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public GeneratedComponentManager componentManager() {
    return componentManager_2();
  }

  public final FragmentComponentManager componentManager_2() {
    // Double-checked locking: the lock is taken only while no manager exists, and the second check
    // stops two threads from each storing one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager_2().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before the call, so re-entry during injection cannot inject twice.
      injected = true;
      ((W20SportDetailFragment_GeneratedInjector) generatedComponent()).injectW20SportDetailFragment(UnsafeCasts.<W20SportDetailFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
