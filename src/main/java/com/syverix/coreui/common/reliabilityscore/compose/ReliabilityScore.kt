/*
 * Draws a reliability score as one tappable row: the score number in a 48 dp circle tinted with
 * the score's own colour, then its title over its message. The colour string is parsed each time
 * the composable runs. Text the parser can't read falls back to the theme's primary colour, so a
 * bad colour value never stops the row from drawing.
 */
package com.syverix.coreui.common.reliabilityscore.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.syverix.coredomain.model.profile.ReliabilityScore

/** The reliability score in a coloured circle, with its title and message beside it. */
@Composable
fun ReliabilityScore(
    reliabilityScore: ReliabilityScore,
    onClick: () -> Unit,
) {
    // parseColor takes forms such as "#RRGGBB" or "#AARRGGBB" and throws on text it can't read;
    // runCatching turns that throw into MaterialTheme.colors.primary instead of a crash.
    val scoreColor = runCatching { Color(android.graphics.Color.parseColor(reliabilityScore.color)) }
        .getOrDefault(MaterialTheme.colors.primary)
    // The padding comes after clickable in the chain, so the tap area and ripple include the
    // padding; the test tag lets UI tests find the row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .testTag("reliability_score")
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier.size(48.dp).background(scoreColor, CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            Text(text = reliabilityScore.score.toString(), color = Color.White, style = MaterialTheme.typography.subtitle1)
        }
        // The title and message stack to the right of the circle, centred on it by the row's
        // vertical alignment.
        Column {
            Text(text = reliabilityScore.title, style = MaterialTheme.typography.subtitle1)
            Text(text = reliabilityScore.message, style = MaterialTheme.typography.body2)
        }
    }
}
