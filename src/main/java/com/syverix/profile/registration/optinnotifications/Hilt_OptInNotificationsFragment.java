/*
 * Injects dependencies into the opt-in notifications fragment when it attaches and gives it a
 * component-aware context. On the first attach it wraps the host context in a ContextWrapper, then
 * injects the fields once through a fragment component that is built lazily and shared for the
 * fragment's life. getContext and the layout inflater both hand out wrapped contexts, so lookups
 * made from views or the fragment go through that component. The default ViewModel factory is
 * routed through Hilt's fragment factories.
 */
package com.syverix.profile.registration.optinnotifications;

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

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_OptInNotificationsFragment extends ComponentFragment implements GeneratedComponentManagerHolder {

  /**
   * Created on the first attach and never reset, so it stays tied to the first host activity;
   * onAttach(Activity) rejects a later attach to a different one.
   */
  private ContextWrapper componentContext;

  /**
   * Read from the host context at the same moment componentContext is created; while false, a
   * detached fragment reports a null context.
   */
  private boolean disableGetContextFix;

  /**
   * Volatile so the unsynchronized first check in componentManager sees a fully built manager
   * published by another thread.
   */
  private volatile FragmentComponentManager componentManager;
  private final Object componentManagerLock = new Object();

  /**
   * Lets injectMembers run its body once even when both onAttach overloads fire for one attach.
   */
  private boolean injected = false;

  public Hilt_OptInNotificationsFragment() {
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    injectMembers();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A context created earlier must belong to the activity this fragment is attached to.
    ContextWrapper wrapper = componentContext;

    // Throws IllegalStateException when a retained fragment is attached to a new activity, because
    // its wrapper and injected fields still belong to the old one.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();

    injectMembers();
  }

  private void initComponentContext() {
    if (componentContext == null) {
      // Calls super.getContext() because the override below would call back into this method.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Unless the fix is disabled, report no context while detached.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so ViewModels bound through Hilt are built from the component,
    // and other ViewModels fall back to the wrapped factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Returns the generated component for this fragment.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // Clones the inflater around a wrapper, so views inflated for this fragment can reach the
    // fragment component through their context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the first check skips the lock once the manager exists, and the
    // second stops two threads that both saw null from each creating one.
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
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Injects the members of this fragment if they have not already been injected.
   */
  public void injectMembers() {
    if (!injected) {
      // The flag is set before injecting, so a reentrant call returns at once and a failed
      // injection is not retried; the component must implement the injector interface or the cast
      // throws.
      injected = true;
      ((OptInNotificationsFragment_GeneratedInjector) generatedComponent()).injectOptInNotificationsFragment((OptInNotificationsFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
