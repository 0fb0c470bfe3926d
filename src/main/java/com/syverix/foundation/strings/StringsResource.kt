package com.syverix.foundation.strings

import android.content.Context
import androidx.annotation.StringRes

/** Reads string resources outside of views (view models, mappers). */
interface StringsResource {
    fun getString(@StringRes resId: Int, vararg formatArgs: Any): String
}

/** [StringsResource] backed by the application's resources. */
class ContextStringsResource(private val context: Context) : StringsResource {
    /**
     * Without arguments the string is not formatted, so a literal % in it is left as written.
     */
    override fun getString(@StringRes resId: Int, vararg formatArgs: Any): String =
        if (formatArgs.isEmpty()) context.getString(resId) else context.getString(resId, *formatArgs)
}
