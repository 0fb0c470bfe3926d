/*
 * Injects VerifyIdentityFragment's fields. Hilt_VerifyIdentityFragment casts its component to this
 * type.
 */
package com.syverix.identity.verify;

public interface VerifyIdentityFragment_GeneratedInjector {
  void inject(VerifyIdentityFragment verifyIdentityFragment);
}
