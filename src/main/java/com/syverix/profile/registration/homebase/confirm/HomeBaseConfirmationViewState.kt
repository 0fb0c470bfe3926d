/*
 * Immutable snapshot of the confirmation screen, replaced via copy; zipEntryErrorResId holds a
 * string resource id, null meaning no error.
 */
package com.syverix.profile.registration.homebase.confirm

import com.syverix.coredomain.exceptions.ValidationException

data class HomeBaseConfirmationViewState(
    val processingRequest: Boolean = false,
    val requestSuccessful: Boolean = false,
    val requestFailed: Boolean = false,
    val zipEntryErrorResId: Int? = null,
    val errorInfo: ValidationException? = null
)
