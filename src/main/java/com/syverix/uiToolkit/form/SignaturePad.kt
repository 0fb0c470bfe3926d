/*
 * Lets the user draw a signature and keeps it as text path data. The pad draws the saved strokes,
 * parsed from signature, plus the stroke in progress. When a drag ends, it appends that stroke,
 * turns all strokes back into text with toSignature, renders them with renderSignature and reports
 * both. The signature string is the only record of past strokes, so the caller must feed the new
 * value back or the earlier strokes disappear on the next composition.
 */
package com.syverix.uiToolkit.form

import android.graphics.Bitmap
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

/**
 * A pad the signer draws on with a finger. [signature] holds the strokes as SVG path data
 * ("M x y L x y ..." in pixels); after each stroke [onSignatureChange] gets the new path data and
 * the strokes drawn on a transparent bitmap of the pad's size (null once cleared).
 */
@Composable
fun SignaturePad(
    signature: String,
    onSignatureChange: (signature: String, bitmap: Bitmap?) -> Unit,
) {
    // The pointer block starts once, keyed on Unit, and is never restarted; it reads the latest
    // signature and callback through these holders rather than values captured at first
    // composition.
    val currentSignature by rememberUpdatedState(signature)
    val currentOnChange by rememberUpdatedState(onSignatureChange)
    // Points of the stroke being drawn. They stay apart from signature until the drag ends.
    var stroke by remember { mutableStateOf<List<Offset>>(emptyList()) }
    // Pixel size of the canvas, used for the bitmap. It stays zero until the first measure, and in
    // that case renderSignature returns null.
    var size by remember { mutableStateOf(IntSize.Zero) }
    // One pixel width serves both the screen and the bitmap; for example, 3 dp is 9 px at density
    // 3.
    val strokeWidth = with(LocalDensity.current) { 3.dp.toPx() }
    val color = MaterialTheme.colors.onSurface
    Box(modifier = Modifier.fillMaxWidth().height(180.dp)) {
        Canvas(
            modifier = Modifier
                .fillMaxWidth()
                .height(180.dp)
                .testTag("signature_pad")
                .onSizeChanged { size = it }
                .pointerInput(Unit) {
                    // onDragEnd appends the stroke, then clears it before reporting. A cancelled
                    // drag drops the stroke without reporting anything.
                    detectDragGestures(
                        onDragStart = { stroke = listOf(it) },
                        onDrag = { change, _ -> stroke = stroke + change.position },
                        onDragEnd = {
                            val strokes = parseSignature(currentSignature) + listOf(stroke)
                            stroke = emptyList()
                            currentOnChange(toSignature(strokes), renderSignature(strokes, size, strokeWidth))
                        },
                        onDragCancel = { stroke = emptyList() },
                    )
                }
        ) {
            (parseSignature(signature) + listOf(stroke)).filter { it.isNotEmpty() }.forEach { points ->
                drawPath(points.toPath(), color, style = Stroke(strokeWidth, cap = StrokeCap.Round, join = StrokeJoin.Round))
            }
        }
        // The clear button shows only while a saved signature exists. It reports "" and a null
        // bitmap.
        if (signature.isNotEmpty()) {
            IconButton(onClick = { currentOnChange("", null) }, modifier = Modifier.align(Alignment.TopEnd).testTag("signature_pad_clear")) {
                Icon(Icons.Filled.Close, contentDescription = null)
            }
        }
    }
}

/**
 * Needs a non-empty list because first() would throw; every caller filters out empty strokes
 * first.
 */
private fun List<Offset>.toPath() = Path().also { path ->
    path.moveTo(first().x, first().y)
    // A single point gets a 0.1 px segment so the round cap draws a visible dot.
    if (size == 1) path.lineTo(first().x + 0.1f, first().y) else drop(1).forEach { path.lineTo(it.x, it.y) }
}

/**
 * Strokes [(1,2),(3,4)] and [(5,6)] give "M 1.0 2.0 L 3.0 4.0 M 5.0 6.0"; empty strokes are
 * skipped.
 */
internal fun toSignature(strokes: List<List<Offset>>): String = strokes.filter { it.isNotEmpty() }.joinToString(" ") { points ->
    points.mapIndexed { i, p -> (if (i == 0) "M " else "L ") + "${p.x} ${p.y}" }.joinToString(" ")
}

/**
 * Reads tokens in groups of three: a command and two numbers. M starts a stroke and L extends the
 * last one. An L before any M, an unknown command or a non-numeric coordinate drops that group but
 * still advances by three.
 */
internal fun parseSignature(signature: String): List<List<Offset>> {
    val strokes = mutableListOf<MutableList<Offset>>()
    val tokens = signature.trim().split(Regex("\\s+")).filter { it.isNotEmpty() }
    var i = 0
    // A trailing group of fewer than three tokens is ignored, and a blank string gives no strokes.
    while (i + 2 < tokens.size) {
        val x = tokens[i + 1].toFloatOrNull()
        val y = tokens[i + 2].toFloatOrNull()
        if (x != null && y != null) {
            when (tokens[i]) {
                "M" -> strokes += mutableListOf(Offset(x, y))
                "L" -> strokes.lastOrNull()?.add(Offset(x, y))
            }
        }
        i += 3
    }
    return strokes
}

private fun renderSignature(strokes: List<List<Offset>>, size: IntSize, strokeWidth: Float): Bitmap? {
    // Returns null before the canvas is measured or when every stroke is empty.
    if (size.width <= 0 || size.height <= 0 || strokes.none { it.isNotEmpty() }) return null
    // The new bitmap has no fill, so the background stays transparent and only the strokes are
    // painted.
    val bitmap = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888)
    val canvas = android.graphics.Canvas(bitmap)
    val paint = android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG).apply {
        // Always black, unlike the on-screen strokes, which take their color from the theme.
        color = android.graphics.Color.BLACK
        style = android.graphics.Paint.Style.STROKE
        this.strokeWidth = strokeWidth
        strokeCap = android.graphics.Paint.Cap.ROUND
        strokeJoin = android.graphics.Paint.Join.ROUND
    }
    strokes.filter { it.isNotEmpty() }.forEach { points ->
        val path = android.graphics.Path().apply {
            moveTo(points.first().x, points.first().y)
            // Same single-point rule as toPath, so a tap also shows up in the bitmap.
            if (points.size == 1) lineTo(points.first().x + 0.1f, points.first().y) else points.drop(1).forEach { lineTo(it.x, it.y) }
        }
        canvas.drawPath(path, paint)
    }
    return bitmap
}
