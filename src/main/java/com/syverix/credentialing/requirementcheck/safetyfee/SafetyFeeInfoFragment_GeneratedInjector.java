/*
 * Declares the inject method through which the fragment's component fills a SafetyFeeInfoFragment.
 */
package com.syverix.credentialing.requirementcheck.safetyfee;

public interface SafetyFeeInfoFragment_GeneratedInjector {
    void inject(SafetyFeeInfoFragment fragment);
}
