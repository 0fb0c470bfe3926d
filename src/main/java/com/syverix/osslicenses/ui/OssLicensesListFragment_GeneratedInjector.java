/*
 * Implemented by the component; inject fills the fragment's injected fields.
 */
package com.syverix.osslicenses.ui;

public interface OssLicensesListFragment_GeneratedInjector {
  void inject(OssLicensesListFragment ossLicensesListFragment);
}
