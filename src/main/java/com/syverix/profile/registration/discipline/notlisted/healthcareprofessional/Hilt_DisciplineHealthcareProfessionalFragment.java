/*
 * Base fragment that gives DisciplineHealthcareProfessionalFragment a dependency component bound
 * to its host activity. Attaching builds a context wrapper once and injects the fragment's
 * members, on the first attach only. generatedComponent() reaches a lazily created component
 * manager, and injectOnce casts the component to the fragment's injector interface. getContext and
 * onGetLayoutInflater supply component-aware contexts rather than the bare host. The default
 * ViewModel factory is routed through Hilt's fragment factory.
 */
package com.syverix.profile.registration.discipline.notlisted.healthcareprofessional;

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

public abstract class Hilt_DisciplineHealthcareProfessionalFragment extends ComponentFragment implements GeneratedComponentManagerHolder {
  /**
   * Set by the first initializeComponentContext call and kept afterward; it is the context
   * getContext hands out.
   */
  private ContextWrapper componentContext;

  /**
   * Captured together with componentContext; when true, getContext keeps returning the wrapper
   * after the fragment detaches.
   */
  private boolean disableGetContextFix;

  /**
   * Volatile, so readers taking the unlocked path in componentManager() never see a partly
   * constructed manager.
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * Guards the double-checked creation in componentManager().
   */
  private final Object componentManagerLock = new Object();

  /**
   * Whichever onAttach overload runs first injects; every later attach finds this true and skips
   * injection.
   */
  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Follows super.onAttach so super.getContext() is already the host when the wrapper is built;
    // injection waits until the wrapper exists.
    initializeComponentContext();
    injectOnce();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // A first attach has no wrapper yet and passes; a later attach must come from the activity
    // already behind the wrapper, or the check fails with the message.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    injectOnce();
  }

  private void initializeComponentContext() {
    // Only the first call creates the wrapper and reads the flag; later calls, getContext's
    // included, change neither.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // A detached fragment reports no context unless the fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    // Reached when attached, or when detached with the fix disabled; a wrapper that was never
    // built is built here from the current super.getContext().
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // View models obtained without an explicit factory pass through Hilt's fragment factory, with
    // the superclass factory handed over as its delegate.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    // Creates the manager on first use; injectOnce needs the returned component to implement
    // DisciplineHealthcareProfessionalFragment_GeneratedInjector, otherwise its cast fails.
    return componentManager().generatedComponent();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
    // Each call clones the inflater around a fresh wrapper, so views inflated here carry the
    // component-aware context rather than the host's.
    return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
  }

  public final FragmentComponentManager componentManager() {
    // Double-checked locking: once set, the lock is skipped, and the second check under the lock
    // keeps two racing threads from each creating a manager.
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
   * Overridable hook; componentManager() calls it only while the field is still null.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public void injectOnce() {
    // Members are injected only on the first attach.
    if (!injected) {
      // Set before injecting, so a throwing injectFragment still leaves the flag true and a later
      // attach will not retry.
      injected = true;
      ((DisciplineHealthcareProfessionalFragment_GeneratedInjector) generatedComponent()).injectFragment(UnsafeCasts.unsafeCast(this));
    }
  }
}
