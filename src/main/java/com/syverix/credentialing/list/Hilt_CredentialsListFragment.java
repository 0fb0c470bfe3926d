/*
 * Hooks Hilt injection into the lifecycle of its subclass CredentialsListFragment. Both onAttach
 * overloads first build a context wrapper for this fragment and then inject once, through the
 * component held by a lazily created FragmentComponentManager. getContext and onGetLayoutInflater
 * hand out wrapped contexts, and the default view-model factory is routed through Hilt.
 */
package com.syverix.credentialing.list;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import com.syverix.uiToolkit.arch.fragment.ComponentFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_CredentialsListFragment extends ComponentFragment implements
    GeneratedComponentManagerHolder {
  private final Object componentManagerLock = new Object();

  /**
   * Volatile so threads that skip the lock still see a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * Guards injectIfNeeded so that later attaches do not inject again.
   */
  private boolean injected = false;

  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    injectIfNeeded();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;

    // A first attach always passes; a later one throws IllegalStateException when the existing
    // wrapper resolves to a different activity.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, 
        "onAttach called multiple times with different Context! Hilt Fragments should not be "
            + "retained.");
    ensureComponentContext();
    injectIfNeeded();
  }

  private void ensureComponentContext() {
    if (componentContext == null) {
      // Built once per instance; the fix flag is read from the same base context at that moment
      // and never refreshed.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Detached: report no context unless the context fix is disabled
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    // With the fix disabled and the fragment detached, this returns the wrapper kept from attach
    // rather than null.
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands the superclass factory to Hilt's fragment factory as its fallback delegate.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated for this fragment get a context that wraps the fragment, not just the
    // activity.
    return inflater.cloneInContext( FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Rechecked under the lock so that two threads which both saw null build only one manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void injectIfNeeded() {
    if (!injected) {
      // Set before inject, so a call made during injection returns at once; the cast assumes this
      // object is a CredentialsListFragment.
      injected = true;
      ((CredentialsListFragment_GeneratedInjector) generatedComponent()).inject(
          (CredentialsListFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
