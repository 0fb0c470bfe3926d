package com.syverix.profile.registration.discipline.notlisted.healthcareprofessional;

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

import contextfix.ContextFixChecker;

import viewmodels.ViewModelFactoryWrapper;

import managers.ComponentManager;

/**
 * Base class that sets up the component context and injects the fragment's members when it
 * attaches.
 */
public abstract class Hilt_DisciplineHealthcareProfessionalFragment extends ComponentFragment implements GeneratedComponentHolder {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private volatile ComponentManager componentManager;

  /**
   * Guards the double-checked creation in getComponentManager.
   */
  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    injectOnce();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // A second attach is allowed only with the same activity; a different one fails here because
    // the context wrapper is kept from the first attach.
    Preconditions.checkState(wrappedActivity == null || ComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    injectOnce();
  }

  /**
   * Runs only once; later calls keep the first wrapper even if the base context changes.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = ComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = ContextFixChecker.isContextFixDisabled(super.getContext());
    }
  }

  /**
   * Returns the wrapped context, so lookups through it go through the component.
   */
  @Override
  public Context getContext() {
    // A detached fragment reports no context unless the fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so view models can be created with injected dependencies.
    return ViewModelFactoryWrapper.wrap(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * Clones the inflater with a component-aware context so views inflated here can find the
   * component.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
    return original.cloneInContext(ComponentManager.createInflaterContext(original, this));
  }

  /**
   * Double-checked locking: the volatile field lets the fast path skip the lock once set.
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

  /**
   * The flag is set before injecting, so a re-entrant attach during injection cannot inject twice.
   */
  public void injectOnce() {
    // Members are injected only on the first attach.
    if (!injected) {
      injected = true;
      ((DisciplineHealthcareProfessionalFragment_GeneratedInjector) generatedComponent()).injectFragment(TypeCaster.cast(this));
    }
  }
}
