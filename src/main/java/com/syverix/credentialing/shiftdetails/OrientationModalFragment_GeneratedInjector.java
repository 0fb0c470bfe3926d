/*
 * Declares the inject method through which the fragment's component fills an
 * OrientationModalFragment.
 */
package com.syverix.credentialing.shiftdetails;

public interface OrientationModalFragment_GeneratedInjector {
    void inject(OrientationModalFragment fragment);
}
