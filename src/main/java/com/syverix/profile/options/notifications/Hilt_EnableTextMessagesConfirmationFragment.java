/*
 * Base fragment that connects the text message confirmation fragment to Hilt. On attach it creates
 * a context wrapper for this fragment once and then injects members once, through the component
 * held by a lazily and thread-safely created component manager. getContext and onGetLayoutInflater
 * expose wrappers so views and lookups reach the fragment's component, and the default view model
 * factory goes through Hilt.
 */
package com.syverix.profile.options.notifications;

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

public abstract class Hilt_EnableTextMessagesConfirmationFragment extends ComponentFragment implements GeneratedComponentManagerHolder {
  /**
   * Created from the first attached context; later attaches keep this one.
   */
  private ContextWrapper componentContext;

  /**
   * Volatile so the manager created in componentManager is safely visible to threads that skip the
   * lock.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Makes inject() a no-op after its first run, since both onAttach overloads call it.
   */
  private boolean injected = false;

  /**
   * Captured when the wrapper is built; decides whether getContext returns null after detach.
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
    // Rejects a second attach to a different activity while a wrapper for an earlier activity
    // exists, as happens when a fragment instance moves to a new host.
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
    // Detached with the fix enabled returns null as the base fragment does; with the fix disabled,
    // the earlier wrapper is handed back.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the base factory on as a delegate so Hilt can build view models with injected
    // constructors.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone's wrapper lets views inflated here look up this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, /* fragment= */ this));
  }

  /**
   * The lock is taken only while no manager exists; the re-check inside it prevents two threads
   * from both creating one.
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
   * Marks injection done before performing it, so nested or repeated calls return early; the cast
   * assumes this is the concrete confirmation fragment.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((EnableTextMessagesConfirmationFragment_GeneratedInjector) this.generatedComponent()).injectEnableTextMessagesConfirmationFragment((EnableTextMessagesConfirmationFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
