/*
 * Renders an HTML string resource with the terms of service and privacy policy URLs passed in as
 * format arguments, and styles its links with the theme's link color. Each clicked link is
 * compared against those same two URLs to choose which callback runs. A preview shows the
 * component in day and night themes.
 */
package com.syverix.profile.legal

import androidx.annotation.StringRes
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle

import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.uiToolkit.DayAndNightPreview
import com.syverix.uiToolkit.R
import com.syverix.uiToolkit.text.AnnotatedText as AnnotatedHtmlText
import com.syverix.uiToolkit.theme.PreviewTheme as ShiftKeyComponentDevTheme
import com.syverix.uiToolkit.theme.linkColor

@Composable
fun TermsAndPrivacyLinks(
    modifier: Modifier = Modifier,
    @StringRes htmlTextResource: Int,
    enabled: Boolean = true,
    onTermsOfServiceClicked: (String) -> Unit,
    onPrivacySettingsClicked: (String) -> Unit
) {
    // These resolved URLs are formatted into the text and reused below to recognize clicks, so
    // links in the HTML only trigger callbacks when they equal these values exactly.
    val termsOfServiceUrl = stringResource(id = R.string.terms_of_service_url)
    val privacyPolicyUrl = stringResource(id = R.string.privacy_policy_url)
    val linkBrushStyle = SpanStyle(color = MaterialTheme.colors.linkColor)
    AnnotatedHtmlText(
        modifier = modifier,
        htmlText = stringResource(id = htmlTextResource, termsOfServiceUrl, privacyPolicyUrl),
        enabled = enabled,
        linkStyle = linkBrushStyle,
        onTextLinkClick = { urlClicked ->
            when {
                // Each callback receives the clicked URL, and a URL matching neither value runs no
                // callback.
                urlClicked == termsOfServiceUrl -> onTermsOfServiceClicked(urlClicked)
                urlClicked == privacyPolicyUrl -> onPrivacySettingsClicked(urlClicked)
            }
        }
    )
}

@ExcludeFromJacocoGeneratedReport
@DayAndNightPreview
@Composable
private fun Preview() {
    // The preview uses the terms_of_service string, no-op callbacks, and the default modifier and
    // enabled values.
    ShiftKeyComponentDevTheme {
        TermsAndPrivacyLinks(
            htmlTextResource = R.string.terms_of_service,
            onPrivacySettingsClicked = {},
            onTermsOfServiceClicked = {}
        )
    }
}
