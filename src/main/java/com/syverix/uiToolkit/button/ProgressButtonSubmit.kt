/*
 * Turns ProgressButton into a submit button by fixing its label to the localized submit string and
 * its test tag, and shows it in a themed preview.
 */
package com.syverix.uiToolkit.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.uiToolkit.DayAndNightPreview
import com.syverix.uiToolkit.R
import com.syverix.uiToolkit.theme.AppTheme as Theme

/**
 * Passing loading = true disables the button through the !loading default, unless the caller also
 * passes enabled. The test tag comes from the resource id integer rather than the translated text,
 * so it does not change with locale.
 */
@Composable
fun ProgressButtonSubmit(
    modifier: Modifier = Modifier,
    loading: Boolean = false,
    enabled: Boolean = !loading,
    onClick: () -> Unit
) {
    ProgressButton(
        modifier = modifier,
        text = stringResource(R.string.submit),
        loading = loading,
        enabled = enabled,
        testTag = R.string.submit.toString(),
        onClick = onClick
    )
}

@ExcludeFromJacocoGeneratedReport
@DayAndNightPreview
@Suppress("FunctionNaming")
@Composable
fun ProgressButtonSubmitPreviewDisabled() {
    Theme {
        ProgressButtonSubmit(
            loading = false,
            onClick = {}
        )
    }
}
