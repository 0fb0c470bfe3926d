/*
 * Shows a full-screen form where the user sets a home base by typing a ZIP code of up to five
 * digits or picking a suggested address, and then confirms it. Suggestions, errors and the
 * in-progress flag come in as LiveData observed as Compose state. User actions go out through the
 * callbacks. The ZIP text is local state seeded from currentZipCode, and the Confirm callback
 * reads it. While a request is in progress, a translucent overlay covers the form and focus is
 * cleared.
 */
package com.syverix.profile.registration.homebase.confirm

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.LiveData
import com.syverix.coredomain.model.misc.AddressSuggestion
import com.syverix.coredomain.model.misc.AddressSuggestionType
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.uiToolkit.ErrorMessage as InvalidInputErrorSingle
import com.syverix.uiToolkit.DayAndNightPreview
import com.syverix.uiToolkit.button.ProgressButton
import com.syverix.uiToolkit.form.ClearableTextField
import com.syverix.uiToolkit.modifier.noRippleClickable
import com.syverix.uiToolkit.modifier.resourceTestTag as testTagWithAutoClearSemantics
import com.syverix.uiToolkit.theme.bodyStyle
import com.syverix.uiToolkit.theme.headlineStyle
import com.syverix.uiToolkit.theme.PreviewTheme as PreviewThemeWrapper
import com.syverix.uiToolkit.theme.AppTheme as ThemeWrapper
import com.syverix.coreui.mapper.CoreAddressUiMapper
import com.syverix.coreui.R as CoreR
import com.syverix.profile.R

/**
 * When active, drops focus from the form and draws a full-size, 40%-alpha surface-coloured box;
 * the empty pointerInput makes the box a touch target that does nothing, so taps land on it rather
 * than on the controls beneath.
 */
@Composable
private fun DisableInteraction(isActive: Boolean) {
    if (isActive) {
        LocalFocusManager.current.clearFocus()
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = MaterialTheme.colors.surface.copy(alpha = 0.4f))
                .pointerInput(Unit) {}
        )
    }
}

@Composable
fun HomeBaseConfirmation(
    currentZipCode: String,
    addressSuggestionLiveData: LiveData<List<AddressSuggestion>?>,
    requestInProgressLiveData: LiveData<Boolean>,
    requestErrorLiveData: LiveData<String?>,
    zipEntryErrorLiveData: LiveData<Int?>,
    onConfirmClick: (text: String) -> Unit,
    onZipCodeEntered: (text: String) -> Unit,
    onAddressSelected: (address: AddressSuggestion) -> Unit,
    onNearByClick: () -> Unit
) {
    ThemeWrapper {
        // remember has no key, so the value is read from currentZipCode only on first composition;
        // later changes to that parameter do not reset what the user typed or selected.
        var zipCode by remember { mutableStateOf(currentZipCode) }
        val addressSuggestion by addressSuggestionLiveData.observeAsState()
        val zipCodeError by zipEntryErrorLiveData.observeAsState()
        val requestError by requestErrorLiveData.observeAsState()
        // Only this observer gets an initial value, so the button is not loading before the
        // LiveData first emits; the other observed values start as null, meaning no suggestions
        // and no errors.
        val requestInProgress by requestInProgressLiveData.observeAsState(initial = false)
        val marginDefault = dimensionResource(R.dimen.margin_default)
        val offset = dimensionResource(R.dimen.full_screen_dialog_title_offset)
        val focusManager = LocalFocusManager.current
        val keyboardController = LocalSoftwareKeyboardController.current
        // Tapping any empty part of the column clears focus, which dismisses the field's focus
        // without a ripple.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = MaterialTheme.colors.background)
                .padding(start = marginDefault, top = offset, end = marginDefault, bottom = marginDefault)
                .noRippleClickable { focusManager.clearFocus() },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                text = stringResource(id = R.string.where_is_your_home_base),
                style = MaterialTheme.typography.headlineStyle().copy(color = MaterialTheme.colors.onBackground)
            )
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(top = 26.dp),
                text = stringResource(id = R.string.home_base_description),
                style = MaterialTheme.typography.bodyStyle().copy(color = MaterialTheme.colors.onBackground)
            )
            // A null or empty request error shows nothing; only a non-empty string is rendered
            // above the field.
            requestError?.takeIf { it.isNotEmpty() }?.let {
                InvalidInputErrorSingle(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(top = 12.dp, bottom = 4.dp),
                    error = it
                )
            }
            // zipCodeError holds a string resource id; any non-null id both marks the field as an
            // error and supplies its message text.
            ClearableTextField(
                value = zipCode,
                label = stringResource(id = R.string.zip_code),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = marginDefault)
                    .testTagWithAutoClearSemantics(CoreR.string.zip_code),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
                isError = zipCodeError != null,
                errorText = zipCodeError?.let { stringResource(id = it) },
                onValueChange = {
                    val zipCodeFilter = it.filter { x -> x.isDigit() }
                    if (zipCodeFilter.length <= 5) {
                        // Non-digits are stripped before the length check, so pasting "12a34-5"
                        // gives "12345" and is accepted, while "123456" is rejected: the field
                        // keeps its previous value and onZipCodeEntered is not called.
                        zipCode = zipCodeFilter
                        onZipCodeEntered(zipCodeFilter)
                    }
                }
            )

            // Offer the near-me option while only saved addresses are suggested and the ZIP code is incomplete
            if (addressSuggestion
                    ?.all { suggestion -> suggestion.type == AddressSuggestionType.SAVED_ADDRESS }
                    ?.not() != true && zipCode.length != 5
            ) {
                // With no suggestions yet (null) or an empty list, the condition also passes,
                // because all() is true for an empty list and a null chain compares unequal to
                // true; one suggestion of another type hides the option.
                NearMe(onNearByClick)
            }

            // A null suggestion list is treated as empty, so nothing is listed until suggestions
            // arrive.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = marginDefault, top = marginDefault)
            ) {
                // Selecting an item copies its ZIP code, or an empty string if it has none, into
                // the field without calling onZipCodeEntered; the choice is mapped back to the
                // domain type and reported through onAddressSelected, and then focus is cleared.
                itemsIndexed(addressSuggestion ?: emptyList()) { _, suggestion ->
                    AddressSuggestionItem(
                        address = CoreAddressUiMapper.toUi(suggestion),
                        onAddressSelected = {
                            zipCode = it.zipCode.orEmpty()
                            onAddressSelected(CoreAddressUiMapper.toDomain(it))
                            focusManager.clearFocus()
                        }
                    )
                    // Adds marginDefault of space after every item, including the last one.
                    Spacer(modifier = Modifier.height(marginDefault))
                }
            }

            // Takes all remaining height in the Column, which pushes the Confirm button to the
            // bottom of the screen.
            Spacer(
                modifier = Modifier.weight(1f)
            )

            // Confirm sends the current local zipCode, whether it was typed or taken from a
            // selected suggestion, and shows its loading state while requestInProgress is true.
            ProgressButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .testTagWithAutoClearSemantics(R.string.confirm),
                text = stringResource(id = CoreR.string.confirm),
                loading = requestInProgress,
                onClick = { onConfirmClick(zipCode) }
            )
        }

        // Keyed to requestInProgress, so the blocking overlay is present only while the LiveData
        // reports true and is removed when it reports false.
        DisableInteraction(isActive = requestInProgress)
    }
}

@ExcludeFromJacocoGeneratedReport
@DayAndNightPreview
@Composable
private fun HomeBaseConfirmationPreview() {
    PreviewThemeWrapper {
    }
}
