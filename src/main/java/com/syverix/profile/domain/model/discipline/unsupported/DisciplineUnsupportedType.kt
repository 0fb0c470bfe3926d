package com.syverix.profile.domain.model.discipline.unsupported

/**
 * Why the user's discipline cannot be served: the zip code lies outside every supported region,
 * or the region has no shifts for the discipline.
 */
enum class DisciplineUnsupportedType {
    REGION_NOT_SUPPORTED,
    DISCIPLINE_NOT_AVAILABLE_IN_AREA,
}
