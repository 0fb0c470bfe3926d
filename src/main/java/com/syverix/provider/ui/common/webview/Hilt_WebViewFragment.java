/*
 * Abstract layer under WebViewFragment that hooks Hilt dependency injection into the
 * BaseWebViewFragment lifecycle. On attach it builds one wrapped component context, then injects
 * the fragment once through the component cast to WebViewFragment_GeneratedInjector. getContext
 * and the layout inflater hand out that wrapped context, and ViewModels get Hilt's fragment
 * factory. The component manager behind all of this is created lazily under a lock.
 */
package com.syverix.provider.ui.common.webview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_WebViewFragment extends BaseWebViewFragment implements GeneratedComponentManagerHolder {
  /**
   * This is volatile so the double-checked locking in componentManager() never exposes a
   * half-built manager to another thread.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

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
    // If an earlier attach already built componentContext, the new activity must be the one it
    // wraps. A fragment kept across activity recreation would attach to A and then to B, and throw
    // IllegalStateException here.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    inject();
  }

  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // After detach, super.getContext() is null, so null is returned rather than the stale wrapper,
    // unless the flag read at first attach disables that.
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

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      // The flag is set before injecting, so a second onAttach skips injection and a failed
      // injection is not retried.
      injected = true;
      ((WebViewFragment_GeneratedInjector) generatedComponent()).inject((WebViewFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater superInflater = super.onGetLayoutInflater(bundle);
    return superInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superInflater, this));
  }
}
