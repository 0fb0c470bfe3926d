/*
 * Adds injection to a full-screen bottom sheet fragment. Whichever onAttach runs first wraps the
 * host context once, then asks the lazily built FragmentComponentManager for a component, casts it
 * to AddSkillFragment_GeneratedInjector and injects the fragment a single time. getContext and the
 * layout inflater hand out that wrapped context, and the default view model factory is routed
 * through DefaultViewModelFactories.
 */
package com.syverix.credentialing.skill.add;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import com.syverix.uiToolkit.arch.fragment.FullScreenBottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_AddSkillFragment extends FullScreenBottomSheetDialogFragment implements GeneratedComponentManager {
  /**
   * Wrapped host context; null until the first injectIfNecessary call and never replaced
   * afterwards.
   */
  private ContextWrapper componentContext;

  /**
   * Read once from the host context; when true, getContext keeps returning the wrapper after the
   * host context is gone.
   */
  private boolean disableGetContextFix;

  /**
   * Volatile so the double-checked creation in getComponentManager publishes a fully built manager
   * to other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Makes inject run its body once, even though both onAttach overloads call it.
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
    // Throws if the fragment is attached again to an activity other than the one its existing
    // wrapper belongs to.
    Preconditions.checkState((contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNecessary();
    inject();
  }

  private void injectIfNecessary() {
    if (componentContext == null) {
      // Calls super.getContext because this class's getContext would re-enter injectIfNecessary
      // while the wrapper is still null.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((AddSkillFragment_GeneratedInjector) generatedComponent()).inject((AddSkillFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // With no host context and the flag off, returns null instead of the old wrapper; with the
    // flag on, the earlier wrapper is still returned.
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
    // Clones the inflater around a wrapped context so views inflated for this fragment get a
    // context wrapped for it.
    return lp.cloneInContext(FragmentComponentManager.createContextWrapper(lp, this));
  }
}
