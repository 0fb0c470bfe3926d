/*
 * Declares the inject method through which the fragment's component fills a
 * MissingCredentialsFragment.
 */
package com.syverix.credentialing.shiftdetails;

public interface MissingCredentialsFragment_GeneratedInjector {
    void inject(MissingCredentialsFragment fragment);
}
