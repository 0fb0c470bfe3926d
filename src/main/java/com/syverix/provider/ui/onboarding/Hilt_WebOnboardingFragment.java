/*
 * Base class for WebOnboardingFragment that ties the fragment to Hilt through its lifecycle. On
 * attach, it wraps the host context once in a component context, then injects the fragment's
 * fields through its component, and a flag keeps this to once per instance. getContext and
 * onGetLayoutInflater hand out wrapped contexts, so lookups and inflated views see the fragment's
 * component. The component manager is created lazily with double-checked locking, and ViewModel
 * creation goes through Hilt's default factory.
 */
package com.syverix.provider.ui.onboarding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import com.syverix.provider.ui.common.webview.BaseWebViewFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_WebOnboardingFragment extends BaseWebViewFragment
    implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    injectIfNeeded();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // A second attach to a different Activity fails here, because the wrapper and the injected
    // fields belong to the first Activity.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    ensureComponentContext();
    injectIfNeeded();
  }

  private void ensureComponentContext() {
    if (componentContext == null) {
      // Built from the raw superclass context. The fix flag is read at the same moment and later
      // reused by getContext.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment = */ this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Report no context like the superclass before attach, unless the get-context fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      // The volatile field lets the first check, made without the lock, see a fully built manager.
      // The lock keeps two threads from both creating one.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public void injectIfNeeded() {
    if (!injected) {
      // The flag is set before injecting, so a repeated attach does not inject twice, even if the
      // first injection throws.
      injected = true;
      ((WebOnboardingFragment_GeneratedInjector) generatedComponent()).injectWebOnboardingFragment((WebOnboardingFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater lInflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned with a wrapped context, so inflated views get a context tied to this
    // fragment's component.
    return lInflater.cloneInContext(FragmentComponentManager.createContextWrapper(lInflater, this));
  }
}
