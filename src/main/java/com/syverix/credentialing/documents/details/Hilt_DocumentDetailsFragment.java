package com.syverix.credentialing.documents.details;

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

public abstract class Hilt_DocumentDetailsFragment extends ComponentFragment implements b_2 {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private volatile f_2 componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public void onAttach(final Context context) {
    super.onAttach(context);
    ensureComponentContext();
    injectIfNeeded();
  }

  @Override
  public void onAttach(final Activity activity) {
    super.onAttach(activity);
    final ContextWrapper componentContext = this.componentContext;
    // Passes on the first attach, or when the existing context wraps this same activity. A
    // different activity means the fragment was retained, and the check fails with this message.
    c_2.c(componentContext == null || f_2.d(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    injectIfNeeded();
  }

  private void ensureComponentContext() {
    // Built only once. Later attaches reuse it, which is why the check above compares activities
    // instead of rebuilding.
    if (componentContext == null) {
      componentContext = f_2.b(super.getContext(), this);
      disableGetContextFix = a_2.a(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Once detached, report no context unless the fix is disabled
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureComponentContext();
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
    // The clone lets inflated views see the component context rather than the plain host context.
    return inflater.cloneInContext(f_2.c(inflater, this));
  }

  public final f_2 getComponentManager() {
    // Double-checked locking. The volatile field makes the manager, once built, visible to other
    // threads without taking the lock.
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
   * Creates the component manager. Subclasses may override this to supply a different one.
   */
  public f_2 createComponentManager() {
    return new f_2(this);
  }

  public void injectIfNeeded() {
    // The flag is set before injecting. Both onAttach overloads may run for one attach, and this
    // keeps injection to a single pass.
    if (!injected) {
      injected = true;
      ((DocumentDetailsFragment_GeneratedInjector) i()).inject((DocumentDetailsFragment) d_2.a(this));
    }
  }
}
