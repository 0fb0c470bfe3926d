/*
 * Abstract ComponentFragment subclass that attaches Hilt injection to the
 * RecommendedAppUpgradeFragment lifecycle. Either onAttach overload wraps the host context once,
 * then injects through the component, which must implement
 * RecommendedAppUpgradeFragment_GeneratedInjector. Later getContext calls, inflated views and
 * default ViewModel creation all go through that wrapper or Hilt's factory. The component manager
 * is built lazily by double-checked locking.
 */
package com.syverix.provider.ui.misc.versioning;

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

public abstract class Hilt_RecommendedAppUpgradeFragment extends ComponentFragment implements GeneratedComponentManagerHolder {
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject(), since one attach may reach both onAttach overloads and each of them calls it.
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
    ContextWrapper wrappedActivity = componentContext;
    // Re-attaching to a different activity than the one already wrapped throws
    // IllegalStateException. The first attach, with componentContext still null, always passes.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    inject();
  }

  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private void initComponentContext() {
    if (componentContext == null) {
      // The wrapper is built only while componentContext is null, so later attaches reuse the
      // first wrapper and the GetContext flag read alongside it.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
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

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater superInflater = super.onGetLayoutInflater(bundle);
    // The cloned inflater carries the wrapped context, so views inflated here can reach the
    // fragment's component.
    return superInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superInflater, this));
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // The second null check inside the lock stops two racing callers from each creating a
          // manager.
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
      injected = true;
      ((RecommendedAppUpgradeFragment_GeneratedInjector) generatedComponent()).inject((RecommendedAppUpgradeFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
