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
	/**
	 * Label text for the back button, in the button typography.
	 */
	val lambda1: @Composable RowScope.() -> Unit = {
		Text(text = stringResource(id = R.string.back), style = MaterialTheme.typography.skButton)
	}
	/**
	 * The note state is read once when this lambda runs; its onNoteChanged and final callbacks do
	 * nothing.
	 */
	val lambda2: @Composable BoxScope.() -> Unit = {
		val noteState = rememberOptionalNoteState().value
		digitalInvoiceOptionalNote(shift = shiftTestData(), step = DigitalInvoiceStepViewState(title = R.string.optional_note_title, description = R.string.optional_note_desc, tip = R.string.digital_invoice_tip_chose_location, tipIcon = R.drawable.ic_place_outline, btnText = R.string.finalize_invoice), noteState = noteState, onNoteChanged = { }) { }
	}
}
