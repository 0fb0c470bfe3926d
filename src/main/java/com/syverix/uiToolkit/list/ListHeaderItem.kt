/*
 * Renders a list header with a bold title line and an optional second line in body style, stacked
 * in a column. The string-resource and plain-String overloads only wrap their text in
 * AnnotatedString and pass it to the AnnotatedString overload, which does all the layout. Whether
 * a secondary line is given decides the layout: a fixed 48dp row, or a row that grows to fit both
 * lines. Light and night previews show the single-line case.
 */
package com.syverix.uiToolkit.list

import android.content.res.Configuration
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.uiToolkit.R
import com.syverix.uiToolkit.modifier.resourceTestTag as withResourceId
import com.syverix.uiToolkit.theme.AppTheme as Theme
import com.syverix.uiToolkit.theme.skBody
import com.syverix.uiToolkit.theme.skSubtitleBold

/**
 * Provides a "list-header-item" component with main text sourced from a Resource
 *
 * @param textRes Header text
 * @param secondaryText Optional secondary line of text
 * */
@Composable
public fun ListHeaderItem(
    @StringRes textRes: Int,
    secondaryText: String? = null,
) {
    // The modifier is built from the resource id, and the delegate applies it only to the title
    // Text, not to the surrounding column.
    val modifier = Modifier.withResourceId(textRes)

    // The named AnnotatedString arguments select the third overload, and stringResource resolves
    // the text during composition.
    ListHeaderItem(
        modifier = modifier,
        text = AnnotatedString(stringResource(id = textRes)),
        secondaryText = secondaryText?.let { AnnotatedString(it) },
    )
}

/**
 * Provides a "list-header-item" component.
 *
 * @param textModifier [Modifier]
 * @param text Header text
 * @param secondaryText Optional secondary line of text
 * */
@Composable
public fun ListHeaderItem(
    textModifier: Modifier = Modifier,
    text: String,
    secondaryText: String? = null,
) {
    // textModifier becomes the delegate's modifier, so it styles only the title Text; padding and
    // height are still set by the delegate.
    ListHeaderItem(
        modifier = textModifier,
        text = AnnotatedString(text),
        secondaryText = secondaryText?.let { AnnotatedString(it) },
    )
}

/**
 * Provides a "list-header-item" component.
 *
 * @param modifier as [Modifier]
 * @param text Header text as [AnnotatedString]
 * @param secondaryText Optional secondary line of text
 * */
@Composable
public fun ListHeaderItem(
    modifier: Modifier = Modifier,
    text: AnnotatedString,
    secondaryText: AnnotatedString? = null,
) {
    // For example, a null secondaryText gives a 48dp-high row with horizontal padding only, while
    // any non-null value lets the height wrap both lines plus margin_medium above and below.
    val rowModifier = if (secondaryText == null) {
        Modifier
            .fillMaxWidth()
            .height(48.dp)
            .padding(
                horizontal = dimensionResource(R.dimen.activity_horizontal_margin),
            )
    } else {
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(
                horizontal = dimensionResource(R.dimen.activity_horizontal_margin),
                vertical = dimensionResource(R.dimen.margin_medium),
            )
    }
    Column(
        modifier = rowModifier
    ) {
        Text(
            text = text,
            modifier = modifier.wrapContentSize(),
            color = MaterialTheme.colors.onBackground,
            style = MaterialTheme.typography.skSubtitleBold,
        )
        // The second line starts from a fresh Modifier, so the caller's modifier never reaches it,
        // and a 2dp top padding separates it from the title.
        secondaryText?.let { text ->
            Text(
                text = text,
                modifier = Modifier
                    .wrapContentSize()
                    .padding(top = 2.dp),
                color = MaterialTheme.colors.onBackground,
                style = MaterialTheme.typography.skBody,
            )
        }
    }
}

@Preview
@Composable
public fun ListHeaderItemPreview() {
    Theme {
        ListHeaderItem(text = "Hello World!", secondaryText = null)
    }
}

/**
 * Shows the same single-line header with night UI mode turned on.
 */
@ExcludeFromJacocoGeneratedReport
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun ListHeaderItemPreviewDark() {
    Theme {
        ListHeaderItem(text = "Hello World!", secondaryText = null)
    }
}
