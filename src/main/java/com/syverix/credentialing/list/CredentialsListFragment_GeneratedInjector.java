/*
 * Declares the single inject entry point that fills a CredentialsListFragment's dependencies.
 */
package com.syverix.credentialing.list;

public  interface CredentialsListFragment_GeneratedInjector {
  void inject(CredentialsListFragment credentialsListFragment);
}
