/*
 * Renders one profile list row by matching on its ListSectionInfo variant: a header, a tappable
 * item with an optional status badge, or a finish-credentials call to action. Clickable rows send
 * their stored event through the caller's push callback, so the screen's handler decides what a
 * tap does.
 */
package com.syverix.profile.parts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.syverix.coreui.mapper.toCredentialStatusUi
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.profile.ProfileContract
import com.syverix.profile.R
import com.syverix.uiToolkit.RowItemDivider
import com.syverix.uiToolkit.credentials.CredentialStatusBadge
import com.syverix.uiToolkit.list.ListHeaderItem as ListHeaderItemText
import com.syverix.uiToolkit.list.ListItem
import com.syverix.uiToolkit.modifier.resourceTestTag as formatTestTag
import com.syverix.uiToolkit.theme.AppTheme as Theme

/**
 * Design-time preview that renders a header row with a no-op push handler and is left out of
 * coverage reports.
 */
@Composable
@ExcludeFromJacocoGeneratedReport
private fun Preview() {
    Theme {
        ProfileListSection(
            section = ListSectionInfo.Header(hasItems = true, text = "Credentials Section"),
            push = {

            }
        )
    }
}

@Composable
internal fun ProfileListSection(
    section: ListSectionInfo,
    push: (ProfileContract.Event) -> Unit,
) {
    // Because ListSectionInfo is sealed, the compiler checks that every variant has a branch here.
    when (section) {
        is ListSectionInfo.Header -> {
            ListHeaderItemText(text = section.text)
            if (section.hasItems) {
                RowItemDivider()
            }
        }

        is ListSectionInfo.Item -> {
            ListItem(
                title = section.text,
                endIcon = {
                    section.status?.let {
                        // Drawn only when status is non-null; the test tag is built from the item
                        // text plus the status label.
                        CredentialStatusBadge(
                            modifier = Modifier.formatTestTag(
                                R.id.credentialing_item_status_badge,
                                section.text,
                                it.label
                            ),
                            status = it.toCredentialStatusUi()
                        )
                    }
                },
                onClick = remember(section, push) {
                    {
                        // The click lambda is remembered with section and push as keys, so
                        // recomposition reuses it until either of them changes.
                        push(section.event)
                    }
                }
            )
            // Items always get a trailing divider, whereas a header only gets one when hasItems is
            // true.
            RowItemDivider()
        }

        is ListSectionInfo.FinishCredentialsCta -> {
            // Progress is split into counts: for example, current 2 and total 5 are passed as
            // completed = 2 and total = 5.
            FinishCredentialsCta(
                completed = section.progress.current,
                total = section.progress.total,
                enabled = section.enabled,
                ctaButtonTestTag = section.ctaButtonTestTag,
                onCtaClick = remember(section, push) {
                    {
                        // Forwards the event the same way item rows do.
                        push(section.event)
                    }
                }
            )
        }
    }
}
