/*
 * Renders the step of a digital invoice where a signer enters a first name, a last name and a
 * drawn signature. The main composable copies the signature, image and names from the incoming
 * SignatureState into its own remembered state. The two text fields and the signature pad edit
 * that local state, and a SignatureState rebuilt from it enables the submit button and is sent
 * when the button is pressed. A header chosen by totalHours shows either only the start time, or
 * the shift range with break and total hours. Results go back to the caller only through push
 * events, while the caller decides whether the missing-signature and error dialogs appear.
 */
package com.syverix.invoicing.compose

import android.graphics.Bitmap
import android.graphics.Color
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import com.syverix.coredomain.exceptions.DomainException
import com.syverix.coredomain.model.shift.Shift
import com.syverix.coredomain.model.shift.displayFacilityName
import com.syverix.coredomain.model.shift.startDateTime
import com.syverix.coredomain.exceptions.errorDetails
import com.syverix.coreui.camera.CameraUtils
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.invoicing.DigitalInvoiceContract
import com.syverix.invoicing.R
import com.syverix.uiToolkit.DayAndNightPreview
import com.syverix.uiToolkit.button.ProgressButton
import com.syverix.uiToolkit.dialog.TwoButtonAlertDialog
import com.syverix.uiToolkit.form.ClearableTextField
import com.syverix.uiToolkit.form.SignaturePad
import com.syverix.uiToolkit.form.textFieldColors
import com.syverix.uiToolkit.formatter.UiDateFormatterUtil
import com.syverix.uiToolkit.modifier.cornerRadius as cardCornerRadius
import com.syverix.uiToolkit.modifier.defaultPadding as contentPadding
import com.syverix.uiToolkit.modifier.defaultPadding as headerVerticalPadding
import com.syverix.uiToolkit.modifier.smallPadding as itemSpacing
import com.syverix.uiToolkit.modifier.onFocusLost
import com.syverix.uiToolkit.modifier.defaultPadding as screenHorizontalPadding
import com.syverix.uiToolkit.modifier.resourceTestTag as testTagRes
import com.syverix.uiToolkit.modifier.verticalScrollBar as verticalScrollbar
import com.syverix.uiToolkit.spacer.VerticalSpacer as ContentSpacer
import com.syverix.uiToolkit.spacer.LargeVerticalSpacer as SectionSpacer
import com.syverix.uiToolkit.spacer.VerticalSpacer
import com.syverix.uiToolkit.text.annotatedStringResource
import com.syverix.uiToolkit.theme.AppTheme as Theme
import com.syverix.uiToolkit.theme.borderColor
import com.syverix.uiToolkit.theme.skBody
import com.syverix.uiToolkit.theme.skBodyExtraSmall
import com.syverix.uiToolkit.theme.skTitle
import java.math.BigDecimal
import java.time.LocalDateTime
import java.time.LocalTime

/**
 * Preview with totalHours at zero, so the screen takes the check-in branch and shows only the
 * start time in the header.
 */
@ExcludeFromJacocoGeneratedReport
@DayAndNightPreview
@Composable
fun DigitalInvoiceFacilityCheckInSignatureScreenPreview() {
    Theme {
        DigitalInvoiceFacilitySignatureScreen(
            state = DigitalInvoiceContract.SignatureState(
                firstName = "Robin",
                lastName = "Bobin",
                staffName = "Robin Bobin",
                startTime = LocalDateTime.now(),
                endTime = LocalDateTime.now(),
                totalHours = BigDecimal.ZERO,
            ),
            displayMissingSignatureWarning = false,
            shift = MOCK_SHIFT,
            push = {},
        )
    }
}

/**
 * Uses the same zero-hour state as the other preview, so it also renders the check-in header, but
 * it passes an error so the error dialog is drawn over the screen.
 */
@ExcludeFromJacocoGeneratedReport
@DayAndNightPreview
@Composable
private fun DigitalInvoiceFacilityCheckOutSignatureScreenPreview() {
    Theme {
        DigitalInvoiceFacilitySignatureScreen(
            state = DigitalInvoiceContract.SignatureState(
                firstName = "Robin",
                lastName = "Bobin",
                staffName = "Robin Bobin",
                startTime = LocalDateTime.now(),
                endTime = LocalDateTime.now(),
                totalHours = BigDecimal.ZERO,
            ),
            error = DomainException.InvoiceSubmitEndShiftFailed(errorMessage = Exception(("Error").trim())),
            displayMissingSignatureWarning = false,
            shift = MOCK_SHIFT,
            push = {},
        )
    }
}

