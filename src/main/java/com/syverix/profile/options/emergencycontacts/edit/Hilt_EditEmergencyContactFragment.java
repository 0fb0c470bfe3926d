/*
 * Base fragment that connects the edit emergency contact fragment to Hilt. Attaching builds a
 * context wrapper bound to this fragment and then injects members once, using the component from a
 * component manager that is created lazily under a lock. getContext and onGetLayoutInflater return
 * wrappers so lookups and inflated views can reach the fragment's component, and view model
 * creation is routed through Hilt's default factory.
 */
package com.syverix.profile.options.emergencycontacts.edit;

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

public abstract class Hilt_EditEmergencyContactFragment extends ComponentFragment implements GeneratedComponentManagerHolder {
  /**
   * Built from the first attached context and kept for later attaches.
   */
  private ContextWrapper componentContext;

  /**
   * Volatile so a manager created under the lock is seen fully built by threads that read it
   * without locking.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Ensures injection runs once even though both onAttach overloads call inject().
   */
  private boolean injected = false;

  /**
   * Recorded when the wrapper is built; controls what getContext returns after detach.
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
    // Throws if a wrapper already exists and belongs to an activity other than the one now
    // attaching, which happens when one fragment instance moves to a new host.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    inject();
  }

  private void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With the fix enabled, a detached fragment reports null as the base does; with it disabled,
    // the wrapper from the earlier attach is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the base factory as a delegate so view models with injected constructors can be
    // supplied by Hilt.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries a wrapper so views inflated here resolve this fragment's
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, /* fragment= */ this));
  }

  /**
   * First check avoids the lock once the manager exists; the second, under the lock, keeps two
   * racing threads from each creating one.
   */
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * The flag is set before injection, so a repeated or nested call does nothing; the cast assumes
   * this is the concrete edit fragment.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((EditEmergencyContactFragment_GeneratedInjector) this.generatedComponent()).injectEditEmergencyContactFragment((EditEmergencyContactFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
