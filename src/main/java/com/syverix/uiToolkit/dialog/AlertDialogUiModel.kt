/*
 * Holds string resource IDs for an alert's title, body and two buttons, plus body format
 * arguments.
 */
package com.syverix.uiToolkit.dialog

import androidx.annotation.StringRes

data class AlertDialogUiModel(
    @StringRes val title: Int,
    @StringRes val body: Int,
    @StringRes val confirmButtonText: Int,
    @StringRes val dismissButtonText: Int,
    val bodyFormatArgs: ArrayList<Any> = ArrayList()
)
