/*
 * Base fragment that connects SelfCoverageFragment to its dependency component. Attaching wraps
 * the host context once and then injects the members once, using the component from a lazily
 * created FragmentComponentManager. getContext and onGetLayoutInflater return wrapped contexts so
 * that lookups and inflated views see that component. getDefaultViewModelProviderFactory sends
 * view model creation through DefaultViewModelFactories. The per-instance fields are filled on
 * first use and kept until the fragment is discarded.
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

public abstract class Hilt_SelfCoverageFragment extends ComponentFragment implements GeneratedComponentManagerHolder {
  /**
   * Stays null until the first onAttach or getContext call creates it; later calls reuse it.
   */
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  /**
   * Marked volatile so the double-checked locking in componentManager() publishes a fully built
   * manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Keeps injection to one run, although the two onAttach overloads can both call
   * injectMembersOnce.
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
    // With a wrapper already present, attaching to a different activity fails this check and
    // throws.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    injectMembersOnce();
  }

  private void initComponentContext(
      ) {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Taken alongside the wrapper, so both reflect the first attached context.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // While detached, returns null like the platform method, unless the fix flag was disabled.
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
    // The cloned inflater wraps the context so that views inflated for this fragment can resolve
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
      // Set before the injection call, so a nested call during injection will not inject again.
      injected = true;
      ((SelfCoverageFragment_GeneratedInjector) generatedComponent()).injectSelfCoverageFragment((SelfCoverageFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
