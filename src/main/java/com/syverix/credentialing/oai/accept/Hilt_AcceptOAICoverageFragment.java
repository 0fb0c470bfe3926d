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
 * Injects members on first attach and wraps the context and inflater so views resolve Hilt
 * dependencies.
 */
public abstract class Hilt_AcceptOAICoverageFragment extends ComponentFragment implements b_2 {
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
    // A fragment reattached to a different activity fails here, because the wrapped context still
    // points at the first one.
    c_2.c(componentContext == null || f_2.d(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    injectMembersOnce();
  }

  /**
   * Builds the wrapper only once; later calls keep the first context even if super.getContext()
   * changes.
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
    // Once detached, returns null like a plain fragment, unless the flag set in
    // initComponentContext turns this off.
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
    // Clones the inflater so inflated views see the wrapped component context rather than the raw
    // one.
    return inflater.cloneInContext(f_2.c(inflater, this));
  }

  /**
   * Double-checked locking; the volatile field keeps the manager created under the lock visible to
   * other threads.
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
   * Flag is set before injecting, so a reentrant attach cannot inject twice; injection happens at
   * most once per instance.
   */
  public void injectMembersOnce() {
    if (!injected) {
      injected = true;
      ((AcceptOAICoverageFragment_GeneratedInjector) i()).injectAcceptOAICoverageFragment((AcceptOAICoverageFragment) d_2.a(this));
    }
  }
}
