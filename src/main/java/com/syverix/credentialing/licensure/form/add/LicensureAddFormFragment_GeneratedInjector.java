/*
 * Declares the one method through which the Hilt component injects a LicensureAddFormFragment.
 */
package com.syverix.credentialing.licensure.form.add;

public interface LicensureAddFormFragment_GeneratedInjector {
  void inject(LicensureAddFormFragment licensureAddFormFragment);
}
