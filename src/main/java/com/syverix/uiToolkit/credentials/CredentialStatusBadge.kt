/*
 * Renders a credential status as an outlined badge: the status type picks one of seven badge
 * colors, and the status label becomes the badge text. A preview stacks one badge for every status
 * type.
 */
package com.syverix.uiToolkit.credentials

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.uiToolkit.DayAndNightPreview
import com.syverix.uiToolkit.StatusBadgeColor
import com.syverix.uiToolkit.credentials.model.CredentialStatusTypeUi
import com.syverix.uiToolkit.credentials.model.CredentialStatusUi
import com.syverix.uiToolkit.OutlinedStatusBadge as outlinedStatusBadge
import com.syverix.uiToolkit.theme.PreviewTheme as ShiftKeyComponentDevTheme

@Composable
fun CredentialStatusBadge(
    modifier: Modifier = Modifier,
    textModifier: Modifier = Modifier,
    status: CredentialStatusUi
) {
    // The when has no else branch, so it must cover every CredentialStatusTypeUi entry, and adding
    // an entry stops compilation until it gets a color here. For example, ERROR yields PINK.
    val color = when (status.type) {
        CredentialStatusTypeUi.SUCCESS -> StatusBadgeColor.GREEN
        CredentialStatusTypeUi.ERROR -> StatusBadgeColor.PINK
        CredentialStatusTypeUi.WARNING -> StatusBadgeColor.ORANGE
        CredentialStatusTypeUi.INFO -> StatusBadgeColor.BLUE
        CredentialStatusTypeUi.ATTENTION -> StatusBadgeColor.PURPLE
        CredentialStatusTypeUi.SECONDARY -> StatusBadgeColor.GRAY
        CredentialStatusTypeUi.BLANK -> StatusBadgeColor.WHITE
    }

    outlinedStatusBadge(
        modifier = modifier,
        textModifier = textModifier,
        color = color,
        text = status.label
    )
}

@ExcludeFromJacocoGeneratedReport
@DayAndNightPreview
@Composable
private fun CredentialStatusBadgePreviews() {
    ShiftKeyComponentDevTheme {
        Column {
            // Each entry's name doubles as its label, so the WARNING entry shows the text WARNING
            // in an orange badge, with badges stacked in entry order.
            CredentialStatusTypeUi.entries.forEach { type ->
                CredentialStatusBadge(status = CredentialStatusUi(type.name, type))
            }
        }
    }
}
