package com.syverix.uiToolkit.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle

/** HTML text whose links are reported through [onLinkClick] instead of being opened. */
@Composable
fun AnnotatedHtmlText(
    modifier: Modifier = Modifier,
    htmlText: String,
    enabled: Boolean = true,
    style: TextStyle? = null,
    linkBrushStyle: SpanStyle? = null,
    onLinkClick: (String) -> Unit = {}
) {
    AnnotatedText(
        modifier = modifier,
        htmlText = htmlText,
        enabled = enabled,
        style = style,
        linkStyle = linkBrushStyle,
        onTextLinkClick = onLinkClick
    )
}
