package com.syverix.profile.options.emergencycontacts.detail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import components.GeneratedComponentHolder;
import components.Preconditions;
import components.TypeCaster;

import com.syverix.uiToolkit.arch.fragment.ComponentFragment;

import ui.ContextFixChecker;

import viewmodels.ViewModelFactoryWrapper;

import managers.ComponentManager;

/**
 * Base class the fragment extends so it gains a component context, lazy component creation and
 * one-time injection.
 */
public abstract class Hilt_EmergencyContactDetailFragment extends ComponentFragment implements GeneratedComponentHolder {
  private ContextWrapper componentContext;

  private volatile ComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Read once, when the component context is first built; it decides whether getContext() may
   * return a wrapper while the fragment is detached.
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
    // A reattach must come from the same activity as the one captured in componentContext; a
    // different activity fails here instead of injecting with a stale component.
    Preconditions.checkState(componentContext == null || ComponentManager.getActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // Must run before inject(), because injected members may read getContext().
    initComponentContext();
    inject();
  }

  private void initComponentContext() {
    // Built only once, so later attaches reuse the first wrapper, which is why the check above
    // compares activities.
    if (componentContext == null) {
      componentContext = ComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
      disableGetContextFix = ContextFixChecker.isFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // While detached, return null like the platform does, unless the fix is disabled, in which
    // case the cached wrapper is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so view models resolved through this fragment can be built from
    // the component graph.
    return ViewModelFactoryWrapper.wrap(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views receive a context tied to this fragment, so views that take injection can
    // reach its component.
    return inflater.cloneInContext(ComponentManager.createInflaterContext(inflater, /* fragment= */ this));
  }

  public final ComponentManager getComponentManager() {
    // Double-checked locking; componentManager must stay volatile or another thread could see a
    // partly built manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ComponentManager createComponentManager() {
    return new ComponentManager(this);
  }

  /**
   * Idempotent: both onAttach overloads call this, and the flag keeps members from being injected
   * twice.
   */
  public void inject() {
    if (!injected) {
      // Set before injecting, so a reentrant call during injection returns at once; if injection
      // throws, it is not retried.
      injected = true;
      ((EmergencyContactDetailFragment_GeneratedInjector) this.generatedComponent()).injectEmergencyContactDetailFragment((EmergencyContactDetailFragment) TypeCaster.unsafeCast(this));
    }
  }
}
