/*
 * Shows a stateless sign-up step that announces how many discipline opportunities were found and
 * offers a continue button and a toolbar back arrow. The caller owns all state: the count comes in
 * as a parameter, and both user actions are passed straight back through the two callbacks. The
 * screen does no navigation of its own. The padding and spacer helpers are imported under
 * layout-specific aliases, so one toolkit helper appears under several names.
 */
package com.syverix.profile.registration.discipline.opportunities

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.profile.R
import com.syverix.uiToolkit.DayAndNightPreview
import com.syverix.uiToolkit.button.SkContainedButton as skContainedButton
import com.syverix.uiToolkit.modifier.defaultPadding as buttonPadding
import com.syverix.uiToolkit.modifier.defaultPadding as screenHorizontalPadding
import com.syverix.uiToolkit.modifier.defaultPadding as toolbarTopPadding
import com.syverix.uiToolkit.spacer.SmallVerticalSpacer as SpacerAfterDescription
import com.syverix.uiToolkit.spacer.VerticalSpacer as SpacerAfterImage
import com.syverix.uiToolkit.spacer.SmallVerticalSpacer as SpacerAfterTitle
import com.syverix.uiToolkit.theme.AppTheme
import com.syverix.uiToolkit.theme.skSubtitle
import com.syverix.uiToolkit.theme.skTitle
import com.syverix.uiToolkit.toolbar.Toolbar
import com.syverix.uiToolkit.toolbar.ToolbarBackNavigationIcon

/**
 * Holds no state, so it redraws only when numberOfOpportunities or the callbacks change; the
 * caller decides what continue and back do.
 */
@Composable
fun DisciplineOpportunitiesScreen(
    numberOfOpportunities: Int,
    onContinue: () -> Unit,
    onBack: () -> Unit,
) {
    AppTheme {
        // The toolbar has zero elevation on the primary colour, and its navigation icon forwards
        // taps to onBack unchanged.
        Scaffold(
            topBar = {
                Toolbar(
                    modifier = Modifier.padding(top = toolbarTopPadding()),
                    backgroundColor = MaterialTheme.colors.primary,
                    elevation = 0.dp,
                    navigationIcon = {
                        ToolbarBackNavigationIcon(onBack)
                    }
                )
            }
        ) {
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // A null contentDescription marks the welcome image as decorative, so
                // accessibility services skip it.
                Image(
                    painter = painterResource(id = R.drawable.signup_welcome),
                    contentDescription = null,
                )
                SpacerAfterImage()
                // The count is passed as a format argument to the title string, so a count of 234
                // is inserted into that resource's placeholder.
                Text(
                    modifier = Modifier.padding(horizontal = screenHorizontalPadding()),
                    text = stringResource(R.string.discipline_opportunities_title, numberOfOpportunities),
                    style = MaterialTheme.typography.skTitle,
                    color = MaterialTheme.colors.onBackground,
                )
                // SpacerAfterTitle and SpacerAfterDescription are both SmallVerticalSpacer, so the
                // gaps around the description are equal.
                SpacerAfterTitle()
                Text(
                    modifier = Modifier.padding(horizontal = screenHorizontalPadding()),
                    text = stringResource(R.string.discipline_opportunities_description),
                    style = MaterialTheme.typography.skSubtitle,
                    color = MaterialTheme.colors.onBackground,
                )
                SpacerAfterDescription()
                // The button spans the full width inside the default padding and calls onContinue
                // directly.
                skContainedButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(buttonPadding()),
                    text = stringResource(id = R.string.continue_action),
                    onClick = onContinue
                )
            }
        }
    }
}

@Composable
@DayAndNightPreview
@ExcludeFromJacocoGeneratedReport
private fun Preview() {
    // Renders the screen with a sample count of 234 and no-op callbacks, in both day and night
    // previews.
    DisciplineOpportunitiesScreen(
        numberOfOpportunities = 234,
        onContinue = {},
        onBack = {},
    )
}
