package com.syverix.credentialing.oai.accept;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import bj.b_2;
import bj.c_2;
import bj.d_2;

import com.syverix.uiToolkit.arch.fragment.ComponentFragment;

import ui.a_2;

import yi.f_2;

/**
 * Same attach-time injection and context wrapping as the other Hilt fragment base, targeting
 * SelfCoverageFragment.
 */
public abstract class Hilt_SelfCoverageFragment extends ComponentFragment implements b_2 {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private volatile f_2 componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    injectMembersOnce();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails on reattach to another activity, since the cached wrapper would refer to the old one.
    c_2.c(componentContext == null || f_2.d(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    injectMembersOnce();
  }

  /**
   * Runs its body only while componentContext is null, so the first attached context is kept.
   */
  private void initComponentContext(
      ) {
    if (componentContext == null) {
      componentContext = f_2.b(super.getContext(), this);
      disableGetContextFix = a_2.a(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Returns null after detach unless the fix flag says otherwise, matching the platform
    // fragment's behaviour.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return xi.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object i() {
    return getComponentManager().i();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(f_2.c(inflater, this));
  }

  /**
   * Lazy creation guarded by a lock plus volatile field so only one manager is ever stored.
   */
  public final f_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public f_2 createComponentManager() {
    return new f_2(this);
  }

  /**
   * Guards against the two onAttach overloads both injecting; the flag flips before the injector
   * call.
   */
  public void injectMembersOnce() {
    if (!injected) {
      injected = true;
      ((SelfCoverageFragment_GeneratedInjector) i()).injectSelfCoverageFragment((SelfCoverageFragment) d_2.a(this));
    }
  }
}
