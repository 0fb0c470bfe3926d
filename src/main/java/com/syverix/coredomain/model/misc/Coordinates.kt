/*
 * A location handed to MiscRepository's nearby street-address and zip-code lookups.
 */
package com.syverix.coredomain.model.misc

data class Coordinates(
    val latitude: Double,
    val longitude: Double,
)
