/*
 * Base class that connects DocumentsListFragment to Hilt. Attaching builds a component-aware
 * ContextWrapper around the host context and then injects the fragment once, through the component
 * cast to DocumentsListFragment_GeneratedInjector. getContext, the layout inflater and the default
 * ViewModel factory all go through that wrapper or component, so inflated views and view models
 * can reach Hilt bindings. The component manager is created lazily under a lock.
 */
package com.syverix.credentialing.documents.list;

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

public abstract class Hilt_DocumentsListFragment extends ComponentFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  /**
   * Captured when the wrapper is first created; when true, getContext still returns the wrapper
   * after the host context has gone null.
   */
  private boolean disableGetContextFix;

  /**
   * volatile so that componentManager's double-checked locking never lets another thread see a
   * half-built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * One flag for both onAttach overloads, so the fragment is injected once even if both paths run.
   */
  private boolean injected = false;

  @Override
  public void onAttach(final Context context) {
    super.onAttach(context);
    ensureComponentContext();
    injectIfNeeded();
  }

  @Override
  public void onAttach(final Activity activity) {
    super.onAttach(activity);
    final ContextWrapper componentContext = this.componentContext;
    // A repeat attach is accepted only if no wrapper exists yet or the existing one wraps this
    // same activity; otherwise it throws IllegalStateException.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    injectIfNeeded();
  }

  private void ensureComponentContext() {
    // The wrapper is made once and then reused, which is why the Activity overload checks that the
    // activity matches.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Once detached, report no context unless the fix is disabled
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands the default factory to Hilt's DefaultViewModelFactories, which returns the factory
    // used when a ViewModel is requested from this fragment without an explicit one.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Re-contexts the inflater with a component-aware wrapper so that views inflated here can find
    // this fragment's Hilt component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final FragmentComponentManager componentManager() {
    // The first null check avoids taking the lock after creation; the second, inside the lock,
    // ensures that only one manager is ever assigned.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager. Subclasses may override this to supply a different one.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public void injectIfNeeded() {
    if (!injected) {
      // Flipped before inject runs, so a nested call during injection is a no-op, and a failed
      // injection is not retried.
      injected = true;
      ((DocumentsListFragment_GeneratedInjector) generatedComponent()).inject((DocumentsListFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
