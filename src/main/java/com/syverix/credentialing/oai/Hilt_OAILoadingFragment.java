/*
 * Hooks Hilt injection into the lifecycle of its subclass OAILoadingFragment. Each onAttach
 * overload builds a context wrapper for this fragment, then injects once through the component of
 * a lazily created FragmentComponentManager. getContext and onGetLayoutInflater hand out wrapped
 * contexts, and view models are created through Hilt's default factory.
 */
package com.syverix.credentialing.oai;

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

public abstract class Hilt_OAILoadingFragment extends ComponentFragment implements
    GeneratedComponentManagerHolder {
  private final Object componentManagerLock = new Object();

  /**
   * Volatile so that readers outside the lock still see a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * Makes injection happen on the first attach only.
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

    // The first attach always passes; a later one throws IllegalStateException when the existing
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
      // Built once; the fix flag is read from the same base context at this point and kept for the
      // life of the instance.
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
    // When the fix is disabled and the fragment is detached, the wrapper from attach is returned
    // instead of null.
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Uses the superclass factory as the delegate of Hilt's fragment factory.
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
    // Views inflated here see a context that wraps this fragment, not just the activity.
    return inflater.cloneInContext( FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Rechecked inside the lock so that two threads which both saw null create a single
        // manager.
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
      // object is an OAILoadingFragment.
      injected = true;
      ((OAILoadingFragment_GeneratedInjector) generatedComponent()).inject(
          (OAILoadingFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
