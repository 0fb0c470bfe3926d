/*
 * Resolves string resources through an Android Context for code that only knows the
 * StringsResource interface.
 */
package com.syverix.provider.data.repository.resources

import android.annotation.SuppressLint
import android.content.Context

import com.syverix.foundation.strings.StringsResource

@SuppressLint("DiscouragedApi")
class AndroidStringsResource(private val context: Context) : StringsResource {

    override fun getString(id: Int, vararg formatArgs: Any): String {
        return context.getString(id, *formatArgs)
    }

    /**
     * This overload takes no format arguments. An unknown id makes Context throw
     * Resources.NotFoundException.
     */
    fun getString(id: Int) : String {
        return context.getString(id)
    }
}
