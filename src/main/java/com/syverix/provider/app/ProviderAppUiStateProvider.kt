/*
 * Adds a mutable nullable status message and dev banner visibility to AppUiStateProvider.
 */
package com.syverix.provider.app

import com.syverix.navigation.app.AppUiStateProvider

interface ProviderAppUiStateProvider : AppUiStateProvider {

  var statusMessage: String?

  fun setDevBannerVisible(isVisible: Boolean)
}
