/*
 * Wires the licensure info fragment into Hilt. On attach, it wraps the host context in one that
 * carries the fragment's component, then injects members through
 * LicensureInfoFragment_GeneratedInjector. The component comes from a FragmentComponentManager
 * that is built lazily under a lock and then reused, so generatedComponent, injectIfNeeded and the
 * layout inflater all share it. getContext hands out the wrapped context rather than the raw one,
 * and ViewModels from the default factory are routed through Hilt's fragment factory. Both
 * onAttach overloads run the same init-then-inject sequence, and the injected flag stops a later
 * attach from injecting again.
 */
package com.syverix.credentialing.licensure.info;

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

public abstract class Hilt_LicensureInfoFragment extends ComponentFragment implements GeneratedComponentManager {
  private ContextWrapper componentContext;
  /**
   * Read once, when the wrapper is built. When set, getContext keeps returning the wrapper even
   * after the fragment's own context is gone.
   */
  private boolean disableGetContextFix;
  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    injectIfNeeded();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A repeat attach must come from the activity the cached wrapper was built around. The wrapper
    // is created only once, so a different activity fails this check instead of silently keeping
    // the old one.
    Preconditions.checkState(componentContext == null
        || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be "
            + "retained.");
    initComponentContext();
    injectIfNeeded();
  }

  private void initComponentContext() {
    // The wrapper and flag are built only on the first call, and later attaches reuse them.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // While detached, super.getContext() is null, so null is returned. If the flag disables this
    // check, the existing wrapper is returned instead.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  // Injects the fragment's members only once, on the first attach.
  public void injectIfNeeded() {
    if (!injected) {
      // The flag is set before the injector call, so even if injection throws, a later attach will
      // not try again.
      injected = true;
      ((LicensureInfoFragment_GeneratedInjector) generatedComponent())
          .injectLicensureInfoFragment((LicensureInfoFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking. The volatile field lets the unlocked read skip the lock once it is
    // set, and the second check under the lock keeps two threads from each creating a manager.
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
   * getComponentManager calls this at most once, under the lock.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // The returned inflater is bound to a context that carries the fragment's component.
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
