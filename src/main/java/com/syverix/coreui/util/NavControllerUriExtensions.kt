package com.syverix.coreui.util

import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions

/** Navigates to the destination whose `<deepLink>` matches [uri]; throws when none does. */
fun NavController.navigateToUri(uri: Uri, navOptions: NavOptions? = null) {
    // The request carries only the URI, so matching uses no action or MIME type.
    navigate(NavDeepLinkRequest.Builder.fromUri(uri).build(), navOptions)
}
