/*
 * Serializable facility record holding an address, a work record config and optional flags and
 * settings. The extension helpers read the address geofence and treat missing flags as ratings
 * disabled.
 */
package com.syverix.coredomain.model.common

import java.io.Serializable

data class Facility(
    val id: Long = 0,
    val name: String,
    val phone: String? = null,
    val phoneNumberWithExtension: String? = null,
    val secondaryPhoneNumberWithExtension: String? = null,
    val address: Address,
    val workRecordConfig: WorkRecordConfig,
    val featureFlags: FacilityFeatureFlags? = null,
    val settings: FacilitySettings? = null,
) : Serializable {
    fun getPhoneE164(): String? =
        phone?.run {
            val digitsOnly = StringBuilder()
            for (char in phone) {
                if (char.isDigit()) {
                    digitsOnly.append(char)
                }
            }

            // Keeps only the digits and prefixes 1, so (555) 123-4567 becomes 15551234567; a null
            // phone gives null.
            return "1$digitsOnly"
        }
}

fun Facility.getGeofence() = address.geofence

fun Facility.isProviderRatingsEnabled(): Boolean = featureFlags?.providerRatingsEnabled ?: false
