package com.syverix.profile.registration.optinnotifications;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import injectcore.GeneratedComponentHolder;
import injectcore.Preconditions;
import injectcore.TypeCaster;

import com.syverix.uiToolkit.arch.fragment.ComponentFragment;

import contextfix.ContextFixChecker;

import componentmanager.ComponentManager;
import viewmodelfactory.ViewModelFactoryWrapper;

/**
 * Fragment base that builds a component context on attach and injects the subclass's members once.
 * Only one attach context is accepted for the fragment's whole life.
 */
abstract class Hilt_OptInNotificationsFragment extends ComponentFragment implements GeneratedComponentHolder {

  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private volatile ComponentManager componentManager;
  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_OptInNotificationsFragment() {
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The context must exist before injection, since injected members may ask the fragment for its
    // context.
    initComponentContext();
    injectMembers();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A context created earlier must belong to the activity this fragment is attached to.
    ContextWrapper wrapper = componentContext;

    // A second attach with a different activity fails here, because the wrapper and the injected
    // members would still point at the first activity.
    Preconditions.checkState(
        wrapper == null || ComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();

    injectMembers();
  }

  private void initComponentContext() {
    if (componentContext == null) {
      // Created once and kept, so every later getContext call returns this same wrapper.
      componentContext = ComponentManager.createContextWrapper(super.getContext(), this);
      // Read together with the wrapper and never changed after that, so detached behaviour is
      // fixed at first attach.
      disableGetContextFix = ContextFixChecker.isFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Unless the fix is disabled, report no context while detached.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    // With the fix disabled and no base context, this still builds a wrapper, over a null base.
    initComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Every default view model factory for this fragment goes through the wrapper, so
    // component-provided view models can be built.
    return ViewModelFactoryWrapper.wrap(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Returns the generated component for this fragment.
   */
  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // The inflater is cloned around the component wrapper, so views inflated by this fragment see
    // the component context.
    return inflater.cloneInContext(ComponentManager.createInflaterContextWrapper(inflater, this));
  }

  public final ComponentManager getComponentManager() {
    // Double-checked locking: the field is volatile, so a thread that skips the lock still sees a
    // fully built manager, and only one manager is ever created.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** Creates the component manager. */
  public ComponentManager createComponentManager() {
    return new ComponentManager(this);
  }

  /**
   * Injects the members of this fragment if they have not already been injected.
   */
  public void injectMembers() {
    // The flag is set before the injector call, so a repeated attach, or a call made during
    // injection, never injects twice.
    if (!injected) {
      injected = true;
      ((OptInNotificationsFragment_GeneratedInjector) generatedComponent()).injectOptInNotificationsFragment((OptInNotificationsFragment) TypeCaster.cast(this));
    }
  }
}
