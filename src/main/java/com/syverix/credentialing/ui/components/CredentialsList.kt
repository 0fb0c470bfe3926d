/*
 * Renders one credentials section as a vertical list: a header with the section name, then one
 * clickable row per item, each optionally carrying a status badge. Clicks are not handled here;
 * the tapped item is passed back through the callback, so the caller decides what selection does.
 * A private preview shows the list with sample data inside the preview theme.
 */
package com.syverix.credentialing.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.syverix.coredomain.model.credentials.CredentialType
import com.syverix.coredomain.model.credentials.CredentialsSectionType
import com.syverix.coredomain.model.misc.Progress
import com.syverix.coreui.mapper.toCredentialStatusUi
import com.syverix.credentialing.domain.model.credentials.CredentialStatus
import com.syverix.credentialing.domain.model.credentials.CredentialStatusType
import com.syverix.credentialing.domain.model.credentials.CredentialsSection
import com.syverix.credentialing.domain.model.credentials.CredentialsSectionItem
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.uiToolkit.R
import com.syverix.uiToolkit.RowItemDivider
import com.syverix.uiToolkit.credentials.CredentialStatusBadge
import com.syverix.uiToolkit.list.ListHeaderItem as ListHeaderItemText
import com.syverix.uiToolkit.list.ListItem
import com.syverix.uiToolkit.modifier.resourceTestTag as withTestTag
import com.syverix.uiToolkit.theme.PreviewTheme as ShiftKeyComponentDevTheme

/**
 * Composable for displaying a credentials section list as a whole.
 *
 * @param credentialsSection     the credentials section to display.
 * @param onCredentialItemClick  invoked with the clicked credential item.
 */
@Composable
fun CredentialsList(
    credentialsSection: CredentialsSection,
    onCredentialItemClick: (CredentialsSectionItem) -> Unit
) {
    // Rows stack from the top and align to the start edge, so the header and every row share the
    // same leading edge.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only the section name is shown here; the section's type and progress are not read by
        // this composable.
        ListHeaderItemText(
            text = credentialsSection.name,
        )
        // This divider separates the header from the first row. With one more divider after each
        // row, a section with N items draws N+1 dividers, and an empty section shows just the
        // header and this single divider.
        RowItemDivider()
        // Rows follow the order of the items list. Each badge gets a test tag built from the badge
        // id, the credential name and the status label, so tests can find a badge by name and
        // label.
        credentialsSection.items.forEach { credential ->
            ListItem(
                title = credential.name,
                endIcon = {
                    // The badge is only shown when the credential has a status
                    credential.status?.let { status ->
                        CredentialStatusBadge(
                            modifier = Modifier.withTestTag(
                                R.id.credentialing_item_status_badge,
                                credential.name,
                                status.label
                            ),
                            status = status.toCredentialStatusUi()
                        )
                    }
                },
                onClick = {
                    onCredentialItemClick(credential)
                }
            )
            // A divider follows every row, including the last, so the list always ends on a
            // divider.
            RowItemDivider()
        }
    }
}

/**
 * The preview is kept out of the coverage report because it only renders sample data.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun Preview() {
    // The preview theme wraps the list so it renders with theme styling in the IDE preview.
    ShiftKeyComponentDevTheme {
        // The sample has two items with a status each, so both rows show a badge; the click
        // callback does nothing.
        CredentialsList(
            credentialsSection = CredentialsSection(
                name = "Professional Info",
                type = CredentialsSectionType.PROFESSIONAL_INFO,
                progress = Progress(current = 0, total = 2),
                items = listOf(
                    CredentialsSectionItem(
                        name = "Drug Screen",
                        type = CredentialType.DRUG_SCREEN,
                        status = CredentialStatus(
                            label = "COMPLETED",
                            type = CredentialStatusType.SUCCESS
                        )
                    ),
                    CredentialsSectionItem(
                        name = "Background Check",
                        type = CredentialType.BACKGROUND_CHECK,
                        status = CredentialStatus(
                            label = "MISSING",
                            type = CredentialStatusType.SUCCESS
                        )
                    )
                )
            ),
            onCredentialItemClick = {}
        )
    }
}
