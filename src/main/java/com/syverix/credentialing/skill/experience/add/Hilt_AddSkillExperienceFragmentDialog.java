/*
 * Base class for AddSkillExperienceFragmentDialog that ties the bottom-sheet fragment to its Hilt
 * fragment component. On attach it wraps the host context once, then injects the dialog's fields
 * at most once through the component held by a lazily built FragmentComponentManager. getContext
 * and onGetLayoutInflater hand out context wrappers built around this fragment, and the default
 * view model factory is routed through Hilt. Injected fields are therefore only set once onAttach
 * has run.
 */
package com.syverix.credentialing.skill.experience.add;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import com.syverix.uiToolkit.arch.fragment.FullScreenBottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AddSkillExperienceFragmentDialog extends FullScreenBottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Stops injectMembers from injecting again when a second onAttach arrives.
   */
  private boolean injected = false;

  /**
   * Captured together with componentContext; when true, getContext keeps returning the wrapper
   * even after the base context is gone.
   */
  private boolean disableGetContextFix;

  /**
   * Called when the fragment is first attached to its context. {@link #onCreate(Bundle)} will be
   * called after this.
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    injectMembers();
  }

  /**
   * Called when the fragment is first attached to its context. {@link #onCreate(Bundle)} will be
   * called after this.
   */
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Rejects reattaching to another activity: once a wrapper exists, it must come from this same
    // activity or checkState throws.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    injectMembers();
  }

  private void ensureComponentContext() {
    // Only the first call builds the wrapper, so later attaches and getContext calls reuse it.
    if (componentContext == null) { 
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void injectMembers() {
    if (!injected) {
      injected = true;
      ((AddSkillExperienceFragmentDialog_GeneratedInjector) generatedComponent()).injectAddSkillExperienceFragmentDialog(UnsafeCasts.<AddSkillExperienceFragmentDialog>unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // With the fix active, a detached fragment reports null like a plain fragment; the wrapper
    // comes back only when the fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureComponentContext();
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

  /**
   * A trampoline for the Dagger generated components.
   */
  public final FragmentComponentManager componentManager() {
    // Double-checked locking on the volatile field builds the manager once, even if several
    // threads ask for it at the same moment.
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
   * @return A new trampoline for the Dagger generated components.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries a wrapper around this fragment, so views inflated with it get a
    // context that refers back to the fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
