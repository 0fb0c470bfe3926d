package com.syverix.coredata.model.shift

import wd.c_2

/**
 * id defaults to 0. color is kept as a raw string and is never parsed here.
 */
data class FacilityTypeDto(
    @c_2("id") val id: Long = 0,
    @c_2("name") val name: String? = null,
    @c_2("color") val color: String? = null
)