/**
 * Header for the zero-hour case: the hand-over message followed by a single start-time row,
 * formatted from the time-of-day part of startTime only.
 */
@Composable
private fun ColumnScope.DigitalInvoiceCheckInSignatureHeader(
    startTime: LocalDateTime,
) {
    Text(
        modifier = Modifier
            .padding(horizontal = contentPadding(), vertical = headerVerticalPadding()),
        text = annotatedStringResource(R.string.digital_invoice_hand_your_device_message),
        style = MaterialTheme.typography.skBody,
        color = MaterialTheme.colors.onBackground,
    )

    ContentSpacer()

    // Clipping the column to the card radius rounds the corners of the rows inside it.
    Column(
        modifier = Modifier
            .padding(horizontal = screenHorizontalPadding())
            .clip(RoundedCornerShape(cardCornerRadius())),
    ) {
        DigitalInvoicePreviewItem(
            key = stringResource(id = R.string.digital_invoice_start_time),
            value = UiDateFormatterUtil.formatTime(startTime.toLocalTime()),
        )

        VerticalSpacer(1.dp)
    }
}

/**
 * Header for the non-zero-hour case: the same hand-over message, then three rows for the shift
 * time range, the break and the total hours.
 */
@Composable
private fun ColumnScope.DigitalInvoiceCheckOutSignatureHeader(
    startTime: LocalDateTime,
    endTime: LocalDateTime,
    breakTime: LocalTime,
    totalHours: BigDecimal,
) {
    Text(
        modifier = Modifier
            .padding(horizontal = contentPadding(), vertical = headerVerticalPadding()),
        text = annotatedStringResource(R.string.digital_invoice_hand_your_device_message),
        style = MaterialTheme.typography.skBody,
        color = MaterialTheme.colors.onBackground,
    )

    ContentSpacer()

    Column(
        modifier = Modifier
            .padding(horizontal = screenHorizontalPadding())
            .clip(RoundedCornerShape(cardCornerRadius())),
    ) {
        // The range string resource receives the formatted start time first and the end time
        // second, so its placeholders must follow that order.
        DigitalInvoicePreviewItem(
            key = stringResource(id = R.string.digital_invoice_shift_time),
            value =
                stringResource(
                    R.string.digital_invoice_shift_time_range,
                    UiDateFormatterUtil.formatTime(startTime.toLocalTime()),
                    UiDateFormatterUtil.formatTime(endTime.toLocalTime()),
                ),
        )

        // Each 1 dp spacer leaves a one-pixel-high gap between rows in the rounded card.
        VerticalSpacer(1.dp)

        DigitalInvoicePreviewItem(
            key = stringResource(id = R.string.digital_invoice_break_duration),
            value = breakTime.formatMinutes(),
        )

        VerticalSpacer(1.dp)

        DigitalInvoicePreviewItem(
            key = stringResource(id = R.string.total_hours),
            value = formatTotalHours(totalHours = totalHours),
        )
    }
}

/**
 * Form fields are kept in local state instead of being pushed to the caller on every keystroke.
 * The caller only hears about them when the button is pressed, through OnUpdateStaffSignature.
 */
