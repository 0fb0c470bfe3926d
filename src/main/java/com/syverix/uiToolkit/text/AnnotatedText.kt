/*
 * Renders HTML or styled string resources as clickable Compose text whose links report their URL.
 * Each public entry point turns its input into an AnnotatedString and hands it to the
 * AnnotatedString overload of AnnotatedText, which draws it with ClickableText. Platform Spanned
 * text is converted by walking its spans in position order, pushing and popping styles as each
 * span opens and closes. URL spans also push a string annotation under URL_TAG, and findUrlAt
 * reads that annotation back at the tapped character offset.
 */
package com.syverix.uiToolkit.text

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import androidx.annotation.StringRes
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp
import androidx.core.text.HtmlCompat
import com.syverix.uiToolkit.modifier.createMultipleEventDebouncer as createEventDebouncer
import com.syverix.uiToolkit.theme.linkColor
import com.syverix.uiToolkit.theme.skBody
import java.util.regex.Pattern

/**
 * Shared tag: it is written by toAnnotatedString and read by findUrlAt, so both must use the same
 * value.
 */
private const val URL_TAG = "tagURL"

//composable functions
@Composable
fun AnnotatedText(
    modifier: Modifier = Modifier,
    @StringRes annotatedTextResource: Int,
    enabled: Boolean = true,
    style: TextStyle? = null,
    linkStyle: SpanStyle? = null,
    onTextLinkClick: (String) -> Unit
) {
    // Resource text keeps its markup through annotatedStringResource, so links in the resource
    // become clickable.
    AnnotatedText(
        modifier = modifier,
        annotatedText = annotatedStringResource(annotatedTextResource, linkStyle),
        enabled = enabled,
        style = style,
        onTextLinkClick = onTextLinkClick
    )
}

@Composable
fun AnnotatedText(
    modifier: Modifier = Modifier,
    htmlText: String,
    enabled: Boolean = true,
    style: TextStyle? = null,
    linkStyle: SpanStyle? = null,
    onTextLinkClick: (String) -> Unit = {}
) {
    // Plain text skips HTML parsing; any tag-like run such as "<b>" in "Hi <b>there</b>" sends it
    // through HtmlCompat instead.
    val annotatedText = if (htmlText.containsHtml()) {
        val spanned = HtmlCompat.fromHtml(htmlText, HtmlCompat.FROM_HTML_MODE_LEGACY, null, null)
        spanned.toAnnotatedString(linkStyle)
    } else {
        AnnotatedString(htmlText)
    }

    AnnotatedText(
        modifier = modifier,
        annotatedText = annotatedText,
        enabled = enabled,
        style = style,
        onTextLinkClick = onTextLinkClick
    )
}

@Composable
fun AnnotatedText(
    modifier: Modifier,
    annotatedText: AnnotatedString,
    enabled: Boolean = true,
    style: TextStyle? = null,
    onTextLinkClick: (String) -> Unit
) {
    // remember keeps one debouncer across recompositions, so every tap goes through the same
    // instance.
    val eventDebouncer = remember { createEventDebouncer() }

    ClickableText(
        text = annotatedText,
        modifier = modifier,
        style = style ?: MaterialTheme.typography.skBody.copy(
            color = MaterialTheme.colorScheme.onSurface,
        ),
        onClick = { offset ->
            eventDebouncer.debounce {
                // enabled is checked inside the callback, so taps on a disabled text are still
                // received but never reach onTextLinkClick.
                if (enabled) {
                    findUrlAt(annotatedText, offset)?.let(onTextLinkClick)
                }
            }
        }
    )
}

@Composable
fun annotatedStringResource(@StringRes id: Int, linkStyle: SpanStyle? = null): AnnotatedString {
    // getText keeps resource styling, so it returns a Spanned when the string has markup.
    val context = LocalContext.current.getText(id)
    return if (context is Spanned) {
        context.toAnnotatedString(linkStyle)
    } else {
        // Unstyled resource text is copied without any spans.
        buildAnnotatedString { append(context as String) }
    }
}

@Composable
fun annotatedStringResource(
    @StringRes id: Int,
    linkStyle: SpanStyle? = null,
    vararg formatArgs: Any
): AnnotatedString {
    // Format arguments are substituted first, then the formatted String is parsed as HTML, so tags
    // in it become spans.
    val context = stringResource(id, *formatArgs)
    val spanned = HtmlCompat.fromHtml(context, HtmlCompat.FROM_HTML_MODE_LEGACY, null, null)
    return spanned.toAnnotatedString(linkStyle)
}

