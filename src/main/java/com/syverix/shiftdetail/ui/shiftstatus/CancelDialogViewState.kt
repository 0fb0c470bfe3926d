/*
 * Holds the string resources and the confirm, dismiss-button and dismiss callbacks a cancel
 * confirmation dialog needs.
 */
package com.syverix.shiftdetail.ui.shiftstatus

import androidx.annotation.StringRes

data class CancelDialogViewState(
    @StringRes val title: Int,
    @StringRes val message: Int,
    @StringRes val confirmText: Int,
    val confirmAction: () -> Unit,
    val dismissCtaAction: () -> Unit,
    val dismissAction: () -> Unit,
)
