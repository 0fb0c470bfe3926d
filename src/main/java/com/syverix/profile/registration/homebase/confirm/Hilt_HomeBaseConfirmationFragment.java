/*
 * Adds Hilt injection to the home base confirmation fragment, which extends ComponentFragment. On
 * attach the host context is wrapped once in a FragmentComponentManager wrapper, and the
 * fragment's members are then injected a single time. getContext, the layout inflater and the
 * default ViewModel factory reuse that wrapper or the same component manager. The manager is
 * created lazily under a lock, so generatedComponent and inject always share one instance per
 * fragment.
 */
package com.syverix.profile.registration.homebase.confirm;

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

/**
 * inject casts this to HomeBaseConfirmationFragment, so an instance of any other subclass fails on
 * its first attach.
 */
public abstract class Hilt_HomeBaseConfirmationFragment extends ComponentFragment implements GeneratedComponentManagerHolder {
  /**
   * Built on the first attach or getContext call and then kept, so a later attach can be checked
   * against the activity it belongs to.
   */
  private ContextWrapper componentContext;

  /**
   * Volatile so a thread that skips the lock still sees a fully constructed manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Taken from the host context when the wrapper is first created; it stays false until then.
   */
  private boolean disableGetContextFix;

  /**
   * Stops a repeated attach, or both onAttach overloads running, from injecting the members a
   * second time.
   */
  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    ensureComponentContext();

    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Passes on a first attach, when no wrapper exists yet. On a later attach the existing wrapper
    // must resolve to this same activity, or checkState throws.
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }

  private void ensureComponentContext() {
    // Creates the wrapper only once; later calls keep the first wrapper even after a reattach.
    if (componentContext == null) {
        componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  // Once detached, no context is reported unless the fix is disabled.
  @Override
  public Context getContext() {
    // Once the fragment has no host context, null is returned unless the fix is disabled, in which
    // case the earlier wrapper is still returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory is tried first, with the superclass's default factory passed in as
    // its fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    // Goes through componentManager(), so the first call here also creates the manager.
    return componentManager().generatedComponent();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);

    // The clone carries a wrapper tied to this fragment, so inflated views get that context
    // instead of the plain host one.
    return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
  }

  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the outer test avoids the lock after creation, and the inner test
    // keeps two threads from each building a manager.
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
   * Runs only inside componentManager() under the lock. Since it is public and not final, a
   * subclass may override it.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  // Injects the fragment's members once, through the generated component.
  public void inject() {
    if (!injected) {
      // Flipped before injection starts, so a nested inject call during injection is ignored.
      injected = true;
      // Throws ClassCastException if the component does not implement this injector interface.
      HomeBaseConfirmationFragment_GeneratedInjector injector = ((HomeBaseConfirmationFragment_GeneratedInjector) generatedComponent());
      HomeBaseConfirmationFragment homeBaseConfirmationFragment = (HomeBaseConfirmationFragment) UnsafeCasts.unsafeCast(this);
      injector.injectHomeBaseConfirmationFragment(homeBaseConfirmationFragment);
    }
  }
}
