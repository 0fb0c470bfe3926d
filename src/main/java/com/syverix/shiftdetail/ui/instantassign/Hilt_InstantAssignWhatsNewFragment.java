/*
 * Base fragment that connects InstantAssignWhatsNewFragment to Hilt. On attach, it wraps the host
 * context in a component-aware ContextWrapper and then injects fields once through the fragment
 * component. A lazily created FragmentComponentManager backs generatedComponent(). getContext and
 * onGetLayoutInflater both hand out wrapped contexts, so lookups resolve against the fragment
 * component. initializeComponentContext must run before inject, and the fragment must stay tied to
 * one Activity.
 */
package com.syverix.shiftdetail.ui.instantassign;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.syverix.uiToolkit.arch.fragment.FullScreenBottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_InstantAssignWhatsNewFragment extends FullScreenBottomSheetDialogFragment implements GeneratedComponentManager<Object> {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // This rejects attachment to a different Activity, because the cached wrapper still points at
    // the first one.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), /*fragment=*/this);
      // The flag is read once, together with the wrapper. getContext later uses it to decide
      // whether to return null after detach.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void inject() {
    if (!injected) {
      // The flag is set before injecting, so a second onAttach call from either overload skips
      // injection.
      injected = true;
      ((InstantAssignWhatsNewFragment_GeneratedInjector) generatedComponent()).injectInstantAssignWhatsNewFragment((InstantAssignWhatsNewFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Once the fragment is detached, super.getContext() is null. Unless the fix is disabled, this
    // returns null instead of the stale wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking: the volatile field lets later calls skip the lock, and the inner
    // check stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
