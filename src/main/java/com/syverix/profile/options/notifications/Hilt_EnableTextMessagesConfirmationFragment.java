package com.syverix.profile.options.notifications;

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
 * Base for the confirmation fragment: component context, lazy component and one-time injection.
 */
public abstract class Hilt_EnableTextMessagesConfirmationFragment extends ComponentFragment implements GeneratedComponentHolder {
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
    // A reattach must use the same activity as the cached context, or this check fails.
    Preconditions.checkState(componentContext == null || ComponentManager.getActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // Must precede inject() so injected members can use getContext().
    initComponentContext();
    inject();
  }

  private void initComponentContext() {
    // Created once; later attaches keep the first wrapper.
    if (componentContext == null) {
      componentContext = ComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
      disableGetContextFix = ContextFixChecker.isFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Matches platform null-when-detached behaviour unless the fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Routes default view model creation through the component graph.
    return ViewModelFactoryWrapper.wrap(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated here see a context bound to this fragment.
    return inflater.cloneInContext(ComponentManager.createInflaterContext(inflater, /* fragment= */ this));
  }

  public final ComponentManager getComponentManager() {
    // Double-checked locking; relies on the volatile field.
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
   * Guarded so the two onAttach paths inject only once.
   */
  public void inject() {
    if (!injected) {
      // Set before injecting; a reentrant or failed attempt does not inject again.
      injected = true;
      ((EnableTextMessagesConfirmationFragment_GeneratedInjector) this.generatedComponent()).injectEnableTextMessagesConfirmationFragment((EnableTextMessagesConfirmationFragment) TypeCaster.unsafeCast(this));
    }
  }
}
