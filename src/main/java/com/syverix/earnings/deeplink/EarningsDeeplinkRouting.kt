package com.syverix.earnings.deeplink

import android.net.Uri

/**
 * Reads earnings deep links such as `…/earnings?shift_id=123&week_of=2024-05-05`.
 */
class EarningsDeeplinkRouting {

    /**
     * The shift id and the week's first day (yyyy-MM-dd) of a link that opens a shift's earnings;
     * null when either is missing or blank.
     */
    fun getShiftDetailsParameters(link: Uri): Pair<String, String>? {
        // Both parameters are required and a blank value counts as missing. weekOf is not checked
        // to be a date here.
        val shiftId = link.getQueryParameter(SHIFT_ID)?.takeIf { it.isNotBlank() } ?: return null
        val weekOf = link.getQueryParameter(WEEK_OF)?.takeIf { it.isNotBlank() } ?: return null
        return Pair(shiftId, weekOf)
    }

    /**
     * The query keys the link must carry.
     */
    private companion object {
        const val SHIFT_ID = "shift_id"
        const val WEEK_OF = "week_of"
    }
}
