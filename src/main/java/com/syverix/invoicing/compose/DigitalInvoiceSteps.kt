/*
 * Compose screens for the steps of a digital invoice flow: start time, end time, break time and an
 * optional note. Each public step puts a picker or a text field into the private
 * DigitalInvoiceStep layout. That layout shows the view state's title and description, the step
 * content, the shift's date and time, an optional break warning, an info row, the buttons and an
 * optional alert. The steps keep no state of their own. Picker states and note text come from the
 * caller, and user actions leave only as DigitalInvoiceContract events through push.
 */
package com.syverix.invoicing.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.syverix.coredomain.model.common.WorkRecordType
import com.syverix.coredomain.model.shift.Shift
import com.syverix.coredomain.model.shift.dateText
import com.syverix.coredomain.model.shift.isBreakRequired
import com.syverix.coredomain.model.shift.isDigitalInvoice
import com.syverix.coreui.data.model.shift.ShiftExtensions
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.invoicing.DigitalInvoiceContract
import com.syverix.invoicing.DigitalInvoiceStepViewState
import com.syverix.invoicing.R
import com.syverix.uiToolkit.button.SkContainedButton
import com.syverix.uiToolkit.button.SkProgressContainedButton
import com.syverix.uiToolkit.button.buttonPaddingDefault as skButtonPadding
import com.syverix.uiToolkit.message.InfoRow
import com.syverix.uiToolkit.modifier.smallPadding as dividerIndent
import com.syverix.uiToolkit.modifier.defaultPadding as edgeSpacing
import com.syverix.uiToolkit.modifier.smallPadding as fieldBottomSpacing
import com.syverix.uiToolkit.modifier.smallPadding as innerSpacing
import com.syverix.uiToolkit.modifier.resourceTestTag as resourceTag
import com.syverix.uiToolkit.modifier.defaultPadding as screenPadding
import com.syverix.uiToolkit.modifier.largePadding as sectionSpacing
import com.syverix.uiToolkit.modifier.defaultPadding as verticalSpacing
import com.syverix.uiToolkit.picker.BreakTimePicker
import com.syverix.uiToolkit.picker.BreakTimePickerState
import com.syverix.uiToolkit.picker.DateTimePicker
import com.syverix.uiToolkit.picker.DayHoursMinutesAPmTimePickerState
import com.syverix.uiToolkit.scroll.VerticalScrollableColumn
import com.syverix.uiToolkit.spacer.LargeVerticalSpacer as SectionSpacer
import com.syverix.uiToolkit.spacer.SmallVerticalSpacer as ItemSpacer
import com.syverix.uiToolkit.theme.AppTheme as SkTheme
import com.syverix.uiToolkit.theme.PreviewTheme as SkPreviewTheme
import com.syverix.uiToolkit.theme.bodyText
import com.syverix.uiToolkit.theme.outlineColor
import com.syverix.uiToolkit.theme.outlinedButtonText
import com.syverix.uiToolkit.theme.smallText
import com.syverix.uiToolkit.theme.titleText
import com.syverix.uiToolkit.theme.warning

/**
 * Start-time step whose primary button sends a check-in with the picker's current dateTime, either
 * as a location check-in or a signature check-in.
 */
@Composable
fun DigitalInvoiceStartTime(
    shift: Shift,
    viewState: DigitalInvoiceStepViewState,
    isLocationCheckIn: Boolean,
    isFetchingLocation: Boolean = false,
    pickerState: DayHoursMinutesAPmTimePickerState,
    push: (DigitalInvoiceContract.Event) -> Unit,
    alertContent: (@Composable ColumnScope.() -> Unit)? = null,
) {
    // A non-null Boolean is always passed, so the shared layout always uses the progress button
    // here. The spinner shows only for location check-in while fetching: isLocationCheckIn=false
    // with isFetchingLocation=true still gives false.
    DigitalInvoiceStep(
        shift = shift,
        viewState = viewState,
        skContainedButtonLoading = if (isLocationCheckIn) isFetchingLocation else false,
        onPrimaryClick = remember(isLocationCheckIn, push, pickerState) {
            {
                // The lambda is remembered with keys isLocationCheckIn, push and pickerState, so
                // changing any of them rebuilds it. pickerState.dateTime is read when the button
                // is clicked, not when the lambda is remembered, so the value sent is always the
                // one currently picked.
                if (isLocationCheckIn) {
                    push(DigitalInvoiceContract.Event.OnLocationCheckIn(pickerState.dateTime))
                } else {
                    push(DigitalInvoiceContract.Event.OnSignatureCheckIn(pickerState.dateTime))
                }
            }
        },
        content = {
            DateTimePicker(
                state = pickerState,
                modifier = Modifier
                    .padding(vertical = verticalSpacing())
                    .align(alignment = Alignment.CenterHorizontally)
            )
        },
        alertContent = alertContent
    )
}

