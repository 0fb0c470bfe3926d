/*
 * Declares the single inject hook through which the component fills in a
 * PropertyCredentialFragment's members.
 */
package com.syverix.credentialing.propertycredential;

public interface PropertyCredentialFragment_GeneratedInjector {
  void inject(PropertyCredentialFragment propertyCredentialFragment);
}
