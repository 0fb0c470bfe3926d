package com.syverix.provider

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * Safe Args class of the root graph `nav_graph` (res/xml/nav_graph.xml): its global actions.
 * `actionSharedShiftHighlights(...)` joins once ShiftsSearchRequest (coredomain) is in the build.
 */
class NavGraphDirections private constructor() {

    private data class ActionToOaiStart(val oaiStartedAt: String?) : NavDirections {
        override val actionId: Int = R.id.action_to_oai_start

        override val arguments: Bundle
            get() = Bundle().apply { putString("oaiStartedAt", oaiStartedAt) }
    }

    private data class ActionToZipCode(val currentZip: String) : NavDirections {
        override val actionId: Int = R.id.action_to_zip_code

        override val arguments: Bundle
            get() = Bundle().apply { putString("currentZip", currentZip) }
    }

    companion object {
        fun actionToOaiStart(oaiStartedAt: String? = null): NavDirections = ActionToOaiStart(oaiStartedAt)

        fun actionToZipCode(currentZip: String = ""): NavDirections = ActionToZipCode(currentZip)

        fun actionToClose(): NavDirections = ActionOnlyNavDirections(R.id.action_to_close)

        fun actionShiftHighlights(): NavDirections = ActionOnlyNavDirections(R.id.action_shift_highlights)
    }
}
