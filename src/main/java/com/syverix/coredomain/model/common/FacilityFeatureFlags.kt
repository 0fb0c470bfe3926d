/*
 * Serializable flag set saying whether provider ratings are enabled.
 */
package com.syverix.coredomain.model.common

import java.io.Serializable

data class FacilityFeatureFlags(
    val providerRatingsEnabled: Boolean,
) : Serializable
