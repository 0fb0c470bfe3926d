/*
 * Compose pieces of the alerts list: a row per alert that pushes OnAlertClicked when tapped, and a
 * full-size centered loading indicator.
 */
package com.syverix.alerts.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.syverix.alerts.domain.model.Notification
import com.syverix.alerts.ui.AlertsViewModel.Event
import com.syverix.uiToolkit.loading.SkLoading
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/** One alert: title, text and when it came; a tap opens its link. */
@Composable
fun AlertItem(notification: Notification, push: (Event) -> Unit) {
    // Clickable only when the alert has a link; the click modifier comes before padding, so the
    // padded area responds too.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = notification.data.action != null) { push(Event.OnAlertClicked(notification)) }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        Text(notification.data.title, style = MaterialTheme.typography.subtitle1, fontWeight = FontWeight.Bold)
        Text(notification.data.body, style = MaterialTheme.typography.body2)
        // A localized medium date with short time, in the default locale and the offset the server
        // sent, with no conversion to the device zone.
        Text(
            notification.createdAt.format(DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.SHORT)),
            style = MaterialTheme.typography.caption
        )
    }
    // Drawn after every row, the last one included.
    Divider()
}

@Composable
fun AlertsLoading() {
    // Fills the space it is given and centers SkLoading.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { SkLoading() }
}
