/*
 * Hooks Hilt injection into the lifecycle of OAISwitchTo3rdPartyPolicyFragment, on top of the
 * full-screen bottom-sheet dialog base. Each onAttach overload first builds a context wrapper for
 * this fragment and then injects once, through injectOAISwitchTo3rdPartyPolicyFragment on the
 * component of a lazily created FragmentComponentManager. getContext and onGetLayoutInflater
 * return wrapped contexts, and the default view-model factory is routed through Hilt.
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

import com.syverix.uiToolkit.arch.fragment.FullScreenBottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_OAISwitchTo3rdPartyPolicyFragment extends FullScreenBottomSheetDialogFragment implements
    GeneratedComponentManagerHolder {
  private final Object componentManagerLock = new Object();

  /**
   * Volatile so that a manager published inside the lock is visible, fully built, to threads that
   * skip the lock.
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * Prevents a second injection on a later attach.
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

    // Passes on a first attach; after that it throws IllegalStateException if the stored wrapper
    // resolves to another activity.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, 
        "onAttach called multiple times with different Context! Hilt Fragments should not be "
            + "retained.");
    ensureComponentContext();
    injectIfNeeded();
  }

  private void ensureComponentContext() {
    if (componentContext == null) {
      // Created at most once; the fix flag is read from the same base context then and never
      // updated.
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
    // If the fix is disabled and the fragment is detached, the wrapper kept from attach is
    // returned instead of null.
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory falls back to the superclass factory given here.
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
    // Views inflated for this dialog fragment get a context wrapping it, not just the activity.
    return inflater.cloneInContext( FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Rechecked under the lock so that two threads which both saw null create only one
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
      // object is an OAISwitchTo3rdPartyPolicyFragment.
      injected = true;
      ((OAISwitchTo3rdPartyPolicyFragment_GeneratedInjector) generatedComponent()).injectOAISwitchTo3rdPartyPolicyFragment(
          (OAISwitchTo3rdPartyPolicyFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
