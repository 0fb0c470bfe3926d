package com.syverix.networking.auth.refresh;

import cj.c_2;
import cj.g_2;

import com.google.gson.Gson;

import ej.a_2;

public final class OAuthRefreshAuthenticator_Factory implements g_2 {
  private a_2<Gson> gsonProvider;

  private a_2<OAuthRefreshAuthenticatorDelegate> delegateProvider;

  @Override
  public OAuthRefreshAuthenticator get() {
    // The delegate is handed over wrapped rather than resolved, so it is not built when the
    // authenticator is created.
    return newInstance(gsonProvider.get(), c_2.b(delegateProvider));
  }

  public static OAuthRefreshAuthenticator newInstance(Gson gson,
      qi.a_2<OAuthRefreshAuthenticatorDelegate> delegate) {
    return new OAuthRefreshAuthenticator(gson, delegate);
  }
}
