package com.syverix.provider.ui.onboarding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import bj.b_2;
import bj.c_2;
import bj.d_2;

import com.syverix.provider.ui.common.webview.BaseWebViewFragment;

import ui.a_2;

import yi.f_2;

/**
 * Base class for WebOnboardingFragment that wraps the host context and injects dependencies once,
 * on first attach.
 */
public abstract class Hilt_WebOnboardingFragment extends BaseWebViewFragment
    implements b_2 {
  private ContextWrapper componentContext;

  /**
   * Set from the host context when the component context is first created; controls whether
   * getContext() may return a context before attach.
   */
  private boolean disableGetContextFix;

  /**
   * Volatile so the double-checked creation in componentManager() publishes a fully built manager
   * to other threads.
   */
  private volatile f_2 componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards against a second injection when both onAttach overloads run for the same attach.
   */
  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    injectIfNeeded();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // Fails if a retained fragment is re-attached to a different activity, because the cached
    // component context would still point at the old one.
    c_2.c(wrappedActivity == null || f_2.d(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    ensureComponentContext();
    injectIfNeeded();
  }

  /**
   * Creates the wrapped context only once; later attaches reuse it, which is why the check above
   * compares against the new activity.
   */
  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = f_2.b(super.getContext(), /* fragment = */ this);
      disableGetContextFix = a_2.a(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Report no context like the superclass before attach, unless the get-context fix is disabled.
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

  /**
   * Double-checked locking: the unsynchronized first read avoids taking the lock after the manager
   * exists.
   */
  public final f_2 componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object i() {
    return componentManager().i();
  }

  public f_2 createComponentManager() {
    return new f_2(this);
  }

  /**
   * The flag is set before injecting, so a failing injection is not retried on the next attach.
   */
  public void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((WebOnboardingFragment_GeneratedInjector) i()).injectWebOnboardingFragment((WebOnboardingFragment) d_2.a(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater lInflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater onto a context tied to this fragment so inflated views can resolve
    // fragment-scoped dependencies.
    return lInflater.cloneInContext(f_2.c(lInflater, this));
  }
}
