/*
 * Adds injection to a component fragment for skill details. The first onAttach builds a wrapper
 * around the host context, and inject then takes the component from a lazily created
 * FragmentComponentManager, casts it to SkillDetailsFragment_GeneratedInjector and fills the
 * fragment once. That wrapper is what getContext and onGetLayoutInflater expose, while view model
 * creation falls back to DefaultViewModelFactories.
 */
package com.syverix.credentialing.skill.details;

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

public abstract class Hilt_SkillDetailsFragment extends ComponentFragment implements GeneratedComponentManager {
  /**
   * Built by injectIfNecessary on first use and kept for the fragment's life.
   */
  private ContextWrapper componentContext;

  /**
   * Set alongside the wrapper; when true, getContext still returns the wrapper after
   * super.getContext becomes null.
   */
  private boolean disableGetContextFix;

  /**
   * Volatile so a thread that sees a non-null manager also sees it fully constructed.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the inject call, so a second attach skips injection.
   */
  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    injectIfNecessary();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // Rejects a second attach whose activity differs from the one behind the current wrapper.
    Preconditions.checkState((contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNecessary();
    inject();
  }

  private void injectIfNecessary() {
    if (componentContext == null) {
      // Uses super.getContext, since this class's getContext calls injectIfNecessary and would
      // recurse while the wrapper is null.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Returns null when detached unless the flag is set, in which case the wrapper built earlier
    // is handed back.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    injectIfNecessary();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      // Double-checked lock: only the first thread to find the manager null creates it; later
      // callers take the fast path without locking.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater lp = super.onGetLayoutInflater(savedInstanceState);
    // Inflates with a wrapped copy of the inflater's context, tying inflated views to this
    // fragment.
    return lp.cloneInContext(FragmentComponentManager.createContextWrapper(lp, this));
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((SkillDetailsFragment_GeneratedInjector) generatedComponent()).inject((SkillDetailsFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
