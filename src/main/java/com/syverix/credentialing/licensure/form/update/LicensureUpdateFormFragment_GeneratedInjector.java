/*
 * Declares the one method through which the Hilt component injects a LicensureUpdateFormFragment.
 */
package com.syverix.credentialing.licensure.form.update;

public interface LicensureUpdateFormFragment_GeneratedInjector {
  void inject(LicensureUpdateFormFragment licensureUpdateFormFragment);
}
