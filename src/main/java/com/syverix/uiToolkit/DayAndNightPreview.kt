/*
 * Annotating a composable with this renders its preview twice, in day and night UI mode, each with
 * a background.
 */
package com.syverix.uiToolkit

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

@Preview(name = "Day", uiMode = Configuration.UI_MODE_NIGHT_NO, showBackground = true)
@Preview(name = "Night", uiMode = Configuration.UI_MODE_NIGHT_YES, showBackground = true)
@Retention(AnnotationRetention.RUNTIME)
annotation class DayAndNightPreview
