/*
 * Provides a bottom-sheet fragment base class with a dependency-injection component and a context
 * bound to that component. On attach, the host context is wrapped once and the get-context fix
 * flag is recorded. The concrete OrientationModalFragment is then injected through
 * OrientationModalFragment_GeneratedInjector, using a component from a FragmentComponentManager
 * that is built on first use. getContext, onGetLayoutInflater and the default view-model factory
 * all route through Hilt, so lookups made through them see the fragment's component. Injection
 * occurs at most once per instance.
 */
package com.syverix.credentialing.shiftdetails;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import com.syverix.uiToolkit.arch.fragment.FullScreenBottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_OrientationModalFragment extends FullScreenBottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Holds the wrapped host context once built; stays null until the first attach or getContext
   * call.
   */
  private ContextWrapper componentContext;

  /**
   * Captured with the wrapper; when true, getContext returns the wrapper even after the host
   * context is cleared.
   */
  private boolean disableGetContextFix;

  /**
   * Volatile to make the double-checked creation in componentManager publish the finished manager
   * to other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards against injecting twice, since both onAttach overloads lead to injectIfNeeded.
   */
  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    injectIfNeeded();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // A second attach with a different activity fails here, because the single stored wrapper
    // still points at the first activity.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be " +
            "retained.");
    initComponentContext();
    injectIfNeeded();
  }

  private void initComponentContext() {
    // The wrapper and flag are fixed by the first call and reused by every later one.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment = */ this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Injects the fragment's dependencies the first time it is attached.
   */
  public void injectIfNeeded() {
    if (!injected) {
      // Set ahead of the inject call so that re-entrant attaches during injection do nothing.
      injected = true;
      ((OrientationModalFragment_GeneratedInjector) generatedComponent()).inject((OrientationModalFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Once the super context has been cleared, report no context unless the fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }

    // Builds the wrapper when getContext runs inside super.onAttach, before this class's own
    // initComponentContext call.
    initComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The default factory is wrapped by Hilt's fragment factory so that view models created here
    // can take injected dependencies.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }


@Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries a context wrapped for this fragment, so inflated views can reach
    // its component.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the outer read avoids the lock after creation, and the inner read
    // stops a second manager from being made.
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
   * Creates the component manager. This method can be overridden to change the behavior of the
   * {@link #generatedComponent()}, but any override must ensure that the return value will be known
   * statically as an {@link OrientationModalFragment_GeneratedInjector}.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }
}
