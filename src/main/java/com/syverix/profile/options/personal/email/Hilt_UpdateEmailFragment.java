package com.syverix.profile.options.personal.email;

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
 * Base class that sets up the component context and runs field injection once when the fragment
 * attaches.
 */
public abstract class Hilt_UpdateEmailFragment extends ComponentFragment implements b_2 {

  private volatile f_2 componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The context wrapper must exist before inject(), because injection resolves the component
    // through i().
    initComponentContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A second attach to a different activity fails here, since the wrapped context from the first
    // attach is kept.
    c_2.c(componentContext == null || f_2.d(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    inject();
  }

  /**
   * Runs only once. Later calls keep the first wrapper even if super.getContext() has changed.
   */
  private void initComponentContext() {
    if (componentContext == null) {
      componentContext = f_2.b(super.getContext(), this);
      disableGetContextFix = a_2.a(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // When the fragment is detached this returns null, unless disableGetContextFix was set at
    // first attach.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so that view models can be built from the component.
    return xi.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object i() {
    return getComponentManager().i();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned onto the component context so that inflated views see the same
    // wrapped context.
    return inflater.cloneInContext(f_2.c(inflater, this));
  }

  /**
   * Double-checked lazy creation. The volatile field lets readers outside the lock see a fully
   * built manager.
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
   * The injected flag makes repeated onAttach calls do nothing after the first injection.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((UpdateEmailFragment_GeneratedInjector) i()).injectFragment((UpdateEmailFragment) d_2.a(this));
    }
  }
}
