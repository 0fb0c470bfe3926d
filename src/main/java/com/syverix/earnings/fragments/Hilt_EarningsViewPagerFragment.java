/*
 * Connects EarningsViewPagerFragment to Hilt, extending ComponentFragment. Attaching wraps the
 * host context a single time and then injects the fragment once, through the component held by a
 * lazily built FragmentComponentManager. getContext and onGetLayoutInflater hand out
 * fragment-bound wrappers, and getDefaultViewModelProviderFactory uses Hilt's factory.
 * componentContext, componentManager and injected are the state shared between these methods.
 */
package com.syverix.earnings.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import com.syverix.uiToolkit.arch.fragment.ComponentFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_EarningsViewPagerFragment extends ComponentFragment implements GeneratedComponentManager {

  /**
   * Made once from the host context in ensureContextWrapper and reused from then on.
   */
  private ContextWrapper componentContext;

  /**
   * Captured with componentContext. If it is true, getContext still returns the stored wrapper
   * when the host context is null.
   */
  private boolean disableGetContextFix;

  /**
   * Volatile, so the unsynchronized first check in getComponentManager cannot see a half-built
   * manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Ensures that the two onAttach overloads, which may both run, trigger at most one injection.
   */
  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectIfNecessary();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // The check is skipped on the first attach, since componentContext is still null. Reattaching
    // to a different activity throws an IllegalStateException.
    ContextWrapper wrappedActivity = componentContext;
    Preconditions.checkState(
        wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! " +
            "Hilt Fragments should not be retained.");

    ensureContextWrapper();
    injectIfNecessary();
  }

  private void ensureContextWrapper() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment = */ this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Without a host context, and with the fix flag enabled, this returns null.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }

    ensureContextWrapper();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory falls back to the superclass factory, which is passed in as the default.
    return DefaultViewModelFactories.getFragmentFactory(this,
        /* defaultFactory =*/ super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries a fragment-bound context wrapper for the views it inflates.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, /*fragment=*/ this));
  }

  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking. After the first creation no lock is taken, and the inner check
    // prevents a second manager.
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
   * Invoked at most once per fragment, under the component manager lock.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public void injectIfNecessary() {
    if (!injected) {
      // Set before injection, so repeated attaches skip it and a failed injection is not retried.
      // The cast requires the component to implement EarningsViewPagerFragment_GeneratedInjector.
      injected = true;
      ((EarningsViewPagerFragment_GeneratedInjector) generatedComponent())
          .injectEarningsViewPagerFragment((EarningsViewPagerFragment) UnsafeCasts.unsafeCast(this));
    }
  }

}