//helper functions
private fun toSpanStyle(span: Any): SpanStyle? = when (span) {
    is StyleSpan -> when (span.style) {
        // Platform style spans without a mapping here return null and are dropped at the caller.
        Typeface.BOLD -> SpanStyle(fontWeight = FontWeight.Bold)
        Typeface.ITALIC -> SpanStyle(fontStyle = FontStyle.Italic)
        Typeface.BOLD_ITALIC -> SpanStyle(
            fontWeight = FontWeight.Bold,
        )

        else -> null
    }

    is UnderlineSpan -> SpanStyle(textDecoration = TextDecoration.Underline)
    is StrikethroughSpan -> SpanStyle(textDecoration = TextDecoration.LineThrough)
    is AbsoluteSizeSpan -> SpanStyle(fontSize = span.size.sp)
    is ForegroundColorSpan -> SpanStyle(color = Color(span.foregroundColor))
    else -> null
}


/**
 * Matching any single tag-like run is enough; no real HTML check is done.
 */
fun String.containsHtml(): Boolean {
    return htmlPattern.matcher(this).find()
}

/**
 * Returns the URL of the first URL_TAG annotation found at the tapped offset, or null when the tap
 * is not on a link.
 */
private fun findUrlAt(annotatedText: AnnotatedString,offset: Int): String? =
    annotatedText
        .getStringAnnotations(tag = URL_TAG, start = offset, end = offset)
        .firstOrNull()
        ?.item

/**
 * Compiled once, on first use.
 */
private val htmlPattern: Pattern by lazy {
    return@lazy Pattern.compile("<[^>]+>")
}

@Composable
fun Spanned.toAnnotatedString(linkStyle: SpanStyle? = null): AnnotatedString {
    // The default link style reads theme colours, which is why this conversion must run in
    // composition.
    val linkSpanStyle: SpanStyle = linkStyle ?: SpanStyle(
        color = MaterialTheme.colorScheme.linkColor,
        fontWeight = FontWeight.Bold
    )

    val source = this

    return buildAnnotatedString {
        var nextPosition = 0
        val spans = ArrayList<Annotation>()
        // Asking for Any returns every span over the whole text.
        val markerSpans = source.getSpans(0, source.length, Any::class.java)

        markerSpans.forEach { span ->
            val spanStart = source.getSpanStart(span)
            val spanEnd = source.getSpanEnd(span)

            if (span is URLSpan) {
                // Opening a link pushes an annotation and a style, so its closing action must pop
                // twice.
                spans += Annotation(spanStart, prioritized = true) { pushStringAnnotation(URL_TAG, span.url); pushStyle(linkSpanStyle) }
                spans += Annotation(spanEnd, prioritized = false) { pop(); pop() }
            } else {
                val spanStyle = toSpanStyle(span)
                if (spanStyle != null) {
                    spans += Annotation(spanStart, prioritized = true) { pushStyle(spanStyle) }
                    spans += Annotation(spanEnd, prioritized = false) { pop() }
                }
            }
        }

        // Walk consecutive annotation positions, applying each action and appending the text up to the next one
        val sortedSpans = spans.sortedWith(Annotation.byPositionAndPriority)
        // Example: for "abcd" with bold on 1..3, the first pair appends "a", pushes bold and
        // appends "bc".
        sortedSpans.zipWithNext { previous, current ->
            if (previous.at > nextPosition) {
                append(source.subSequence(nextPosition, previous.at).toString())
            }
            nextPosition = current.at
            previous.action(this)
            // Skipped when two annotations share a position, so no empty text is appended.
            if (nextPosition > previous.at) {
                append(source.subSequence(previous.at, nextPosition).toString())
            }
        }

        // zipWithNext never runs the last element's action, so it is run here; with one annotation
        // this is its only run.
        sortedSpans.lastOrNull()?.action?.invoke(this)

        // Appends the trailing text, "d" in the example. With no spans, nextPosition stays 0 and
        // the whole text is appended.
        if (nextPosition < source.length) {
            append(source.subSequence(nextPosition, source.length).toString())
        }
    }
}
