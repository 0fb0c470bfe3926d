/*
 * Favorite-indicator handler that accepts a Boolean and a Facility, ignores both and returns Unit.
 */
package com.syverix.explore.ui.highlights.compose

import com.syverix.coredomain.model.common.Facility

@Suppress("FunctionName")
internal object OnFavoriteIndicatorClicked : (Boolean, Facility) -> Unit {
    override fun invoke(
        favoriteFacilities: Boolean,
        facility: Facility,
    ) = Unit
}
