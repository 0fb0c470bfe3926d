/*
 * Gives the sign-up fragment its injected dependencies and a component-aware context, on top of
 * BaseScreenTrackableComposeFragment. The first attach wraps the host context and then injects the
 * fields once through a lazily built fragment component. getContext and onGetLayoutInflater return
 * wrapped contexts so lookups resolve through that component, and ViewModel creation goes through
 * Hilt's fragment factories.
 */
package com.syverix.profile.registration.signup;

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

public abstract class Hilt_SignUpFragment extends BaseScreenTrackableComposeFragment implements GeneratedComponentManagerHolder {

  /**
   * Set on the first attach and kept for the fragment's lifetime; onAttach(Activity) compares it
   * against each new host activity.
   */
  private ContextWrapper componentContext;

  /**
   * Captured together with componentContext; while false, getContext returns null whenever the
   * fragment is detached.
   */
  private boolean disableGetContextFix;

  /**
   * Volatile so a thread taking the unlocked fast path in componentManager never sees a partly
   * built manager.
   */
  private volatile FragmentComponentManager componentManager;
  private final Object componentManagerLock = new Object();

  /**
   * Makes injection happen once per fragment instance, even though onAttach may be entered through
   * both overloads.
   */
  private boolean injected = false;

  public Hilt_SignUpFragment() {
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    injectMembers();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A context created earlier must belong to the activity this fragment is attached to.
    ContextWrapper wrapper = componentContext;

    // Fails with IllegalStateException if a retained fragment is reattached to another activity,
    // whose context would no longer match the stored wrapper.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();

    injectMembers();
  }

  private void initComponentContext() {
    if (componentContext == null) {
      // super.getContext() avoids this class's own getContext, which would recurse back here.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Unless the fix is disabled, report no context while detached.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt-bound ViewModels come from the component; any other ViewModel is built by the
    // superclass factory passed in here.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Returns the generated component for this fragment.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // The cloned inflater carries a wrapper, so views it inflates resolve the fragment component
    // from their context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final FragmentComponentManager componentManager() {
    // Checked twice, outside and inside the lock, so only the first caller pays for
    // synchronization and exactly one manager is created.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** Creates the component manager. */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Injects the members of this fragment if they have not already been injected.
   */
  public void injectMembers() {
    if (!injected) {
      // Marked before injecting, so reentrant calls do nothing and a throw is not retried; the
      // cast needs the component to implement SignUpFragment_GeneratedInjector.
      injected = true;
      ((SignUpFragment_GeneratedInjector) generatedComponent()).injectSignUpFragment((SignUpFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