/**
 * End-time step. Only the end picker is shown, but the click reads the start, end and break picker
 * states together into one OnCreateInvoicePreview event. The start and break values are therefore
 * whatever those passed-in state objects hold at that moment.
 */
@Composable
fun DigitalInvoiceEndTime(
    shift: Shift,
    viewState: DigitalInvoiceStepViewState,
    isCreatingPreview: Boolean,
    startPickerState: DayHoursMinutesAPmTimePickerState,
    endPickerState: DayHoursMinutesAPmTimePickerState,
    breakPickerState: BreakTimePickerState,
    push: (DigitalInvoiceContract.Event) -> Unit,
    alertContent: (@Composable ColumnScope.() -> Unit)? = null,
) {
    // This onPrimaryClick is not wrapped in remember, so a new lambda is made on each
    // recomposition. Because it reads the picker states at click time, it still sends current
    // values.
    DigitalInvoiceStep(
        shift = shift,
        viewState = viewState,
        skContainedButtonLoading = isCreatingPreview,
        onPrimaryClick = {
            val invoiceType = if (shift.isDigitalInvoice()) {
                // Any shift for which isDigitalInvoice() is false is sent as a geofence invoice;
                // there is no third case.
                WorkRecordType.DIGITAL_INVOICE
            } else {
                WorkRecordType.GEOFENCE_INVOICE
            }
            push(
                DigitalInvoiceContract.Event.OnCreateInvoicePreview(
                    startTime = startPickerState.dateTime,
                    endTime = endPickerState.dateTime,
                    breakTime = breakPickerState.breakTime,
                    invoiceType = invoiceType
                ))
        },
        content = {
            DateTimePicker(
                state = endPickerState,
                modifier = Modifier
                    .padding(vertical = verticalSpacing())
                    .align(alignment = Alignment.CenterHorizontally)
            )
        },
        alertContent = alertContent
    )
}

/**
 * Break-time step. The picker writes into pickerState, and the primary button sends only
 * OnContinue with no payload, so the chosen break lives only in that state object.
 */
@Composable
fun DigitalInvoiceBreakTime(
    shift: Shift,
    viewState: DigitalInvoiceStepViewState,
    pickerState: BreakTimePickerState,
    push: (DigitalInvoiceContract.Event) -> Unit
) {
    // skContainedButtonLoading is false rather than null, so the progress button variant is used
    // but never shows progress.
    DigitalInvoiceStep(
        shift = shift,
        viewState = viewState,
        skContainedButtonLoading = false,
        onPrimaryClick = remember(push) {
            {
                // The event carries nothing, so anything that needs the break value must read it
                // from the BreakTimePickerState, as DigitalInvoiceEndTime does with
                // breakPickerState.breakTime.
                push(DigitalInvoiceContract.Event.OnContinue)
            }
        },
        content = {
            BreakTimePicker(
                state = pickerState,
                modifier = Modifier
                    .padding(vertical = verticalSpacing())
                    .align(alignment = Alignment.CenterHorizontally)
            )
        },
    )
}

/**
 * Feeds the remaining-character counter under the note field, which shows this value minus the
 * text length. For example, 120 typed characters show "380" in the
 * optional_note_remaining_characters format.
 */
const val OPTIONAL_NOTE_MAX_CHAR_COUNT = 500

/**
 * Optional note step, wrapped in SkTheme. The field is controlled: edits leave as plain strings
 * through onOptionalNoteChange, and the text only appears once the caller passes back an updated
 * optionalNote. Only .text of the TextFieldValue is used. This is the only step here with a back
 * button, and it leaves the loading flag null, so it gets the plain contained button.
 */
