package com.syverix.profile.registration.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.syverix.uiToolkit.spacer.SmallVerticalSpacer
import com.syverix.uiToolkit.theme.secondaryTextColor
import com.syverix.uiToolkit.theme.skBody
import com.syverix.uiToolkit.theme.skHeadline1
import com.syverix.uiToolkit.toolbar.Toolbar
import com.syverix.uiToolkit.toolbar.ToolbarBackNavigationIcon

/**
 * The headline and the explanatory text at the top of each onboarding and registration step.
 */
@Composable
fun OnboardingHeader(
    modifier: Modifier = Modifier,
    @StringRes title: Int,
    @StringRes description: Int,
) {
    // fillMaxWidth is always added on top of the caller's modifier.
    Column(modifier = modifier.fillMaxWidth()) {
        Text(
            text = stringResource(id = title),
            color = MaterialTheme.colors.onSurface,
            style = MaterialTheme.typography.skHeadline1
        )
        // This is the fixed gap between the headline and the description.
        SmallVerticalSpacer()
        Text(
            text = stringResource(id = description),
            color = MaterialTheme.colors.secondaryTextColor,
            style = MaterialTheme.typography.skBody
        )
    }
}

/**
 * The top bar of an onboarding step: no title, no elevation, only the back arrow.
 */
@Composable
fun OnboardingTopBar(onBack: () -> Unit) {
    // The background matches the screen and there is no elevation, so the bar shows no edge.
    Toolbar(
        backgroundColor = MaterialTheme.colors.background,
        elevation = 0.dp,
        navigationIcon = { ToolbarBackNavigationIcon(onBack) }
    )
}
