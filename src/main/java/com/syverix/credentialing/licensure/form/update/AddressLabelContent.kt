/*
 * Composable content that draws the address section heading as a bold subtitle in the surface text
 * colour.
 */
package com.syverix.credentialing.licensure.form.update

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.syverix.credentialing.R
import com.syverix.uiToolkit.spacer.VerticalSpacer
import com.syverix.uiToolkit.theme.subtitleBold

internal class AddressLabelContent(
    private val columnScope: ColumnScope,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(
            text = stringResource(R.string.licensure_address),
            color = MaterialTheme.colors.onSurface,
            style = MaterialTheme.typography.subtitleBold
        )

        // The spacer follows the heading, so whatever the caller places next in the column is set
        // apart from it.
        VerticalSpacer()
    }
}
