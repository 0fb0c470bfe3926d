/*
 * Draws a full-width text button as the logout row, tagged for tests by its string resource. When
 * hidden it draws nothing at all. When disabled, its label switches from the error colour to a
 * faded surface colour.
 */
package com.syverix.profile.parts

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.syverix.profile.R
import com.syverix.uiToolkit.modifier.defaultPadding
import com.syverix.uiToolkit.modifier.resourceTestTag

/**
 * The profile's last row. Native-credential screens hide it unless [showLogout]; web-onboarding
 * screens always draw it and disable it unless [logoutEnabled].
 */
@Composable
fun LogoutButton(
    onClick: () -> Unit,
    showLogout: Boolean = true,
    logoutEnabled: Boolean = true,
) {
    // Returns before any layout, so a hidden button takes no space and has no test tag.
    if (!showLogout) return
    TextButton(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = defaultPadding())
            .resourceTestTag(R.string.logout),
        enabled = logoutEnabled,
        onClick = onClick,
    ) {
        Text(
            text = stringResource(R.string.logout),
            color = if (logoutEnabled) MaterialTheme.colors.error else MaterialTheme.colors.onSurface.copy(alpha = 0.38f),
        )
    }
}