@Composable
fun DigitalInvoiceOptionalNote(
    shift: Shift,
    viewState: DigitalInvoiceStepViewState,
    push: (DigitalInvoiceContract.Event) -> Unit,
    optionalNote: TextFieldValue,
    onOptionalNoteChange: (newText: String) -> Unit
) = SkTheme {
    // The keyboard controller can be null, which is why Done hides the keyboard through a safe
    // call.
    val keyboardController = LocalSoftwareKeyboardController.current
    // The modifier chain below applies background and clip, then inner padding, then the border.
    // Because of that order, the 1dp outline is drawn inside the padded area rather than at the
    // outer edge.
    DigitalInvoiceStep(
        shift = shift,
        viewState = viewState,
        onBackClick = remember(push) { { push(DigitalInvoiceContract.Event.OnBack) } },
        onPrimaryClick = remember(push, optionalNote) {
            {
                // The remember key includes optionalNote, so the lambda is rebuilt whenever the
                // text changes. Without that key, a click would submit the text captured when the
                // lambda was first made.
                push(DigitalInvoiceContract.Event.OnSubmitOptionalNoteForGeofencing(optionalNote.text))
            }
        },
        content = {
            OutlinedTextField(
                value = optionalNote.text,
                onValueChange = onOptionalNoteChange,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(200.dp)
                    .background(MaterialTheme.colors.surface)
                    .clip(RoundedCornerShape(4.dp))
                    .padding(
                        top = innerSpacing(),
                        start = innerSpacing(),
                        bottom = fieldBottomSpacing(),
                        end = innerSpacing()
                    )
                    .border(BorderStroke(1.dp, MaterialTheme.colors.outlineColor), RoundedCornerShape(4.dp)),
                colors = TextFieldDefaults.outlinedTextFieldColors(
                    backgroundColor = colorResource(id = R.color.neu1),
                    cursorColor = MaterialTheme.colors.onSurface,
                    focusedBorderColor = MaterialTheme.colors.onSurface,
                    unfocusedBorderColor = Color.Transparent,
                    disabledLabelColor = MaterialTheme.colors.outlineColor
                ),
                textStyle = MaterialTheme.typography.bodyText,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(
                    onDone = remember(keyboardController) { { keyboardController?.hide() } }
                ),
                label = {
                    if (optionalNote.text.isEmpty()) {
                        // The label is rendered only while the note is empty, so the help text
                        // works as a placeholder and disappears with the first character.
                        Text(
                            modifier = Modifier.fillMaxWidth(),
                            text = stringResource(R.string.optional_note_help_text),
                            color = colorResource(id = R.color.text_primary),
                            style = MaterialTheme.typography.bodyText
                        )
                    }
                },
            )

            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = innerSpacing()),
                text = String.format(
                    stringResource(id = R.string.optional_note_remaining_characters),
                    (OPTIONAL_NOTE_MAX_CHAR_COUNT - optionalNote.text.length).toString()),
                color = MaterialTheme.colors.onSurface,
                textAlign = TextAlign.End,
                style = MaterialTheme.typography.smallText
            )
        }
    )
}

/**
 * Design-time preview of the note step with an empty note and no-op callbacks, excluded from the
 * coverage report by its annotation.
 */
@Composable
@ExcludeFromJacocoGeneratedReport
private fun DigitalInvoiceOptionalNotePreview() = SkPreviewTheme {
    // With empty text, the preview shows the help-text label and a counter equal to the full
    // OPTIONAL_NOTE_MAX_CHAR_COUNT.
    DigitalInvoiceOptionalNote(
        shift = MOCK_SHIFT,
        viewState = DigitalInvoiceStepViewState.OptionalNote,
        push = {},
        optionalNote = TextFieldValue(""),
        onOptionalNoteChange = {}
    )
}

