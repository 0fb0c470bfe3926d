/*
 * Provides two composable lambdas held as properties of a singleton object, so the edit screen can
 * reuse the same instances as slot content: a back icon tinted with the theme's onSurface color,
 * and save-button text styled with skButton.
 */
package com.syverix.profile.options.emergencycontacts.edit

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.syverix.profile.R
import com.syverix.uiToolkit.theme.skButton

/**
 * Each property is initialized once, when the object is first accessed, and not rebuilt on
 * recomposition.
 */
object ComposableSingletonsEditEmergencyContactScreenKt {
    // Navigation icon shown in the toolbar of the edit screen
    val backNavigationIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_back),
            contentDescription = stringResource(R.string.back),
            tint = MaterialTheme.colors.onSurface
        )
    }

    // Content of the save text button
    val saveButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.save),
            style = MaterialTheme.typography.skButton
        )
    }
}
