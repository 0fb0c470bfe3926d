/*
 * Base fragment that connects the emergency contact detail fragment to Hilt. On attach it builds a
 * context wrapper tied to this fragment and then injects members once, through the component
 * obtained from a lazily created, thread-safe component manager. getContext and
 * onGetLayoutInflater hand out wrappers so views and lookups reach the fragment's component, and
 * the default view model factory is routed through Hilt.
 */
package com.syverix.profile.options.emergencycontacts.detail;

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

public abstract class Hilt_EmergencyContactDetailFragment extends ComponentFragment implements GeneratedComponentManagerHolder {
  /**
   * Built once from the first attached context; later attaches reuse it instead of replacing it.
   */
  private ContextWrapper componentContext;

  /**
   * Volatile so the double-checked creation in componentManager publishes a fully built manager to
   * other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject(), which both onAttach overloads call, so only the first call reaches the
   * component.
   */
  private boolean injected = false;

  /**
   * Set together with the wrapper; decides whether getContext returns null once the fragment is
   * detached.
   */
  private boolean disableGetContextFix;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails when a wrapper already exists for a different activity than the one attaching now, as
    // when the same fragment instance moves to a new host.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    inject();
  }

  private void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Detached with the fix enabled: report null like the base fragment rather than a wrapper of
    // the old context; with the fix disabled the earlier wrapper is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Keeps the base factory as the delegate, so Hilt can supply view models with injected
    // constructors.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a wrapper so views inflated here get a context that can reach this
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, /* fragment= */ this));
  }

  /**
   * Double-checked creation: the unlocked read skips locking once a manager exists, and the second
   * check under the lock stops two threads from each creating one.
   */
  public final FragmentComponentManager componentManager() {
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

  /**
   * Sets the flag before injecting, so a repeated or re-entrant call returns at once; the cast
   * assumes this object is the concrete detail fragment.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((EmergencyContactDetailFragment_GeneratedInjector) this.generatedComponent()).injectEmergencyContactDetailFragment((EmergencyContactDetailFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
