package com.syverix.credentialing.oai.accept

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.State
import kotlin.math.round

/**
 * While the CTAs are not yet enabled, the content counts as read once the scroll position reaches
 * 94% of the maximum scroll value (rounded).
 */
internal suspend fun checkContentRead(
    scrollableState: ScrollState,
    onContentRead: () -> Unit,
    ctasEnabledState: State<Boolean>
) {
  // For example, maxValue 1000 gives a threshold of 940. If content does not scroll, maxValue 0
  // makes the threshold 0, so it counts as read immediately.
  if (!ctasEnabledState.value && scrollableState.value >= (round(
      scrollableState.maxValue * 0.94))) {
    onContentRead()
  }
}
