/*
 * Immutable postal address value marked Serializable; the second address line and the state may be
 * null.
 */
package com.syverix.payments.domain.model

import com.syverix.coredomain.model.common.State

import java.io.Serializable

data class Address(
    val primaryAddress: String,
    val secondaryAddress: String?,
    val city: String,
    val state: State?,
    val zipCode: String
) : Serializable
