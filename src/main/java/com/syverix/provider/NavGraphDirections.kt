/*
 * Builds the root graph's global actions as NavDirections for a NavController. Actions with
 * arguments are private data classes whose arguments getter builds a fresh Bundle on each read.
 * Actions without arguments use ActionOnlyNavDirections. The private constructor leaves only the
 * companion factories as entry points.
 */
package com.syverix.provider

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.syverix.coredomain.model.shift.ShiftsSearchRequest
import com.syverix.explore.ui.highlights.ShiftHighlightsFragmentArgs

/**
 * Safe Args class of the root graph `nav_graph` (res/xml/nav_graph.xml): its global actions.
 */
class NavGraphDirections private constructor() {

    private data class ActionToOaiStart(val oaiStartedAt: String?) : NavDirections {
        override val actionId: Int = R.id.action_to_oai_start

        /**
         * A null oaiStartedAt is still written, so the key is present and holds null.
         */
        override val arguments: Bundle
            get() = Bundle().apply { putString("oaiStartedAt", oaiStartedAt) }
    }

    private data class ActionToZipCode(val currentZip: String) : NavDirections {
        override val actionId: Int = R.id.action_to_zip_code

        override val arguments: Bundle
            get() = Bundle().apply { putString("currentZip", currentZip) }
    }

    /**
     * Bundling is delegated to ShiftHighlightsFragmentArgs.toBundle, so the keys match what that
     * fragment reads.
     */
    private data class ActionSharedShiftHighlights(val args: ShiftHighlightsFragmentArgs) : NavDirections {
        override val actionId: Int = R.id.action_shared_shift_highlights

        override val arguments: Bundle
            get() = args.toBundle()
    }

    companion object {
        fun actionToOaiStart(oaiStartedAt: String? = null): NavDirections = ActionToOaiStart(oaiStartedAt)

        /**
         * The empty-string default means the destination always receives a currentZip string.
         */
        fun actionToZipCode(currentZip: String = ""): NavDirections = ActionToZipCode(currentZip)

        fun actionToClose(): NavDirections = ActionOnlyNavDirections(R.id.action_to_close)

        /**
         * Carries no arguments, unlike actionSharedShiftHighlights below.
         */
        fun actionShiftHighlights(): NavDirections = ActionOnlyNavDirections(R.id.action_shift_highlights)

        /**
         * Every argument is optional and passed by position to ShiftHighlightsFragmentArgs, so
         * this order must match that constructor.
         */
        fun actionSharedShiftHighlights(
            title: String? = null,
            subtitle: String? = null,
            shiftsSearchRequest: ShiftsSearchRequest? = null,
            deeplink: String? = null,
        ): NavDirections = ActionSharedShiftHighlights(ShiftHighlightsFragmentArgs(title, subtitle, shiftsSearchRequest, deeplink))
    }
}
