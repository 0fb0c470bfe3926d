/*
 * Draws a profile header for an Account: a colored circle carrying the account's initials, then a
 * name row, then an optional formatted email line, all stacked and centered horizontally.
 * UserProfileHeader reads only from the account and the current MaterialTheme and holds no state
 * of its own. The name text comes from the private profileDisplayedName extension, which branches
 * on the concrete account type. A tinted warning icon joins the name row only for provider
 * accounts, and only when the badge flag is set. Preview renders one randomly chosen sample
 * account inside the app theme.
 */
package com.syverix.profile.parts

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.syverix.coredomain.model.profile.Account
import com.syverix.coredomain.model.profile.OnboardingAccount
import com.syverix.coredomain.model.profile.ProviderAccount
import com.syverix.coredomain.model.profile.displayName
import com.syverix.coredomain.model.profile.initials
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.profile.R
import com.syverix.uiToolkit.DayAndNightPreview
import com.syverix.uiToolkit.formatter.formatEmail as format
import com.syverix.uiToolkit.modifier.defaultPadding as horizontalPadding
import com.syverix.uiToolkit.modifier.smallPadding as itemSpacing
import com.syverix.uiToolkit.shape.Circle
import com.syverix.uiToolkit.spacer.LargeVerticalSpacer as SectionSpacer
import com.syverix.uiToolkit.spacer.VerticalSpacer
import com.syverix.uiToolkit.theme.AppTheme as Theme
import com.syverix.uiToolkit.theme.initialsBackground
import com.syverix.uiToolkit.theme.skBodyBold
import com.syverix.uiToolkit.theme.skCaption
import com.syverix.uiToolkit.theme.success
import com.syverix.uiToolkit.theme.warning

@ExcludeFromJacocoGeneratedReport
@DayAndNightPreview
@Composable
private fun Preview() = Theme {

    Surface {
        // A new random sample is picked on each preview composition, so repeated renders may show
        // either account kind and badge state.
        val profile = AccountPreviewProvider.values.toList().random()

        UserProfileHeader(
            account = profile,
            displayEmail = true,
            displayBadge = true
        )
    }
}

/**
 * Composable function will display user's initials in colored Circle,
 * full name, auth email and email verification badge if needed.
 *
 * Provider accounts that have a last name show their name by pattern
 * "[firstName] [lastName]", all other accounts fall back to [displayName].
 *
 * @param account for which display profile header
 * @param initialsBackground circle color
 * @param displayEmail visibility state
 * @param displayBadge visibility state
 */
@Composable
fun UserProfileHeader(
    account: Account,
    initialsBackground: Color = initialsBackground(MaterialTheme.colors),
    displayEmail: Boolean = true,
    displayBadge: Boolean = true
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier.wrapContentSize()
    ) {

        // Circle and initials share one Box with centered alignment, and the Text is declared
        // after the Circle so it is drawn on top of it.
        Box(
            contentAlignment = Alignment.Center
        ) {
            Circle(
                modifier = Modifier.size(dimensionResource(R.dimen.profile_initials_size)),
                color = initialsBackground
            )

            Text(
                text = account.initials(),
                modifier = Modifier.wrapContentSize(),
                color = MaterialTheme.colors.onPrimary,
                fontSize = 28.sp,
                fontWeight = FontWeight.Bold
            )
        }

        SectionSpacer()

        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = horizontalPadding())
        ) {
            // All three references are created on every composition, even when the spacer and icon
            // are not composed; an unused reference simply constrains nothing.
            val (
                name,
                spacer,
                icon
            ) = createRefs()

            // The badge needs both the caller's flag and a ProviderAccount. For example, an
            // OnboardingAccount with displayBadge = true still shows only the centered name.
            val hasBadge = displayBadge && account is ProviderAccount
            // Keeps the name, the spacer and the badge together as one centered group
            if (hasBadge) createHorizontalChain(name, spacer, icon, chainStyle = ChainStyle.Packed)

            val displayedName = account.profileDisplayedName()

            Text(
                text = displayedName,
                color = MaterialTheme.colors.onSurface,
                style = MaterialTheme.typography.skBodyBold,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .constrainAs(name) {
                        start.linkTo(parent.start)
                        // With the badge, the name ends at the spacer, so a long name is held to
                        // the width left beside the icon. Dimension.preferredWrapContent lets it
                        // wrap within that width instead of growing past its constraints.
                        end.linkTo(if (hasBadge) spacer.start else parent.end)
                        width = Dimension.preferredWrapContent
                    }
                    .wrapContentHeight()
            )

            // The spacer and icon are only composed for provider accounts with the badge enabled;
            // otherwise there is no chain and the name is centered alone in the parent.
            if (hasBadge) {
                Spacer(
                    Modifier
                        .width(itemSpacing())
                        .constrainAs(spacer) {
                            start.linkTo(name.end)
                            end.linkTo(icon.start)
                        }
                )

                Icon(
                    painter = rememberVectorPainter(Icons.Filled.Warning),
                    contentDescription = null,
                    modifier = Modifier.constrainAs(icon) {
                        start.linkTo(spacer.end)
                        end.linkTo(parent.end)
                        // The icon follows the vertical center of the whole name text, which keeps
                        // it aligned when the name wraps onto several lines.
                        centerVerticallyTo(name)
                    },
                    tint = if (account.isVerified) {
                        success(MaterialTheme.colors)
                    } else {
                        MaterialTheme.colors.warning
                    }
                )
            }
        }

        // Hiding the email also drops its spacer, so no gap remains below the name row.
        if (displayEmail) {
            VerticalSpacer()

            Text(
                text = account.email.format(),
                color = MaterialTheme.colors.onSurface,
                style = MaterialTheme.typography.skCaption
            )
        }
    }
}

private fun Account.profileDisplayedName(): String {
    // The when has no else branch and covers only these two Account kinds, so any new account kind
    // needs its own branch here.
    return when (this) {
        is ProviderAccount -> {
            // The combined form is built only when hasLastName is true. A provider account without
            // a last name gets the same displayName() result as an onboarding account.
            if (hasLastName) {
                "$firstName $lastName"
            } else {
                displayName()
            }
        }
        is OnboardingAccount -> {
            displayName()
        }
    }
}
