/*
 * Base fragment that connects Hilt injection to a ComponentFragment for the licensure sign-up
 * screen. On attach it builds a component-aware ContextWrapper around the host context, then
 * injects members once through a FragmentComponentManager created on first use. getContext and the
 * layout inflater expose that wrapper. ViewModels are created through a Hilt-wrapped default
 * factory. initComponentContext must run before inject in each onAttach, because the component is
 * reached through that wrapper.
 */
package com.syverix.profile.registration.licensure;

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

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_SignUpLicensureFragment extends ComponentFragment
    implements GeneratedComponentManagerHolder {
  /**
   * Null until the first attach, then reused for the fragment's lifetime.
   */
  private ContextWrapper componentContext;

  /**
   * Captured together with the wrapper; when true, getContext returns the wrapper even while the
   * fragment has no host context.
   */
  private boolean disableGetContextFix;

  /**
   * Volatile so that the lazily created manager is seen fully built by every thread that reads it.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Makes inject run only once, although both onAttach overloads and repeated attaches call it.
   */
  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // A fragment that already has a wrapper may only be attached again to the activity that
    // wrapper resolves to; any other activity fails the check.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    inject();
  }

  public Hilt_SignUpLicensureFragment() {

  }

  private void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With no host context and the fix enabled, null is returned so that callers never get a
    // wrapper for a host the fragment has left.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt wraps the default factory so that ViewModels get their dependencies injected.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries the component-aware context into every view this fragment
    // inflates.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final FragmentComponentManager componentManager() {
    // The first read skips the lock once a manager exists; the second read under the lock keeps
    // concurrent callers from creating two managers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      // The flag is set before the injector runs, so a nested inject call returns at once.
      injected = true;
      ((SignUpLicensureFragment_GeneratedInjector) generatedComponent()).inject((SignUpLicensureFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
