/*
 * Draws the account and routing number inputs as two single-line numeric fields backed by the
 * caller's values. Each edit first tells the form which field changed, then reports the new value
 * together with the other field's current value. The caller must store both values and pass them
 * back in for the fields to update.
 */
package com.syverix.profile.options.personal.payment

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import com.syverix.profile.R
import com.syverix.profile.options.personal.payment.update.Fields
import com.syverix.uiToolkit.form.ClearableTextField
import com.syverix.uiToolkit.form.FormScope
import com.syverix.uiToolkit.modifier.resourceTestTag
import com.syverix.uiToolkit.spacer.SmallVerticalSpacer

/**
 * The account and routing numbers every direct deposit needs. Errors come from [form], under
 * [Fields.AccountNumber] and [Fields.RoutingNumber]; each change reports both values. With
 * [resetFields] both numbers are cleared.
 */
@Composable
fun DirectDepositMandatoryFieldsColumn(
    accountNumber: String,
    routingNumber: String,
    form: FormScope,
    enabled: Boolean,
    resetFields: Boolean,
    onTextChange: (accountNumber: String, routingNumber: String) -> Unit,
) {
    // Keyed on resetFields, so the effect runs on first composition and whenever the flag changes.
    // It clears both numbers only when the new value is true, and switching back to false does
    // nothing.
    LaunchedEffect(resetFields) {
        if (resetFields) onTextChange("", "")
    }
    Column(modifier = Modifier.fillMaxWidth()) {
        // Error state and text are read from the form on every recomposition, under the
        // AccountNumber key.
        ClearableTextField(
            modifier = Modifier.resourceTestTag(R.string.account_number),
            label = stringResource(R.string.account_number),
            value = accountNumber,
            enabled = enabled,
            isError = form.hasError(Fields.AccountNumber),
            errorText = form.getError(Fields.AccountNumber),
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Next,
            singleLine = true,
            onValueChange = {
                form.onFieldChanged(Fields.AccountNumber)
                onTextChange(it, routingNumber)
            },
        )
        SmallVerticalSpacer()
        // Mirrors the account field under the RoutingNumber key. An edit here reports the current
        // account number together with the new routing number.
        ClearableTextField(
            modifier = Modifier.resourceTestTag(R.string.routing_number),
            label = stringResource(R.string.routing_number),
            value = routingNumber,
            enabled = enabled,
            isError = form.hasError(Fields.RoutingNumber),
            errorText = form.getError(Fields.RoutingNumber),
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Next,
            singleLine = true,
            onValueChange = {
                form.onFieldChanged(Fields.RoutingNumber)
                onTextChange(accountNumber, it)
            },
        )
    }
}
