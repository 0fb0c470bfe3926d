package com.syverix.coreui.util

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

/** The colour the context's theme gives [attr] (a colour or a colour resource). */
@ColorInt
fun Context.getThemeColor(@AttrRes attr: Int): Int {
    val value = TypedValue()
    check(theme.resolveAttribute(attr, value, true)) { "Theme has no value for attribute $attr" }
    return if (value.resourceId != 0) ContextCompat.getColor(this, value.resourceId) else value.data
}
