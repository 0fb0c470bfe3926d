/*
 * Base class for EditSkillExperienceFragmentDialog that connects the bottom-sheet fragment to its
 * Hilt fragment component. Attaching wraps the host context once and then injects the dialog's
 * fields at most once, through a FragmentComponentManager that is built lazily on first use.
 * getContext and onGetLayoutInflater return context wrappers built around this fragment, and view
 * models get Hilt's default factory. Nothing is injected until onAttach runs, so injected fields
 * must not be read before then.
 */
package com.syverix.credentialing.skill.experience.edit;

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

public abstract class Hilt_EditSkillExperienceFragmentDialog extends FullScreenBottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Makes sure a repeated onAttach does not inject a second time.
   */
  private boolean injected = false;

  /**
   * Set when componentContext is built; when true, getContext still returns the wrapper after the
   * base context has become null.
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
    // Once a wrapper exists, a new attach must come from the same activity; anything else makes
    // checkState throw.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    injectMembers();
  }

  private void ensureComponentContext() {
    // Only the first call builds the wrapper; every later attach and getContext call reuses it.
    if (componentContext == null) { 
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void injectMembers() {
    if (!injected) {
      injected = true;
      ((EditSkillExperienceFragmentDialog_GeneratedInjector) generatedComponent()).injectEditSkillExperienceFragmentDialog(UnsafeCasts.<EditSkillExperienceFragmentDialog>unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // When the fix is active, a detached fragment returns null as a plain fragment would; only
    // with the fix disabled is the old wrapper returned.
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
    // The volatile field plus a second check under the lock means concurrent callers still create
    // only one manager.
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
    // Clones the inflater with a wrapper around this fragment, so views inflated through it see a
    // context tied back to the fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
