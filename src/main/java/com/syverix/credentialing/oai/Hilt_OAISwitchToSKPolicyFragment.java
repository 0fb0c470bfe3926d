/*
 * Hooks Hilt injection into the lifecycle of OAISwitchToSKPolicyFragment, on top of the
 * full-screen bottom-sheet dialog base. Both onAttach overloads create a context wrapper for this
 * fragment, then inject once through injectOAISwitchToSKPolicyFragment on the component of a
 * lazily built FragmentComponentManager. getContext and onGetLayoutInflater hand out wrapped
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

import com.syverix.uiToolkit.arch.fragment.FullScreenBottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_OAISwitchToSKPolicyFragment extends FullScreenBottomSheetDialogFragment implements
    GeneratedComponentManagerHolder {
  private final Object componentManagerLock = new Object();

  /**
   * Volatile so that readers outside the lock see a completely built manager.
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * Limits injection to the first attach of this instance.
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
      // Built once; the fix flag is taken from the same base context at this moment and kept from
      // then on.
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
    // rather than null.
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the superclass factory to Hilt's fragment factory as its delegate.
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
    // Inflated views receive a context that wraps this fragment rather than only the activity.
    return inflater.cloneInContext( FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Second check inside the lock, so concurrent first callers get the same manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void injectIfNeeded() {
    if (!injected) {
      // Flipped before inject, so a re-entrant call returns immediately; the cast assumes this
      // object is an OAISwitchToSKPolicyFragment.
      injected = true;
      ((OAISwitchToSKPolicyFragment_GeneratedInjector) generatedComponent()).injectOAISwitchToSKPolicyFragment(
          (OAISwitchToSKPolicyFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
