package com.syverix.credentialing.domain.model.licensure

/**
 * Licenses and authorizations to practice are listed as licenses; registries are listed apart.
 */
enum class LicensureType {
    /**
     * Lowercase names match LicensureTypeDto, so values map by name.
     */
    license,
    registry,
    atp
}
