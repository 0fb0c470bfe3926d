/*
 * Shows a full-screen bottom sheet that introduces digital invoicing with a headline, an
 * illustration, an explanatory paragraph and a button for viewing FAQs. The public screen wraps
 * the private intro content in the app theme and passes two callbacks down: onClose goes to the
 * scaffold's close action, and push receives OnViewFAQ when the button is clicked. Both callbacks
 * default to no-ops, so the screen can be shown without wiring. Three previews render the same
 * content at different heights.
 */
package com.syverix.invoicing.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.syverix.coreui.compose.toHexString
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.invoicing.R
import com.syverix.invoicing.WhatIsNewDigitalInvoicingViewModel
import com.syverix.uiToolkit.bottomsheet.BottomSheetFullScreenDialogScaffold
import com.syverix.uiToolkit.button.ProgressButton
import com.syverix.uiToolkit.modifier.defaultPadding as contentPadding
import com.syverix.uiToolkit.modifier.defaultPadding as sidePadding
import com.syverix.uiToolkit.modifier.defaultPadding as topPadding
import com.syverix.uiToolkit.modifier.defaultPadding as bottomPadding
import com.syverix.uiToolkit.modifier.defaultPadding as buttonPadding
import com.syverix.uiToolkit.scroll.VerticalScrollableColumn
import com.syverix.uiToolkit.spacer.LargeVerticalSpacer as SpacerLarge
import com.syverix.uiToolkit.spacer.MediumVerticalSpacer as SpacerMedium
import com.syverix.uiToolkit.text.annotatedStringResource
import com.syverix.uiToolkit.text.formattedAnnotatedStringResource
import com.syverix.uiToolkit.theme.AppTheme as ShiftKeyTheme
import com.syverix.uiToolkit.theme.skHeadline1Medium
import com.syverix.uiToolkit.theme.skSubtitle
import androidx.compose.material.MaterialTheme

/**
 * Callers can omit either handler; with the defaults, closing and the FAQ button do nothing.
 */
@Composable
fun WhatIsNewDigitalInvoicingScreen(
    push: (WhatIsNewDigitalInvoicingViewModel.Event) -> Unit = {},
    onClose: () -> Unit = {}
) {
    ShiftKeyTheme {
        WhatIsNewDigitalInvoicingIntro(
            push = push,
            onClose = onClose
        )
    }
}

@Composable
private fun WhatIsNewDigitalInvoicingIntro(
    push: (WhatIsNewDigitalInvoicingViewModel.Event) -> Unit,
    onClose: () -> Unit
) {
    BottomSheetFullScreenDialogScaffold(
        onClose = onClose,
        title = ""
    ) {
        // The column scrolls, so the button stays reachable on shorter screens such as the 720dp
        // preview. contentPadding, sidePadding, topPadding, bottomPadding and buttonPadding are
        // all aliases of the same defaultPadding import, so they give one shared size; giving one
        // side a different size means replacing that call, not changing the shared function.
        VerticalScrollableColumn(
            modifier = Modifier.padding(contentPadding())
        ) {
            // The title resource is formatted with null and the theme's primary color as a hex
            // string, so the rendered title changes with the theme's primary color rather than a
            // fixed one.
            Text(
                text = formattedAnnotatedStringResource(
                    R.string.what_is_new_title,
                    null,
                    MaterialTheme.colors.primary.toHexString()
                ),
                modifier = Modifier.padding(horizontal = sidePadding()),
                color = MaterialTheme.colors.onSurface,
                style = MaterialTheme.typography.skHeadline1Medium
            )
            // contentDescription is null, so accessibility services treat the image as decorative.
            // It is centered in the column, and its height comes from a dimension resource.
            Image(
                painter = painterResource(id = R.drawable.signup_welcome),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .height(dimensionResource(id = R.dimen.what_is_new_image_height))
                    .padding(top = topPadding()),
                alignment = Alignment.Center,
            )
            // The paragraph is padded on all four sides, but each value comes from the same
            // defaultPadding.
            Text(
                text = annotatedStringResource(R.string.what_is_new_info),
                modifier = Modifier.padding(
                    start = sidePadding(),
                    top = topPadding(),
                    end = sidePadding(),
                    bottom = bottomPadding()
                ),
                color = MaterialTheme.colors.onSurface,
                style = MaterialTheme.typography.skSubtitle
            )
            SpacerMedium()
            // This is the only interactive control in the content. It sends OnViewFAQ through push
            // and leaves the response to the caller.
            ProgressButton(
                modifier = Modifier
                    .padding(vertical = buttonPadding())
                    .fillMaxWidth(),
                text = stringResource(id = R.string.what_is_new_view_faq),
                onClick = { push(WhatIsNewDigitalInvoicingViewModel.Event.OnViewFAQ) }
            )
            SpacerLarge()
        }
    }
}

/**
 * The three previews are excluded from coverage reports. They differ only in heightDp (720, 740
 * and 800) and use no-op callbacks.
 */
@ExcludeFromJacocoGeneratedReport
@Preview(heightDp = 720)
@Composable
private fun WhatIsNewDigitalInvoicingScreenPreview720h() {
    ShiftKeyTheme {
        WhatIsNewDigitalInvoicingIntro(
            push = {},
            onClose = {}
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview(heightDp = 740)
@Composable
private fun WhatIsNewDigitalInvoicingScreenPreview740h() {
    ShiftKeyTheme {
        WhatIsNewDigitalInvoicingIntro(
            push = {},
            onClose = {}
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview(heightDp = 800)
@Composable
private fun WhatIsNewDigitalInvoicingScreenPreview800h() {
    ShiftKeyTheme {
        WhatIsNewDigitalInvoicingIntro(
            push = {},
            onClose = {}
        )
    }
}
