/*
 * Wires Hilt injection into the sign-up home base fragment, which extends BaseSearchFragment.
 * Either onAttach overload first wraps the host context once in a FragmentComponentManager wrapper
 * and then injects the fragment's members. getContext, the layout inflater and the default
 * ViewModel factory all go through that wrapper or the same component manager. The manager is
 * built lazily under a lock, so generatedComponent and inject share one instance for the
 * fragment's whole life.
 */
package com.syverix.profile.registration.homebase;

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
 * inject casts this to SignUpHomeBaseFragment, so any instance that is not one fails when it is
 * first attached.
 */
public abstract class Hilt_SignUpHomeBaseFragment extends BaseSearchFragment implements GeneratedComponentManagerHolder {
  /**
   * Null until the first attach or getContext call; once set it is never replaced, which is why
   * onAttach(Activity) checks it against the new activity.
   */
  private ContextWrapper componentContext;

  /**
   * Volatile so the unlocked null check in componentManager() sees a fully built manager that
   * another thread published.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Read from the host context at the same moment the wrapper is first built, and false before
   * that.
   */
  private boolean disableGetContextFix;

  /**
   * Lets either onAttach overload, or a second attach, call inject without injecting members
   * twice.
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
    // A first attach passes because the wrapper is null. A later attach passes only if the
    // existing wrapper belongs to the same activity; otherwise checkState throws with the message
    // below.
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }

  private void ensureComponentContext() {
    if (componentContext == null) {
        componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    // The flag is read from the host context, not from the new wrapper.
    disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  // Once detached, no context is reported unless the fix is disabled.
  @Override
  public Context getContext() {
    // With the fix enabled, a fragment with no host context returns null. With it disabled, this
    // falls through and hands back the wrapper cached earlier.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the superclass factory in as the fallback, so ViewModels are resolved through Hilt's
    // fragment factory first.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);

    // Views inflated through this inflater see a context wrapper bound to this fragment rather
    // than the bare host context.
    return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
  }

  public final FragmentComponentManager componentManager() {
    // The first check skips the lock once the manager exists. The second check, inside the lock,
    // stops two racing threads from each building one.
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
   * Called only from componentManager() while the lock is held. Because it is public and not
   * final, a subclass may supply another manager.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  // Injects the fragment's members once, through the generated component.
  public void inject() {
    if (!injected) {
      // Set before the injector runs, so a reentrant inject call made during injection does
      // nothing.
      injected = true;
      // The component must implement this injector interface, or the cast throws
      // ClassCastException.
      SignUpHomeBaseFragment_GeneratedInjector injector = ((SignUpHomeBaseFragment_GeneratedInjector) generatedComponent());
      SignUpHomeBaseFragment signUpHomeBaseFragment = (SignUpHomeBaseFragment) UnsafeCasts.unsafeCast(this);
      injector.injectSignUpHomeBaseFragment(signUpHomeBaseFragment);
    }
  }
}
