/*
 * Visibility helpers, where hide uses GONE so the view takes no layout space, and a theme color
 * lookup.
 */
package com.syverix.coreui.util

import android.content.Context
import android.util.TypedValue
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun showView(vararg views: View) = views.forEach { it.show() }

fun hideView(vararg views: View) = views.forEach { it.hide() }

@ColorInt
fun Context.getThemeColor(@AttrRes attr: Int): Int {
    val value = TypedValue()
    theme.resolveAttribute(attr, value, true)
    // A nonzero resourceId is loaded as a color resource; otherwise the literal color in data is
    // used, which stays 0 if the attribute is unresolved.
    return if (value.resourceId != 0) getColor(value.resourceId) else value.data
}
