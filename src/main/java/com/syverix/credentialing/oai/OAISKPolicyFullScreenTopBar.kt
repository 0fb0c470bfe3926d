/*
 * Draws a toolbar titled with the OAI title string, with a back-arrow button that calls
 * onToolbarBackButtonClick when tapped.
 */
package com.syverix.credentialing.oai

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.syverix.credentialing.R
import com.syverix.uiToolkit.modifier.contentDescription as withDescription
import com.syverix.uiToolkit.toolbar.Toolbar

@Composable
internal fun OAISKPolicyFullScreenTopBar(
    onToolbarBackButtonClick: () -> Unit
) {
    Toolbar(
        title = stringResource(R.string.oai_title),
        navigationIcon = {
            IconButton(
                onClick = onToolbarBackButtonClick,
                modifier = Modifier.withDescription(R.string.back)
            ) {
                // The description is set on the IconButton through its modifier, so the icon
                // passes null and screen readers do not read the label twice.
                Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
            }
        }
    )
}
