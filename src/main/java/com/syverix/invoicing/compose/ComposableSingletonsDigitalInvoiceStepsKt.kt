/*
 * Holds two shared lambdas for the invoice step screens. One is a row-scoped back-button label in
 * the skButton style. The other is a box-scoped optional-note step drawn with test shift data and
 * a fixed view state.
 */
package com.syverix.invoicing.compose

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.syverix.coredomain.model.shift.testdata.shiftTestData
import com.syverix.invoicing.DigitalInvoiceStepViewState
import com.syverix.invoicing.R
import com.syverix.uiToolkit.theme.skButton

internal object ComposableSingletonsDigitalInvoiceStepsKt {
	val lambda1: @Composable RowScope.() -> Unit = {
		Text(text = stringResource(id = R.string.back), style = MaterialTheme.typography.skButton)
	}
	/**
	 * The note value is read from rememberOptionalNoteState, and the change callback discards
	 * every edit. Nothing in this lambda writes a new value back to that state.
	 */
	val lambda2: @Composable BoxScope.() -> Unit = {
		val noteState = rememberOptionalNoteState().value
		DigitalInvoiceOptionalNote(shift = shiftTestData(), viewState = DigitalInvoiceStepViewState(title = R.string.optional_note_title, description = R.string.optional_note_desc, infoText = R.string.digital_invoice_tip_chose_location, infoIcon = R.drawable.ic_place_outline, primaryButtonText = R.string.finalize_invoice), push = { }, optionalNote = noteState, onOptionalNoteChange = { })
	}
}
