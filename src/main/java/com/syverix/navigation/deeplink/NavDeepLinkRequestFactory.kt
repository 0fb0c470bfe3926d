package com.syverix.navigation.deeplink

import android.content.Context
import android.net.Uri
import androidx.annotation.StringRes
import androidx.navigation.NavDeepLinkRequest

/**
 * Utility class used to help with the lookup of deep links from string resources.
 *
 * @param context - android context used to look up string id definitions.
 */
class NavDeepLinkRequestFactory(private val context: Context) {

    private fun fillPlaceholders(template: String, replacements: Map<String, Any>): String {
        var filledTemplate = template
        replacements.forEach { (key, value) ->
            filledTemplate = filledTemplate.replace("{$key}", value.toString())
        }
        return filledTemplate
    }

    /**
     * Looks up a string according to the id provided and builds a navigation deeplink request.
     *
     * @param idRes - the id associated with the string in the strings.xml resource file.
     * @param argsReplacements - the argument replacements for any variables in the string that need
     * to be filled into the template. *(Keys should be Strings and value should be Any)*
     *
     * @return a navigation graph deeplink request that can be passed into
     * [NavController.navigate].
     */
    fun buildDeepLinkRequest(@StringRes idRes: Int, argsReplacements: Map<String, Any> = emptyMap()): NavDeepLinkRequest {
        // Values are inserted as they are, with no URI encoding, so a value holding "/" or "?"
        // changes the shape of the parsed URI.
        val resolvedRoute = fillPlaceholders(context.getString(idRes), argsReplacements)
        val deepLinkUri: Uri = Uri.parse(resolvedRoute)
        return NavDeepLinkRequest.Builder
            .fromUri(deepLinkUri)
            .build()
    }
}