@Composable
fun DigitalInvoiceFacilitySignatureScreen(
    state: DigitalInvoiceContract.SignatureState,
    displayMissingSignatureWarning: Boolean,
    shift: Shift,
    push: (DigitalInvoiceContract.Event) -> Unit,
    error: DomainException? = null,
) {
    // Because remember has no keys, these four values are seeded from state only on first
    // composition. Later changes to state.signature, signatureImage or the names do not overwrite
    // what the user has typed or drawn.
    var signature by remember {
        mutableStateOf(state.signature)
    }
    var signatureImage by remember {
        mutableStateOf(state.signatureImage)
    }
    var firstName by remember {
        mutableStateOf(state.firstName)
    }
    var lastName by remember {
        mutableStateOf(state.lastName)
    }

    // Set by the last-name Done action and read at the end of the composable, where it triggers
    // one animated scroll to the bottom.
    var scrollToBottom by remember { mutableStateOf(false) }

    // These flags stay false until the field loses focus. A blank field is therefore not shown as
    // an error before the user has visited it.
    var firstNameTouched by remember {
        mutableStateOf(false)
    }
    var lastNameTouched by remember {
        mutableStateOf(false)
    }

    // Recomputes only when signature, signatureImage, firstName or lastName changes. The start,
    // end, break, total hours and disclaimer values come from the state captured when this was
    // first remembered, and isLoading is always false here.
    val currentSignature by remember {
        derivedStateOf {
            DigitalInvoiceContract.SignatureState(
                signature = signature,
                signatureImage = signatureImage,
                firstName = firstName,
                lastName = lastName,
                startTime = state.startTime,
                totalHours = state.totalHours,
                breakTime = state.breakTime,
                endTime = state.endTime,
                isLoading = false,
                signatureDisclaimerRes = state.signatureDisclaimerRes,
            )
        }
    }

    val localFocusManager = LocalFocusManager.current
    val scrollState = rememberScrollState()

    // fillMaxSize followed by wrapContentHeight lets the column take only the height its content
    // needs inside the available space, and verticalScroll uses the same scrollState that the Done
    // action later animates.
    Column(
        modifier = Modifier
            .background(MaterialTheme.colors.background)
            .fillMaxSize()
            .wrapContentHeight()
            .verticalScroll(scrollState)
            .verticalScrollbar(scrollState, true),
    ) {
        // The when subject is compared with equals, and BigDecimal.equals also compares scale.
        // BigDecimal.ZERO matches, but a zero written with a different scale, such as 0.00, falls
        // through to the check-out header.
        when (state.totalHours) {
            BigDecimal.ZERO -> {
                DigitalInvoiceCheckInSignatureHeader(startTime = state.startTime)
            }

            else -> {
                DigitalInvoiceCheckOutSignatureHeader(
                    startTime = state.startTime,
                    endTime = state.endTime,
                    breakTime = state.breakTime,
                    totalHours = state.totalHours,
                )
            }
        }

        SectionSpacer()

        Text(
            modifier = Modifier
                .padding(horizontal = screenHorizontalPadding(), vertical = itemSpacing()),
            text = stringResource(id = R.string.digital_invoice_staff_signature_title),
            style = MaterialTheme.typography.skTitle,
            color = MaterialTheme.colors.onBackground,
        )

        // Next moves focus down to the last-name field. The error outline appears only when the
        // field has been left once and holds nothing but whitespace.
        ClearableTextField(
            modifier = Modifier
                .testTagRes(R.string.first_name)
                .padding(horizontal = screenHorizontalPadding()),
            textFieldModifier = Modifier.onFocusLost { firstNameTouched = true },
            colors = textFieldColors(backgroundColor = MaterialTheme.colors.surface),
            label = stringResource(id = R.string.first_name),
            value = firstName,
            isError = firstNameTouched && firstName.isBlank(),
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Words,
                imeAction = ImeAction.Next,
            ),
            keyboardActions = KeyboardActions(
                onNext = {
                    localFocusManager.moveFocus(FocusDirection.Down)
                },
            ),
            onValueChange = { firstName = it },
        )

        // Done clears focus with force, which hides the keyboard, and sets scrollToBottom so the
        // signature pad and button scroll into view.
        ClearableTextField(
            modifier = Modifier
                .testTagRes(R.string.last_name)
                .padding(
                    horizontal = screenHorizontalPadding(),
                    vertical = contentPadding(),
                ),
            textFieldModifier = Modifier.onFocusLost { lastNameTouched = true },
            colors = textFieldColors(backgroundColor = MaterialTheme.colors.surface),
            label = stringResource(id = R.string.last_name),
            value = lastName,
            isError = lastNameTouched && lastName.isBlank(),
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Words,
                imeAction = ImeAction.Done,
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    localFocusManager.clearFocus(force = true)
                    scrollToBottom = true
                },
            ),
            onValueChange = { lastName = it },
        )

        Box(
            modifier = Modifier
                .padding(horizontal = screenHorizontalPadding())
                .clip(RoundedCornerShape(4.dp))
                .background(MaterialTheme.colors.surface)
                .border(1.dp, MaterialTheme.colors.borderColor(), RoundedCornerShape(4.dp)),
        ) {
            // Each stroke update replaces both the signature and its image. A null bitmap clears
            // the image to an empty string instead of leaving an old encoding behind.
            SignaturePad(
                signature = signature,
                onSignatureChange = { newSignature, bitmapImage ->
                    signature = newSignature
                    signatureImage = bitmapImage?.let {
                        // The bitmap is encoded as PNG text on a white background, so the stored
                        // image does not depend on the pad's surface colour.
                        CameraUtils.bitmapToBase64(it, Bitmap.CompressFormat.PNG, backgroundColor = Color.WHITE)
                    } ?: ""
                },
            )
        }

        // The disclaimer resource is formatted with the staff name, the facility display name and
        // the shift's start date, in that order, so its placeholders must match.
        Text(
            modifier = Modifier
                .padding(
                    start = contentPadding(),
                    end = contentPadding(),
                    top = contentPadding(),
                    bottom = itemSpacing(),
                ),
            text = stringResource(
                state.signatureDisclaimerRes,
                state.staffName,
                shift.displayFacilityName,
                UiDateFormatterUtil.formatDate(shift.startDateTime),
            ),
            style = MaterialTheme.typography.skBodyExtraSmall(),
            color = MaterialTheme.colors.onBackground,
        )

        // Enabled follows the validity of the locally rebuilt signature, but the spinner follows
        // state.isLoading from the caller. The click sends the current local values, not the state
        // that was passed in.
        ProgressButton(
            modifier = Modifier
                .padding(
                    start = screenHorizontalPadding(),
                    end = screenHorizontalPadding(),
                    bottom = contentPadding(),
                ),
            testTag = R.string.digital_invoice_update_signature.toString(),
            text = stringResource(id = state.buttonTextRes),
            enabled = currentSignature.isValid,
            loading = state.isLoading,
            onClick = {
                push(
                    DigitalInvoiceContract.Event.OnUpdateStaffSignature(
                        signature = currentSignature,
                    ),
                )
            },
        )
    }

    when {
        // The caller controls this dialog. Yes pushes OnConfirmMissingStaffSignature and
        // dismissing pushes OnBack. The screen never clears the flag itself, so the dialog stays
        // until the caller recomposes with false.
        displayMissingSignatureWarning -> {
            TwoButtonAlertDialog(
                title = stringResource(id = R.string.digital_invoice_signature_missing_title),
                body = stringResource(
                    id = R.string.digital_invoice_signature_missing_message,
                ),
                dismissButtonText = stringResource(id = R.string.dismiss),
                confirmButtonText = R.string.yes,
                onConfirm = {
                    push(DigitalInvoiceContract.Event.OnConfirmMissingStaffSignature)
                },
                onDismiss = {
                    push(DigitalInvoiceContract.Event.OnBack)
                },
            )
        }
    }

    // Shown while the caller keeps passing an error. There is no dismiss button, and both
    // confirming and dismissing push OnAlertDismiss, so the caller must drop the error for the
    // dialog to close.
    error?.let { domainError ->
        TwoButtonAlertDialog(
            title = domainError.errorDetails.title,
            body = domainError.errorDetails.message,
            confirmButtonText = R.string.ok,
            dismissButtonText = null,
            onConfirm = {
                push(DigitalInvoiceContract.Event.OnAlertDismiss)
            },
            onDismiss = {
                push(DigitalInvoiceContract.Event.OnAlertDismiss)
            },
        )
    }

    // The effect is inside the if, so it starts only when scrollToBottom turns true. The constant
    // key means it never restarts while it stays in composition.
    if (scrollToBottom) {
        LaunchedEffect(null) {
            // maxValue is read when the coroutine starts, so the scroll target is the bottom as
            // laid out at that moment.
            scrollState.animateScrollTo(scrollState.maxValue)
            // Resetting the flag removes the effect from composition, so the next Done press
            // brings it back and scrolls again. Without the reset, later Done presses would not
            // scroll.
            scrollToBottom = false
        }
    }
}
