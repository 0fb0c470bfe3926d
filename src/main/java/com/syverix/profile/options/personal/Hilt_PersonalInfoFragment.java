/*
 * Gives PersonalInfoFragment its Hilt injection. Each onAttach overload first checks that a repeat
 * attach comes from the same activity, then creates the component context once and injects once
 * through injectIfNeeded. componentManager() builds its manager lazily under a lock through the
 * overridable createComponentManager hook. getContext, the layout inflater and the default
 * ViewModel factory are all rerouted through Hilt's wrappers, so anything this fragment creates
 * resolves dependencies from its component.
 */
package com.syverix.profile.options.personal;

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

public abstract class Hilt_PersonalInfoFragment extends ComponentFragment implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the double-checked read in componentManager() sees a manager only after it
   * has been fully built under the lock.
   */
  private volatile FragmentComponentManager componentManager;
  
  private final Object componentManagerLock = new Object();
  
  /**
   * Guards injectIfNeeded, because both onAttach overloads may run for the same attach.
   */
  private boolean injected = false;
  
  private ContextWrapper componentContext;
  
  private boolean disableGetContextFix;
  
  @Override
  public void onAttach(Context paramContext) {
    super.onAttach(paramContext);
    ensureComponentContext();
    injectIfNeeded();
  }
  
  @Override
  public void onAttach(Activity paramActivity) {
    super.onAttach(paramActivity);
    ContextWrapper contextWrapper = this.componentContext;
    // A second attach must come from the same activity as the first one.
    boolean bool = false;
    // The first attach always passes because no wrapper exists yet.
    if (contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == paramActivity)
      bool = true; 
    Preconditions.checkState(bool, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    injectIfNeeded();
  }
  
  private void ensureComponentContext() {
    if (this.componentContext == null) {
      // Built from super.getContext(), because the overridden getContext would call back here
      // while the wrapper is still null.
      this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The flag is read once, together with the wrapper, and getContext keeps using that value
      // afterwards.
      this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    } 
  }
  
  @Override
  public Context getContext() {
    // When the fragment is detached it returns null like a plain fragment, unless the flag
    // disables that and the kept wrapper is returned.
    if (super.getContext() == null && !this.disableGetContextFix)
      return null;
    ensureComponentContext();
    return this.componentContext;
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
  public LayoutInflater onGetLayoutInflater(Bundle paramBundle) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(paramBundle);
    // Views inflated through this inflater can reach the fragment's component through their
    // context.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }
  
  public final FragmentComponentManager componentManager() {
    if (this.componentManager == null)
      synchronized (this.componentManagerLock) {
        if (this.componentManager == null)
          this.componentManager = createComponentManager(); 
      }  
    return this.componentManager;
  }
  
  /**
   * Called from componentManager() only while no manager is stored. A subclass may override it to
   * supply a different manager.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }
  
  public void injectIfNeeded() {
    if (!this.injected) {
      this.injected = true;
      ((PersonalInfoFragment_GeneratedInjector)generatedComponent()).injectPersonalInfoFragment((PersonalInfoFragment)UnsafeCasts.unsafeCast(this));
    } 
  }
}