/**
 * Shared step layout. skContainedButtonLoading has three cases: null gives a plain
 * SkContainedButton, while true or false gives a full-width SkProgressContainedButton with
 * progress shown only when true. A null onBackClick hides the back button. alertContent, if given,
 * is drawn last inside the scrolling column. The opt-in is needed for
 * LocalOverscrollConfiguration.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun DigitalInvoiceStep(
    shift: Shift,
    viewState: DigitalInvoiceStepViewState,
    skContainedButtonLoading: Boolean? = null,
    onBackClick: (() -> Unit)? = null,
    onPrimaryClick: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
    alertContent: (@Composable ColumnScope.() -> Unit)? = null,
) {
    // Disables the overscroll effect for the scrollable step content
    CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
        // Everything, including the buttons and the alert, sits in one full-size column, so the
        // whole step scrolls as one.
        VerticalScrollableColumn(
            modifier = Modifier.fillMaxSize()
        ) {
            Row(
                modifier = Modifier
                    .padding(screenPadding())
                    .fillMaxWidth(),
                verticalAlignment = Alignment.Top
            ) {
                // The title text comes from the string resource id in viewState.title and carries
                // a test tag.
                Text(
                    modifier = Modifier
                        .resourceTag(R.id.digital_invoice_step_title)
                        .padding(top = sectionSpacing()),
                    text = stringResource(viewState.title),
                    color = MaterialTheme.colors.onSurface,
                    style = MaterialTheme.typography.titleText
                )
            }
            // Top padding is zero so the description sits directly under the title row, which
            // already has its own padding.
            Row(
                modifier = Modifier
                    .padding(start = screenPadding(), end = screenPadding(), top = 0.dp, bottom = innerSpacing())
                    .fillMaxWidth(),
                verticalAlignment = Alignment.Top
            ) {
                // The description uses viewState.description and has its own test tag, separate
                // from the title's.
                Text(
                    modifier = Modifier.resourceTag(R.id.digital_invoice_step_desc),
                    text = stringResource(viewState.description),
                    color = MaterialTheme.colors.onSurface,
                    style = MaterialTheme.typography.bodyText
                )
            }
            // Content runs in ColumnScope, which is what lets the pickers call
            // align(CenterHorizontally) on their modifiers.
            content()
            SectionSpacer()
            // Date and formatted shift time are joined with a newline, so the row shows two lines
            // of text.
            InfoRow(
                modifier = Modifier
                    .padding(horizontal = screenPadding())
                    .fillMaxWidth(),
                iconResId = R.drawable.ic_calendar_filled,
                text = "${shift.dateText()}\n${ShiftExtensions.getFormattedShiftTimeImmediate(shift)}"
            )
            // When a break is required, a warning row appears. Otherwise a small spacer keeps some
            // gap before the divider.
            if (shift.isBreakRequired()) {
                // The fixed 48dp start inset plus sectionSpacing on the text sets how far the
                // warning is indented.
                Row(
                    modifier = Modifier
                        .padding(start = 48.dp, end = edgeSpacing(), top = verticalSpacing(), bottom = sectionSpacing())
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = sectionSpacing()),
                        text = stringResource(R.string.cms_break_required),
                        color = MaterialTheme.colors.warning,
                        style = MaterialTheme.typography.smallText
                    )
                }
            } else {
                ItemSpacer()
            }
            // The divider uses onBackground at 12% alpha and is indented by dividerIndent.
            Divider(
                startIndent = dividerIndent(),
                color = MaterialTheme.colors.onBackground.copy(alpha = 0.12f)
            )
            // Icon and text come from viewState, so each step can show its own hint below the
            // divider.
            InfoRow(
                modifier = Modifier
                    .padding(horizontal = screenPadding(), vertical = innerSpacing())
                    .fillMaxWidth(),
                iconResId = viewState.infoIcon,
                text = stringResource(viewState.infoText)
            )
            // This spacer separates the info section from the button row.
            SectionSpacer()
            // The buttons are pushed to the end edge by Arrangement.End. Back comes first, then
            // the primary button.
            Row(
                modifier = Modifier
                    .padding(start = screenPadding(), end = screenPadding(), bottom = screenPadding())
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                // In this file, only DigitalInvoiceOptionalNote passes onBackClick, so only that
                // step shows Back.
                if (onBackClick != null) {
                    // Back uses the toolkit button padding and the outlined text color, so its
                    // size and text color are set to match the toolkit buttons.
                    OutlinedButton(
                        onClick = onBackClick,
                        modifier = Modifier
                            .resourceTag(R.string.back)
                            .padding(end = screenPadding()),
                        colors = ButtonDefaults.outlinedButtonColors(
                            contentColor = MaterialTheme.colors.outlinedButtonText
                        ),
                        contentPadding = skButtonPadding
                    ) {
                        // The back button's text and its test tag both come from R.string.back.
                        Text(
                            text = stringResource(R.string.back),
                            style = MaterialTheme.typography.bodyText
                        )
                    }
                }
                // Null and non-null pick different button components, not just different flags. A
                // Boolean false still gives the progress variant.
                if (skContainedButtonLoading != null) {
                    // Both button variants are tagged with R.string.continue_action, so tests find
                    // the primary button whichever variant is shown.
                    SkProgressContainedButton(
                        modifier = Modifier
                            .resourceTag(R.string.continue_action)
                            .fillMaxWidth(),
                        text = stringResource(viewState.primaryButtonText),
                        inProgress = skContainedButtonLoading,
                        onClick = onPrimaryClick
                    )
                } else {
                    // The plain variant gets skButtonPadding and no fillMaxWidth, so it is sized
                    // by its content.
                    SkContainedButton(
                        modifier = Modifier.resourceTag(R.string.continue_action),
                        text = stringResource(viewState.primaryButtonText),
                        contentPadding = skButtonPadding,
                        onClick = onPrimaryClick
                    )
                }
            }
            // The alert is invoked with the column's own scope, so its content can use ColumnScope
            // modifiers, and it appears after the buttons.
            alertContent?.invoke(this)
        }
    }
}
