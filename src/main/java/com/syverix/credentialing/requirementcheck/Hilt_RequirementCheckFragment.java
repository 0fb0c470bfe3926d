/*
 * Gives a fragment base class its dependency-injection component and a context tied to that
 * component. On attach, the fragment wraps its host context once and records whether the
 * get-context fix is disabled. It then gets the component from a FragmentComponentManager that is
 * built lazily, and injects the concrete RequirementCheckFragment through
 * RequirementCheckFragment_GeneratedInjector. getContext and onGetLayoutInflater hand out contexts
 * wrapped for this fragment, so lookups made through them can reach the component. Injection runs
 * at most once per instance, whichever onAttach overload arrives first.
 */
package com.syverix.credentialing.requirementcheck;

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

public abstract class Hilt_RequirementCheckFragment extends ComponentFragment implements GeneratedComponentManagerHolder {
  /**
   * Wrapper around the host context; null until the first attach or getContext call, then kept for
   * the life of this instance.
   */
  private ContextWrapper componentContext;

  /**
   * Read once, together with the wrapper; when true, getContext keeps returning the wrapper even
   * after the host context has been cleared.
   */
  private boolean disableGetContextFix;

  /**
   * Volatile so the double-checked creation in componentManager publishes a fully built manager to
   * every thread that reads it.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * One-shot flag for injectIfNeeded, so that both onAttach overloads running on one attach inject
   * only once.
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
    // Once a wrapper exists, a later attach must come from the same activity, because the wrapper
    // is never rebuilt and would keep pointing at the first host.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be " +
            "retained.");
    initComponentContext();
    injectIfNeeded();
  }

  private void initComponentContext() {
    // Only the first call builds the wrapper; later calls keep it, which is why onAttach(Activity)
    // checks that the activity has not changed.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment = */ this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Once the super context has been cleared, report no context unless the fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }

    // Builds the wrapper on demand, for example when super.onAttach calls getContext before this
    // class has run initComponentContext.
    initComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory is layered over the default one, so view models obtained through
    // this fragment can receive injected dependencies.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }


@Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned with a context wrapped for this fragment, so views it inflates can
    // find the fragment's component and not only the activity's.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the unlocked read skips the lock once the manager exists, and the
    // second read under the lock stops two threads from each creating one.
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
   * statically as an {@link RequirementCheckFragment_GeneratedInjector}.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Injects the fragment's dependencies the first time it is attached.
   */
  public void injectIfNeeded() {
    if (!injected) {
      // The flag is set before inject runs, so a re-entrant attach during injection does not
      // inject a second time.
      injected = true;
      ((RequirementCheckFragment_GeneratedInjector) generatedComponent()).inject((RequirementCheckFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
