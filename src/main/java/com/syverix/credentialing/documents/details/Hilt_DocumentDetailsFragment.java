/*
 * Base class that connects DocumentDetailsFragment to Hilt. On attach it wraps the host context in
 * a component-aware ContextWrapper and then injects the fragment once, through the component cast
 * to DocumentDetailsFragment_GeneratedInjector. getContext, the layout inflater and the default
 * ViewModel factory all go through that wrapper or component, so views and view models can reach
 * Hilt bindings. The component manager is built lazily and shared across threads behind a lock.
 */
package com.syverix.credentialing.documents.details;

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

public abstract class Hilt_DocumentDetailsFragment extends ComponentFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  /**
   * Read once, when the wrapper is first built; when true, getContext keeps returning the wrapper
   * even after super.getContext has become null.
   */
  private boolean disableGetContextFix;

  /**
   * volatile so the double-checked locking in componentManager publishes a fully built manager to
   * other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Shared by both onAttach overloads so that a fragment attached through either path, or through
   * both, is injected only once.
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
    // Allows a second attach only when no wrapper exists yet or the wrapper belongs to the
    // activity now being attached; any other case throws IllegalStateException.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    injectIfNeeded();
  }

  private void ensureComponentContext() {
    // Built once per fragment instance; later attaches reuse the first wrapper, which is why
    // onAttach(Activity) checks that it belongs to the same activity.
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
    // Passes the default factory to Hilt's DefaultViewModelFactories, which returns the factory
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
    // Clones the inflater with a component-aware context so that views inflated by this fragment
    // can reach its Hilt component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the unlocked read skips the lock once the manager exists, and the
    // second read inside the lock stops two threads from each building one.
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
      // Set before injecting, so a re-entrant call made during inject does nothing. If inject
      // throws, the flag stays true and injection is not tried again.
      injected = true;
      ((DocumentDetailsFragment_GeneratedInjector) generatedComponent()).inject((DocumentDetailsFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
