/*
 * Sets up dependency injection for the email-update fragment. Attaching builds one fragment-bound
 * context wrapper and then injects the fragment once, using the component from a
 * FragmentComponentManager that is created on first use. getContext and the layout inflater supply
 * wrapped contexts, and the default view model factory passes through Hilt's factory.
 */
package com.syverix.profile.options.personal.email;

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

public abstract class Hilt_UpdateEmailFragment extends ComponentFragment implements GeneratedComponentManagerHolder {

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The context wrapper must exist before inject(), because injection resolves the component
    // through generatedComponent().
    initComponentContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A repeated attach must come from the activity that the existing wrapper resolves to. Any
    // other activity fails the check, because the wrapper and the injected members are tied to the
    // first host.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    inject();
  }

  private void initComponentContext() {
    // Only the first call builds the wrapper and reads the flag. Afterwards both stay as they
    // were.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Without a base context this returns null, unless the flag disables the fix. In that case the
    // wrapper built at the earlier attach keeps being returned after detach.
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
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      // The volatile field is checked again under the lock, so racing first callers still share
      // one manager.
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

  public void inject() {
    // Setting the flag first makes nested or repeated attach calls inject a single time, and a
    // failed injection is not repeated.
    if (!injected) {
      injected = true;
      ((UpdateEmailFragment_GeneratedInjector) generatedComponent()).injectFragment((UpdateEmailFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
