package com.syverix.coredomain.model.common

import java.io.Serializable

/**
 * The invoice warnings for which the facility reviews the hours by hand; empty when none do.
 */
data class ManualReview(
    val warningTypes: List<String>,
) : Serializable
