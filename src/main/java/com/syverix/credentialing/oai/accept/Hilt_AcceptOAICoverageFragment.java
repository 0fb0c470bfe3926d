/*
 * Base fragment that connects AcceptOAICoverageFragment to its dependency component. Each onAttach
 * wraps the host context once and then injects the fragment's members once. Injection goes through
 * the component held by a FragmentComponentManager, which is created lazily. getContext and
 * onGetLayoutInflater return wrapped contexts so that lookups and inflated views can reach that
 * component. View model creation goes through DefaultViewModelFactories. The wrapper and the
 * injected flag are set on first use and then kept for the life of this instance.
 */
package com.syverix.credentialing.oai.accept;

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

public abstract class Hilt_AcceptOAICoverageFragment extends ComponentFragment implements GeneratedComponentManagerHolder {
  /**
   * Null until the first onAttach or getContext call creates it; afterwards it is reused.
   */
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  /**
   * Marked volatile so the double-checked locking in componentManager() hands other threads a
   * fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Makes injectMembersOnce a no-op after the first injection, even when both onAttach overloads
   * run.
   */
  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    injectMembersOnce();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Once a wrapper exists, the activity passed in must be the one the wrapper was built on;
    // reattaching to another activity throws.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    injectMembersOnce();
  }

  private void initComponentContext(
      ) {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read in the same branch as the wrapper, so both values come from the first context seen.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // While detached, returns null just as the platform method does, unless the fix flag was
    // disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a wrapping context so views inflated for this fragment can reach
    // its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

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

  public void injectMembersOnce() {
    if (!injected) {
      // The flag is set before injecting, so a nested call made during injection cannot inject a
      // second time.
      injected = true;
      ((AcceptOAICoverageFragment_GeneratedInjector) generatedComponent()).injectAcceptOAICoverageFragment((AcceptOAICoverageFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
