/*
 * Thin composable wrappers that pass their arguments to AnnotatedText and annotatedStringResource.
 * AnnotatedHtmlText passes an HTML string and forwards the string of the clicked link to its
 * callback. AnnotatedTextContent passes a ready AnnotatedString and drops that string, so every
 * link in it runs the same onClick.
 */
package com.syverix.uiToolkit.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.annotation.StringRes

/** HTML text whose links report their URL to [onLinkClick]. */
@Composable
fun AnnotatedHtmlText(
    modifier: Modifier = Modifier,
    htmlText: String,
    enabled: Boolean = true,
    style: TextStyle? = null,
    linkStyle: SpanStyle? = null,
    onLinkClick: (String) -> Unit = {},
) = AnnotatedText(
    modifier = modifier,
    htmlText = htmlText,
    enabled = enabled,
    style = style,
    linkStyle = linkStyle,
    onTextLinkClick = onLinkClick,
)

/** Annotated text where a tap on any of its links runs [onClick]. */
@Composable
fun AnnotatedTextContent(
    modifier: Modifier = Modifier,
    text: AnnotatedString,
    style: TextStyle? = null,
    enabled: Boolean = true,
    onClick: () -> Unit,
) = AnnotatedText(
    modifier = modifier,
    annotatedText = text,
    enabled = enabled,
    style = style,
    onTextLinkClick = { onClick() },
)

/**
 * The spread operator passes each format argument separately; without it the whole array would
 * arrive as a single argument.
 */
@Composable
fun formattedAnnotatedStringResource(
    @StringRes id: Int,
    linkStyle: SpanStyle?,
    vararg formatArgs: Any,
): AnnotatedString = annotatedStringResource(id, linkStyle, *formatArgs)
