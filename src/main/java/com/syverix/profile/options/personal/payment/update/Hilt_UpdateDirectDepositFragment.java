/*
 * Base fragment that connects UpdateDirectDepositFragment to Hilt's dependency graph. Attaching
 * first builds the wrapped componentContext and then calls inject. inject pulls the component from
 * a FragmentComponentManager created lazily under a lock, and injects once per fragment instance.
 * getContext, onGetLayoutInflater and getDefaultViewModelProviderFactory all return objects built
 * around this fragment, so later view and view model creation goes through the same wrapping.
 */
package com.syverix.profile.options.personal.payment.update;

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

public abstract class Hilt_UpdateDirectDepositFragment extends ComponentFragment implements GeneratedComponentManagerHolder {
  /**
   * Built once, from the context seen at the first attach or getContext call. It is never cleared,
   * so a re-attach keeps the original wrapper.
   */
  private ContextWrapper componentContext;

  /**
   * Declared volatile so a thread that sees a non-null value outside the lock also sees the
   * manager fully constructed.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean disableGetContextFix;

  /**
   * Shared by both onAttach overloads, so whichever runs first is the only one that injects.
   */
  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // Passes on the first attach, when no wrapper exists yet. Afterwards, the activity found
    // inside the stored wrapper must be the same activity, or an IllegalStateException-style
    // precondition failure stops the attach.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    inject();
  }

  private void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Captured together with the wrapper, so it reflects the context from the first
      // initialization only.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // A detached fragment reports no context unless the fix is disabled
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    // Reached when a base context exists or disableGetContextFix is set. It returns the stored
    // wrapper, creating it now if attach has not run yet.
    initComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Delegates view model factory selection to DefaultViewModelFactories, passing the superclass
    // default along with this fragment.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
    // Returns a clone of the superclass inflater whose context is a wrapper around the original
    // inflater, tied to this fragment.
    return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
  }

  public final FragmentComponentManager componentManager() {
    // Double-checked locking so the component manager is created only once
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
   * Overridable hook, called at most once per fragment from componentManager.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      // Set before the inject call runs, so a failure during injection will not be retried on a
      // later attach.
      injected = true;
      ((UpdateDirectDepositFragment_GeneratedInjector) generatedComponent()).inject((UpdateDirectDepositFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
