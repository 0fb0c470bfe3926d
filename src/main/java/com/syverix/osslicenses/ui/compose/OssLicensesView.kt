/*
 * Shows open-source license artifacts grouped under headers: a description text sits above a lazy
 * list in which each map entry becomes a sticky header followed by that group's artifacts. Each
 * artifact shows its title and one clickable row per license. Clicks are not handled here; they
 * are sent as OssLicensesContract events through the caller's push callback. CharacterHeader draws
 * each header, and a private preview feeds sample data with a no-op callback.
 */
package com.syverix.osslicenses.ui.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.osslicenses.ui.OssLicensesContract
import com.syverix.osslicenses.ui.model.testdata.licensesPreviewData
import com.syverix.osslicenses.ui.model.LicenseArtifactUi
import com.syverix.uiToolkit.DayAndNightPreview
import com.syverix.uiToolkit.list.ListItem
import com.syverix.uiToolkit.modifier.cornerRadius
import com.syverix.uiToolkit.modifier.defaultPadding as verticalSpacing
import com.syverix.uiToolkit.modifier.defaultPadding as defaultSpacing
import com.syverix.uiToolkit.theme.AppTheme as Theme
import com.syverix.uiToolkit.theme.boldStyle
import com.syverix.uiToolkit.theme.headerBackground
import com.syverix.osslicenses.R

/**
 * The opt-in is required because stickyHeader belongs to the experimental foundation API.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun OssLicensesView(
    modifier: Modifier = Modifier,
    groupedArtifacts: Map<String, List<LicenseArtifactUi>>,
    push: (OssLicensesContract.Event) -> Unit
) {
    // The caller's modifier is not applied to this outer Column but to the LazyColumn below, so it
    // shapes only the list and not the description.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Text(
            text = stringResource(R.string.oss_description),
            modifier = Modifier.padding(defaultSpacing()),
            color = MaterialTheme.colors.onBackground,
            textAlign = TextAlign.Start
        )

        // fillMaxSize here lets the list take the space left under the description text.
        LazyColumn(
            modifier = modifier
                .fillMaxSize()
                .padding(horizontal = defaultSpacing())
        ) {
            // Groups appear in the map's own iteration order, so the caller decides header order.
            // An empty map leaves only the description, and an empty list still yields a header
            // with no rows.
            groupedArtifacts.forEach { (title, list) ->
                stickyHeader {
                    CharacterHeader(title)
                }

                // Each artifact is one lazy item, but all of its licenses are composed together
                // inside that item. No key is given, so items are tracked by position within the
                // list.
                items(
                    items = list,
                    itemContent = { item ->
                        Text(
                            text = item.title,
                            modifier = Modifier.padding(top = defaultSpacing()),
                            color = MaterialTheme.colors.onBackground,
                            style = MaterialTheme.typography.boldStyle()
                        )

                        item.licenses.forEach { license ->
                            ListItem(
                                title = license.title,
                                secondaryText = license.url,
                                showChevron = false,
                                onClick = {
                                    push(OssLicensesContract.Event.ClickEvent.OnLicenseItemClick(license))
                                }
                            )
                        }
                    },
                )
            }
        }
    }
}

@ExcludeFromJacocoGeneratedReport
@DayAndNightPreview
@Composable
private fun Preview() {
    Theme {
        // The empty lambda drops every event, so clicks do nothing in the preview.
        OssLicensesView(
            groupedArtifacts = licensesPreviewData
        ) { _ -> }
    }
}

@Composable
private fun CharacterHeader(initial: String) {
    Row(
        modifier = Modifier
            .background(MaterialTheme.colors.headerBackground())
            .border(ButtonDefaults.outlinedBorder, RoundedCornerShape(cornerRadius())),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // fillMaxWidth makes the centred text centre across the whole header row. verticalSpacing
        // is the same defaultPadding function imported under a second name.
        Text(
            text = initial,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = verticalSpacing()),
            color = MaterialTheme.colors.onBackground,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.boldStyle()
        )
    }
}
