package com.syverix.credentialing.propertycredential;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import component.GeneratedComponentManagerHolder;
import component.Preconditions;
import component.TypeCaster;

import com.syverix.uiToolkit.arch.fragment.ComponentFragment;

import ui.ContextFixChecker;

import viewmodelfactory.ViewModelFactoryWrapper;

import componentmanager.ComponentManager;

/**
 * Wraps the fragment context so injection and layout inflation can reach the fragment's component.
 */
public abstract class Hilt_AddPropertyCredentialFragment extends ComponentFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private volatile ComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    // The superclass attach runs first so that the base context is available before it is wrapped.
    super.onAttach(context);
    ensureComponentContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A second attach must come from the same activity; a retained fragment reattached elsewhere
    // would keep a stale wrapped context.
    Preconditions.checkState(componentContext == null || ComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }

  /**
   * The context is wrapped once and kept, so later attaches reuse the first wrapper.
   */
  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = ComponentManager.wrapContext(super.getContext(), this);
      disableGetContextFix = ContextFixChecker.isGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // After detach the base context is null, and unless the fix is disabled this returns null
    // rather than the stale wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // View model creation goes through the wrapper so assisted and injected view models can be
    // built.
    return ViewModelFactoryWrapper.wrap(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views see the wrapped context, which lets views reach the fragment's component.
    return inflater.cloneInContext(ComponentManager.wrapInflaterContext(inflater, this));
  }

  /**
   * Double-checked locking; the volatile field makes the created manager visible to other threads
   * once assigned.
   */
  public final ComponentManager getComponentManager() {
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

  // Injects the fragment's members only once, on the first attach.
  public void inject() {
    // The flag is set before the injection call, so an injection that throws is not retried on a
    // later attach.
    if (!injected) {
      injected = true;
      ((AddPropertyCredentialFragment_GeneratedInjector) generatedComponent()).inject((AddPropertyCredentialFragment) TypeCaster.cast(this));
    }
  }
}
