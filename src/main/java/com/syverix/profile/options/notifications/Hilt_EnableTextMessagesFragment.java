/*
 * Base fragment that connects the enable text messages fragment to Hilt. Attaching builds a
 * context wrapper for this fragment once and injects members once, via the component of a
 * component manager created lazily under a lock. getContext and onGetLayoutInflater return
 * wrappers so lookups and inflated views reach the fragment's component, and view model creation
 * uses Hilt's default factory.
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

public abstract class Hilt_EnableTextMessagesFragment extends ComponentFragment implements GeneratedComponentManagerHolder {
  /**
   * Built on the first attach and reused by any later attach.
   */
  private ContextWrapper componentContext;

  /**
   * Volatile so a manager assigned under the lock is published completely to readers outside it.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Keeps injection to a single run, since both onAttach overloads call inject().
   */
  private boolean injected = false;

  /**
   * Read when the wrapper is built; chooses what getContext returns once detached.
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
    // Throws when an existing wrapper was made for another activity than the one attaching now, as
    // when the fragment instance moves to a new host.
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
    // With the fix enabled a detached fragment returns null like the base; with it disabled the
    // wrapper from an earlier attach is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Delegates to the base factory for cases Hilt does not handle, while Hilt builds view models
    // with injected constructors.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views receive a context wrapper that can reach this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, /* fragment= */ this));
  }

  /**
   * Avoids the lock once the manager exists; the inner check stops two racing threads from each
   * creating one.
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
   * The flag is raised before injection so repeated calls do nothing; the cast assumes this object
   * is the concrete enable text messages fragment.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((EnableTextMessagesFragment_GeneratedInjector) this.generatedComponent()).injectEnableTextMessagesFragment((EnableTextMessagesFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
