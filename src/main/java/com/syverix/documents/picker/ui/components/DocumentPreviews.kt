/*
 * Shows page thumbnails in a horizontally scrolling row. Each preview string is loaded with Coil's
 * AsyncImage into a bordered 96 dp square, and a tap hands that preview back to the caller.
 */
package com.syverix.documents.picker.ui.components

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/** A row of page thumbnails; a tap hands the preview's URL on, unless a download is running. */
@Composable
fun DocumentPreviews(
    modifier: Modifier = Modifier,
    previews: List<String>,
    onViewDocumentClicked: (String) -> Unit,
    loading: Boolean = false,
) {
    // The caller's modifier comes first, so its settings apply outside the scrolling and the
    // padding.
    Row(
        modifier = modifier.horizontalScroll(rememberScrollState()).padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // While loading is true, every thumbnail ignores taps and shows a small spinner over its
        // image.
        previews.forEach { preview ->
            Box(
                modifier = Modifier
                    .size(96.dp)
                    .border(1.dp, MaterialTheme.colors.onSurface.copy(alpha = 0.2f))
                    .clickable(enabled = !loading) { onViewDocumentClicked(preview) },
                contentAlignment = Alignment.Center,
            ) {
                // Crop scaling fills the square and cuts off whatever part of the page image falls
                // outside it.
                AsyncImage(model = preview, contentDescription = null, contentScale = ContentScale.Crop, modifier = Modifier.size(96.dp))
                if (loading) CircularProgressIndicator(Modifier.size(24.dp))
            }
        }
    }
}
