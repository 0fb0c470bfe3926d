/*
 * Base class that gives EnhanceYourProfileDialogFragment, a bottom sheet dialog, Hilt injection.
 * Attaching wraps the host context once and then injects fields a single time through a component
 * built lazily by getComponentManager. getContext and onGetLayoutInflater return the wrapped
 * context, so views and callers reach the fragment's component, and view models come from Hilt's
 * default factory.
 */
package com.syverix.credentialing.skill.experience;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.syverix.uiToolkit.arch.fragment.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_EnhanceYourProfileDialogFragment extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
  /**
   * Created on first need in ensureComponentContext and kept for the rest of the fragment's life.
   */
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Both onAttach overloads call inject, and this flag stops the component from injecting twice.
   */
  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // Throws if an existing wrapper belongs to a different activity than the one now attaching.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }

  private void ensureComponentContext() {
    if (componentContext == null) {
      // Uses super.getContext() because the overridden getContext calls back into this method.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment = */ this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      // Returns null when detached, unless the flag read when the wrapper was created disabled the
      // check; then any existing wrapper is returned.
      return null;
    }
    ensureComponentContext();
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

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries a wrapper context, so inflated views reach the same component as
    // the fragment.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  /**
   * Lazily creates the component manager using double-checked locking.
   */
  public final FragmentComponentManager getComponentManager() {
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
   * Injects this fragment's dependencies only once.
   */
  public void inject() {
    if (!injected) {
      // Set before the inject call, so an injection that throws is not attempted again.
      injected = true;
      ((EnhanceYourProfileDialogFragment_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.<EnhanceYourProfileDialogFragment>unsafeCast(this));
    }
  }
}
