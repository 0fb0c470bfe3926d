/*
 * Reports a fixed version name string to callers of AppVersionProvider.
 */
package com.syverix.provider.app

import com.syverix.coredata.repository.misc.AppVersionProvider

class AppVersionProviderImpl : AppVersionProvider {
  override fun getVersionName(): String {
    return "1.65.1"
  }
}
