package com.syverix.credentialing.oai;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import hilt.GeneratedComponentHolder;
import hilt.Preconditions;
import hilt.TypeCaster;

import com.syverix.uiToolkit.arch.fragment.ComponentFragment;

import flags.ContextFixChecker;

import managers.ComponentManager;

import viewmodel.ViewModelFactoryWrapper;

/**
 * Attaches a component to OAI3rdPartyPolicyFragment and injects it once, on first attach.
 */
public abstract class Hilt_OAI3rdPartyPolicyFragment extends ComponentFragment implements
    GeneratedComponentHolder {
  private final Object componentManagerLock = new Object();

  /**
   * Volatile so the unlocked check in getComponentManager sees a fully built manager.
   */
  private volatile ComponentManager componentManager;

  /**
   * Never reset, so injection runs only once per instance even across re-attach.
   */
  private boolean injected = false;

  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The context wrapper is created before injection so injected objects get the component
    // context.
    ensureComponentContext();
    injectIfNeeded();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;

    // Re-attaching to a different activity throws; retained instances are not supported.
    Preconditions.checkState(
        componentContext == null || ComponentManager.getActivity(componentContext) == activity, 
        "onAttach called multiple times with different Context! Hilt Fragments should not be "
            + "retained.");
    ensureComponentContext();
    injectIfNeeded();
  }

  private void ensureComponentContext() {
    // Only the first attach builds the wrapper and reads the fix flag.
    if (componentContext == null) {
      componentContext = ComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = ContextFixChecker.isDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Detached: report no context unless the context fix is disabled
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Lets view models with injected constructors be built through the default factory.
    return ViewModelFactoryWrapper.wrap(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public ComponentManager createComponentManager() {
    return new ComponentManager(this);
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater's context exposes this fragment's component to inflated views.
    return inflater.cloneInContext( ComponentManager.createInflaterContext(inflater, this));
  }

  public final ComponentManager getComponentManager() {
    // Double-checked locking keeps the lock off the fast path once the manager exists.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void injectIfNeeded() {
    if (!injected) {
      // Flag set first so reentrant calls during inject are ignored.
      injected = true;
      ((OAI3rdPartyPolicyFragment_GeneratedInjector) generatedComponent()).inject(
          (OAI3rdPartyPolicyFragment) TypeCaster.cast(this));
    }
  }
}
