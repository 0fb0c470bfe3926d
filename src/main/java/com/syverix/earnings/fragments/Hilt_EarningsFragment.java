/*
 * Hooks EarningsFragment into Hilt. On attach it wraps the host context and then injects the
 * fragment once, through a component taken from a lazily created FragmentComponentManager.
 * getContext and onGetLayoutInflater return context wrappers tied to this fragment, and
 * getDefaultViewModelProviderFactory sends view-model creation through Hilt's factory. State is
 * carried across calls in componentContext, componentManager and injected.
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

import com.syverix.coreui.fragment.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_EarningsFragment extends BaseFragment implements GeneratedComponentManager {

  /**
   * Built once, the first time it is needed, from the host context. It is then reused by
   * getContext for as long as the object lives.
   */
  private ContextWrapper componentContext;

  /**
   * Read from the host context when componentContext is created. When it is true, getContext keeps
   * returning the old wrapper even after the host context becomes null.
   */
  private boolean disableGetContextFix;

  /**
   * Volatile, so the double-checked lock in getComponentManager hands a fully built manager to
   * other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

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

    // On the first attach componentContext is null and the check passes. Later, attaching to a
    // different activity than the one already wrapped throws an IllegalStateException.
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
    // Returns null while the fragment has no host context, unless the fix flag was read as
    // disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }

    ensureContextWrapper();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory receives the superclass factory as its default.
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
    // Clones the inflater with a wrapper around its context, so views inflated for this fragment
    // get a context tied to it.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, /*fragment=*/ this));
  }

  public final FragmentComponentManager getComponentManager() {
    // The unsynchronized read skips the lock once a manager exists. The second check inside the
    // lock stops two threads that both saw null from each creating a manager.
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
   * Overridable hook. getComponentManager calls it at most once per fragment object.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public void injectIfNecessary() {
    if (!injected) {
      // The flag is set before injecting, so a later onAttach never injects again, even if this
      // attempt throws. The component must implement EarningsFragment_GeneratedInjector for the
      // cast to succeed.
      injected = true;
      ((EarningsFragment_GeneratedInjector) generatedComponent())
          .injectEarningsFragment((EarningsFragment) UnsafeCasts.unsafeCast(this));
    }
  }

}
