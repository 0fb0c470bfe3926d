package com.syverix.coreui.tab

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * What a bottom tab shows before it has content of its own: an illustration, a header and a
 * message, and whether the tab asks the user to log in first.
 */
data class InitialTabState(
    @DrawableRes val icon: Int,
    @StringRes val titleRes: Int,
    @StringRes val messageRes: Int,
    val isLoginRequired: Boolean = false,
)
