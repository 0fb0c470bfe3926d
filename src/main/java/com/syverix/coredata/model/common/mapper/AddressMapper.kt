/*
 * Builds a domain Address from an AddressDto by copying the plain fields, handing a present state
 * to StateMapper and rebuilding the geofence from its three numbers; an absent state or geofence
 * stays null.
 */
package com.syverix.coredata.model.common.mapper

import com.syverix.coredata.model.common.AddressDto
import com.syverix.coredomain.model.common.Address
import com.syverix.coredomain.model.common.Geofence

class AddressMapper(
    private val stateMapper: StateMapper,
) {
    fun toAddress(addressDto: AddressDto): Address = Address(
        id = addressDto.id,
        street = addressDto.street,
        city = addressDto.city,
        zipCode = addressDto.zipCode,
        state = addressDto.state?.let(stateMapper::toState),
        geofence = addressDto.geofence?.let { Geofence(it.latitude, it.longitude, it.radius) },
    )
}
