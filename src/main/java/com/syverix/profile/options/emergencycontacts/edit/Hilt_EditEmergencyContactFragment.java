package com.syverix.profile.options.emergencycontacts.edit;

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
 * Base for the edit fragment, giving it a component context, lazy component creation and one-time
 * injection.
 */
public abstract class Hilt_EditEmergencyContactFragment extends ComponentFragment implements GeneratedComponentHolder {
  private ContextWrapper componentContext;

  private volatile ComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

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
    // Rejects a reattach to a different activity than the one held by the cached context.
    Preconditions.checkState(componentContext == null || ComponentManager.getActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // Must run before inject() so injected code sees the component context.
    initComponentContext();
    inject();
  }

  private void initComponentContext() {
    // Built once; later attaches reuse the first wrapper.
    if (componentContext == null) {
      componentContext = ComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
      disableGetContextFix = ContextFixChecker.isFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Returns null while detached unless the fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Lets view models be resolved from the component graph.
    return ViewModelFactoryWrapper.wrap(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context tied to this fragment's component.
    return inflater.cloneInContext(ComponentManager.createInflaterContext(inflater, /* fragment= */ this));
  }

  public final ComponentManager getComponentManager() {
    // Double-checked locking depends on componentManager being volatile.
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
   * Runs at most once even though both onAttach overloads call it.
   */
  public void inject() {
    if (!injected) {
      // Flag set first, so a reentrant call is a no-op and a failed injection is not retried.
      injected = true;
      ((EditEmergencyContactFragment_GeneratedInjector) this.generatedComponent()).injectEditEmergencyContactFragment((EditEmergencyContactFragment) TypeCaster.unsafeCast(this));
    }
  }
}
