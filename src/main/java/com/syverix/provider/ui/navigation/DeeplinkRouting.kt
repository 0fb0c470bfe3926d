package com.syverix.provider.ui.navigation

import android.net.Uri

/** Turns the app's own web links into the in-app deep links the navigation graph declares. */
interface DeeplinkRouting {
    /** `https://<app domain>/app#/skills/list?x=1` → `syverix://app/skills/list?x=1`. */
    fun resolveDeeplink(url: String): Uri
}
