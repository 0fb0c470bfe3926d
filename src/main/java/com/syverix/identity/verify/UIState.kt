/*
 * Holds one immutable snapshot of the verify-identity screen, defaulting to the send-code step
 * with the button disabled.
 */
package com.syverix.identity.verify

import com.syverix.identity.R

/**
 * buttonEvent maps the typed input to the click event; the default ignores the input.
 */
internal data class UIState(
	val titleResId: Int = R.string.verify_identity,
	val buttonResId: Int = R.string.send_verification_code,
	val isButtonEnabled: Boolean = false,
	val isInProgress: Boolean = false,
	val hasCodeSendError: Boolean = false,
	val verifyCodeError: String? = null,
	val hasInput: Boolean = false,
	val isInputLocked: Boolean = false,
	val buttonEvent: (String) -> VerifyIdentityViewModel.Event = { VerifyIdentityViewModel.Event.OnRequestValidationCode },
)
