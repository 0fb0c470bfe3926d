/*
 * Navigation arguments of the highlights sheet, all optional. They are stored in a Bundle under
 * fixed keys that toBundle and fromBundle must keep identical, and an absent key reads back as
 * null.
 */
package com.syverix.explore.ui.highlights

import android.os.Bundle
import androidx.navigation.NavArgs
import com.syverix.coredomain.model.shift.ShiftsSearchRequest

data class ShiftHighlightsFragmentArgs(
    val title: String? = null,
    val subtitle: String? = null,
    val shiftsSearchRequest: ShiftsSearchRequest? = null,
    val deeplink: String? = null,
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putString("title", title)
        putString("subtitle", subtitle)
        putSerializable("shiftsSearchRequest", shiftsSearchRequest)
        putString("deeplink", deeplink)
    }

    companion object {
        /**
         * JvmStatic makes fromBundle a static method, which navArgs looks up by reflection to
         * build these arguments.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShiftHighlightsFragmentArgs {
            // Lets the Bundle resolve the ShiftsSearchRequest class when it deserializes the
            // search request.
            bundle.classLoader = ShiftHighlightsFragmentArgs::class.java.classLoader
            // getSerializable with only a key is deprecated on newer Android versions; the cast
            // yields null when the key is absent.
            @Suppress("DEPRECATION")
            return ShiftHighlightsFragmentArgs(
                title = bundle.getString("title"),
                subtitle = bundle.getString("subtitle"),
                shiftsSearchRequest = bundle.getSerializable("shiftsSearchRequest") as ShiftsSearchRequest?,
                deeplink = bundle.getString("deeplink"),
            )
        }
    }
}
