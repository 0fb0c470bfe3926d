/*
 * Renders the app-upgrade screen in two modes chosen by one flag. A required upgrade fills the
 * area with a square-cornered background, shows a fixed localized message and has no close icon. A
 * recommended upgrade rounds the top corners, shows the server-supplied text and adds a close icon
 * that calls onClose. Inside a Scaffold, a ConstraintLayout places the title 60dp below the top,
 * chains a 26dp spacer and the message under it, and anchors the full-width button, wired to
 * onClick, 16dp above the bottom. Two previews render each mode under day and night themes.
 */
package com.syverix.provider.ui.misc.versioning.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.provider.R
import com.syverix.uiToolkit.DayAndNightPreview
import com.syverix.uiToolkit.spacer.VerticalSpacer as spacer
import com.syverix.uiToolkit.theme.PreviewTheme
import com.syverix.uiToolkit.theme.AppTheme as Theme
import com.syverix.uiToolkit.theme.skBody
import com.syverix.uiToolkit.theme.skBodyBold
import com.syverix.uiToolkit.theme.skHeadline1Medium
import com.syverix.uiToolkit.toolbar.CloseToolBarActionIcon as CloseToolbarActionIcon

@Composable
fun AppUpgrade(
    isRequiredAppUpgrade: Boolean,
    serverMessage: String? = null,
    onClick: () -> Unit,
    onClose : () -> Unit,
) {
    Theme {
        // The flag changes only the shape: both branches use primaryVariant and fill the available
        // size, so the recommended mode differs only by its 24dp rounded top corners.
        val backgroundModifier = if (isRequiredAppUpgrade) {
            Modifier
                .background(MaterialTheme.colors.primaryVariant)
                .fillMaxSize()
        } else {
            Modifier
                .background(
                    color = MaterialTheme.colors.primaryVariant,
                    shape = RoundedCornerShape(
                        topStart = 24.dp,
                        topEnd = 24.dp,
                        bottomEnd = 0.dp,
                        bottomStart = 0.dp
                    )
                )
                .fillMaxSize()
        }

        // In required mode serverMessage is ignored entirely. In recommended mode a null message
        // becomes an empty string, so the message Text still takes part in the layout but shows no
        // text.
        val upgradeMessageText: String = if (isRequiredAppUpgrade) {
            LocalContext.current.getString(R.string.required_update_message)
        } else {
            serverMessage ?: ""
        }

        Scaffold(
            topBar = {
                Row {
                    // Here spacer is the imported VerticalSpacer alias. Inside the
                    // ConstraintLayout below, the same name is rebound to a layout reference.
                    spacer()
                    // With the icon left out for a required upgrade, this screen offers no way to
                    // call onClose in that mode.
                    if (!isRequiredAppUpgrade) {
                        CloseToolbarActionIcon(onClose = onClose)
                    }
                }
            }
        ) {
            ConstraintLayout(modifier = backgroundModifier) {
                // Inside this lambda the destructured spacer shadows the imported spacer
                // composable, so here the name refers only to a constraint reference.
                val (titleText, spacer, messageText, button) = createRefs()

                // Only the top edge is constrained, and no horizontal link is set; the 16dp side
                // padding is applied before the constraint.
                Text(
                    text = LocalContext.current.getString(R.string.update_app_title),
                    modifier = Modifier
                        .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 0.dp)
                        .constrainAs(ref = titleText) {
                            top.linkTo(parent.top, margin = 60.dp)
                        },
                    style = MaterialTheme.typography.skHeadline1Medium.copy(
                        color = MaterialTheme.colors.onPrimary,
                        fontSize = 20.sp,
                    ),
                )

                Spacer(
                    modifier = Modifier
                        .height(26.dp)
                        .constrainAs(ref = spacer) {
                            top.linkTo(titleText.bottom)
                        }
                )
                // Its vertical position follows the chain title, then the 26dp spacer, then the
                // message, so a taller title pushes the message further down.
                Text(
                    upgradeMessageText,
                    modifier = Modifier
                        .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 0.dp)
                        .constrainAs(ref = messageText) {
                            top.linkTo(spacer.bottom)
                        },
                    style = MaterialTheme.typography.skBody.copy(
                        color = MaterialTheme.colors.onPrimary,
                        fontSize = 14.sp,
                        lineHeight = 20.sp
                    ),
                )

                // The button is anchored to the parent bottom with its own 16dp margin,
                // independent of the text chain above it.
                Button(
                    onClick = onClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 0.dp)
                        .constrainAs(button) {
                            bottom.linkTo(parent.bottom, margin = 16.dp)
                        },
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = MaterialTheme.colors.secondary,
                        contentColor = MaterialTheme.colors.onSecondary,
                    ),
                    contentPadding = PaddingValues(0.dp)
                ) {
                    val context = LocalContext.current

                    // The label uses the same string resource as the title, so the button and the
                    // heading show the same text.
                    Text(
                        text = context.getString(R.string.update_app_title),
                        style = MaterialTheme.typography.skBodyBold.copy(
                            color = MaterialTheme.colors.onSecondary

                        )
                    )
                }
            }
        }
    }
}

@ExcludeFromJacocoGeneratedReport
@DayAndNightPreview
@Composable
private fun AppUpgradeRequiredUpgradePreview() {
    // PreviewTheme wraps AppUpgrade here, while AppUpgrade still applies its own Theme inside.
    PreviewTheme {
        // Because isRequiredAppUpgrade is true, the serverMessage passed here is not displayed;
        // the localized required message appears instead.
        AppUpgrade(
            isRequiredAppUpgrade = true,
            serverMessage = "This is the recommended app upgrade message from the server",
            onClick = {},
            onClose = {},
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@DayAndNightPreview
@Composable
private fun AppUpgradeRecommendedUpgradePreview() {
    PreviewTheme {
        // This preview shows the close icon, the rounded top corners and the serverMessage text
        // exactly as passed.
        AppUpgrade(
            isRequiredAppUpgrade = false,
            serverMessage = "This is the required app upgrade message from the server",
            onClick = {},
            onClose = {},
        )
    }
}
