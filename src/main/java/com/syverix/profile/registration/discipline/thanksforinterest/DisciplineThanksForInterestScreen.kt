/*
 * Builds a Compose confirmation screen with a back toolbar on top, a Done button pinned at the
 * bottom, and a body showing a mail image above a title and description. The caller supplies the
 * two texts as resource IDs and both callbacks, so the screen holds no state. A private preview
 * renders it in day and night themes.
 */
package com.syverix.profile.registration.discipline.thanksforinterest

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.profile.R
import com.syverix.profile.registration.ui.OnboardingHeader as OnboardingUI
import com.syverix.uiToolkit.DayAndNightPreview
import com.syverix.uiToolkit.button.ProgressButton
import com.syverix.uiToolkit.modifier.defaultPadding as horizontalPadding
import com.syverix.uiToolkit.modifier.defaultPadding as topPadding
import com.syverix.uiToolkit.spacer.VerticalSpacer
import com.syverix.uiToolkit.theme.AppTheme as Theme
import com.syverix.uiToolkit.toolbar.Toolbar
import com.syverix.uiToolkit.toolbar.ToolbarBackNavigationIcon

/**
 * The headline and description IDs go unchanged to the onboarding header, and the two callbacks
 * are wired straight to the back icon and the Done button.
 */
@Composable
fun DisciplineThanksForInterestScreen(
    headline: Int,
    description: Int,
    onBack: () -> Unit,
    onDoneAction: () -> Unit
) {
    Theme {
        // The toolbar has the screen's background colour and zero elevation, so it blends into the
        // body with no shadow line.
        Scaffold(
            topBar = {
                Toolbar(
                    modifier = Modifier.padding(top = topPadding()),
                    backgroundColor = MaterialTheme.colors.background,
                    elevation = 0.dp,
                    navigationIcon = {
                        ToolbarBackNavigationIcon(onBack)
                    },
                )
            },
            bottomBar = {
                ProgressButton(
                    modifier = Modifier.padding(horizontalPadding()),
                    text = stringResource(id = R.string.done),
                    onClick = onDoneAction,
                )
            }
        ) { innerPadding ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(innerPadding)
                    .padding(horizontal = horizontalPadding()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The nested column centres only the image, while the outer column keeps the
                // header text start-aligned.
                Column (
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // A null content description marks the image as decorative, so accessibility
                    // services skip it.
                    Image(
                        painter = painterResource(id = R.drawable.ic_mail_inbox),
                        contentDescription = null
                    )
                }

                VerticalSpacer()
                OnboardingUI(
                    title = headline,
                    description = description
                )
                VerticalSpacer()
            }
        }
    }
}

/**
 * The preview passes the discipline account-created strings to show realistic text, with no-op
 * callbacks.
 */
@ExcludeFromJacocoGeneratedReport
@DayAndNightPreview
@Composable
private fun Preview() {
    Theme {
        DisciplineThanksForInterestScreen(
            headline = R.string.account_created_title_discipline,
            description = R.string.account_created_description_discipline,
            onBack = {},
            onDoneAction = {},
        )
    }
}
