/*
 * Adds Hilt member injection to a fragment base class for W9FormFragment. Either onAttach overload
 * first wraps the host context in a component-aware wrapper, then injects the subclass through its
 * injector interface, and a flag limits this to once per instance. A lazily created
 * FragmentComponentManager supplies the component that serves injection, generatedComponent(), the
 * default ViewModel factory and the inflater context. The wrapper is made before injection, so
 * injected members can rely on getContext already returning it.
 */
package com.syverix.credentialing.w9;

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

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * A fragment that inherits from this one will have Hilt injection for its members injected.
 */
public abstract class Hilt_W9FormFragment extends ComponentFragment implements GeneratedComponentManagerHolder {
  /**
   * Guards the one-time creation of componentManager; it is a private object, so no outside code
   * can contend for this lock.
   */
  private final Object componentManagerLock = new Object();

  /**
   * Volatile so that the unlocked null check in componentManager() sees a manager that another
   * thread has fully published.
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * Read from the host context when the wrapper is first built; when true, getContext keeps
   * returning the wrapper after the fragment loses its host context.
   */
  private boolean disableGetContextFix;

  /**
   * Built on the first attach and never cleared here, which is why a later attach must come from
   * the same activity.
   */
  private ContextWrapper componentContext;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    injectMembers();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Passes on a first attach, or on a repeat attach to the same activity; another activity fails
    // the state check, because the kept wrapper would still refer to the previous one.
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    injectMembers();
  }

  private void initComponentContext() {
    if (componentContext == null) {
      // Takes the raw host context from super.getContext(), because this class's getContext would
      // call back into this method.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  // Once detached, returns null unless the get-context fix is disabled.
  @Override
  public Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
        return null;
    }
    // Returns the wrapper from the first attach, building it here if it was not yet made.
    initComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Gives Hilt the superclass factory as the fallback for ViewModels that Hilt does not provide
    // itself.
    return DefaultViewModelFactories.getFragmentFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater over a component-aware context, so that views inflated for this fragment
    // see the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Returns the component manager for this fragment, creating it once under a lock.
   */
  public final FragmentComponentManager componentManager() {
    // The outer check skips the lock once the manager exists; the inner check keeps two threads
    // that both saw null from each building a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
      return componentManager;
  }

  /** 
   * Creates the component manager. This can be overridden to change the behavior of the 
   * component manager. 
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Set before the inject call, so a second onAttach of either kind does not inject again.
   */
  private boolean injected = false;

  public void injectMembers() {
    if (!injected) {
      // The casts assume the component was built for W9FormFragment and that this instance is one.
      injected = true;
      ((W9FormFragment_GeneratedInjector) generatedComponent()).injectW9FormFragment((W9FormFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
