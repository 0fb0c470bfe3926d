/*
 * Creates a NavDeepLinkRequestFactory from a Context held behind a Provider. get() resolves the
 * context on each call and newInstance runs the constructor, so every call returns a new object.
 */
package com.syverix.navigation.deeplink;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavDeepLinkRequestFactory_Factory implements Factory<NavDeepLinkRequestFactory> {
  private Provider<Context> contextProvider;

  public NavDeepLinkRequestFactory_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NavDeepLinkRequestFactory get() {
    return newInstance(contextProvider.get());
  }

  public static NavDeepLinkRequestFactory newInstance(Context context) {
    return new NavDeepLinkRequestFactory(context);
  }
}
