package com.syverix.profile.options.notifications;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import components.GeneratedComponentHolder;
import components.Preconditions;
import components.TypeCaster;

import com.syverix.uiToolkit.arch.fragment.ComponentFragment;

import ui.ContextFixChecker;

import viewmodels.ViewModelFactoryWrapper;

import managers.ComponentManager;

/**
 * Base for the text messages fragment: component context, lazy component and one-time injection.
 */
public abstract class Hilt_EnableTextMessagesFragment extends ComponentFragment implements GeneratedComponentHolder {
  private ContextWrapper componentContext;

  private volatile ComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private boolean disableGetContextFix;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails if the fragment is reattached to a different activity than the cached one.
    Preconditions.checkState(componentContext == null || ComponentManager.getActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // Runs before inject() so the wrapper exists for injected code.
    initComponentContext();
    inject();
  }

  private void initComponentContext() {
    // Built on first attach only.
    if (componentContext == null) {
      componentContext = ComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
      disableGetContextFix = ContextFixChecker.isFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Null while detached unless the fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // View models resolve through the component graph.
    return ViewModelFactoryWrapper.wrap(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context bound to this fragment's component.
    return inflater.cloneInContext(ComponentManager.createInflaterContext(inflater, /* fragment= */ this));
  }

  public final ComponentManager getComponentManager() {
    // Double-checked locking that needs the volatile field.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ComponentManager createComponentManager() {
    return new ComponentManager(this);
  }

  /**
   * Only the first call injects, whichever onAttach overload runs.
   */
  public void inject() {
    if (!injected) {
      // Flag set first, so reentrant calls return at once and failures are not retried.
      injected = true;
      ((EnableTextMessagesFragment_GeneratedInjector) this.generatedComponent()).injectEnableTextMessagesFragment((EnableTextMessagesFragment) TypeCaster.unsafeCast(this));
    }
  }
}
