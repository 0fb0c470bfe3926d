/*
 * Licensure kinds read from JSON by their lowercase constant names.
 */
package com.syverix.credentialing.data.model.licensure

enum class LicensureTypeDto {
    license,
    registry,
    atp
}
