package com.syverix.profile.registration.discipline.opportunities;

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
 * Base class that creates the fragment's component, hands out a component-aware context and
 * inflater, and injects members once on attach.
 */
public abstract class Hilt_DisciplineOpportunitiesFragment extends ComponentFragment implements b_2 {
  /**
   * Volatile so that the double-checked locking in getComponentManager publishes a fully built
   * manager to other threads.
   */
  private volatile f_2 componentManager;

  private final Object componentManagerLock = new Object();

  // Whether the fragment's members have already been injected.
  private boolean injected = false;

  @Override
  public final Object i() {
    return getComponentManager().i();
  }

  public final f_2 getComponentManager() {
    // The first check skips locking once the manager exists; the second, inside the lock, stops
    // two threads from each creating one.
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
   * component.
   */
  public f_2 createComponentManager() {
    return new f_2(this);
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(f_2.c(inflater, this));
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The context must be set up before injectOnce, since injection goes through the component
    // reached from this fragment.
    initComponentContext();
    injectOnce();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // Fails when the fragment is reattached to a different activity than the one its stored
    // context wraps; a first attach passes because the context is still null.
    c_2.c(componentContext == null || f_2.d(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    injectOnce();
  }

  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  @Override
  public Context getContext() {
    // While detached, report no context unless the context fix is disabled
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  private void initComponentContext() {
    // Runs only once; later attaches keep the first wrapper.
    if (componentContext == null) {
      componentContext = f_2.b(super.getContext(), this);
      disableGetContextFix = a_2.a(super.getContext());
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return xi.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * The flag is set before inject runs, so a call that re-enters during injection does not inject
   * twice.
   */
  public void injectOnce() {
    if (!injected) {
      injected = true;
      ((DisciplineOpportunitiesFragment_GeneratedInjector) i()).inject((DisciplineOpportunitiesFragment) d_2.a(this));
    }
  }
}
