/*
 * Declares the inject method through which the fragment's component fills a
 * RequirementCheckFragment.
 */
package com.syverix.credentialing.requirementcheck;

public interface RequirementCheckFragment_GeneratedInjector {
    void inject(RequirementCheckFragment fragment);
}
