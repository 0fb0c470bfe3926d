package com.syverix.profile.domain.model.discipline.unsupported

/**
 * Why the pre-account flow cannot go on: the ZIP code lies outside every served region, or the
 * region is served but not for the chosen discipline.
 */
enum class DisciplineUnsupportedType {
    /**
     * The region itself is not served, whatever the discipline.
     */
    REGION_NOT_SUPPORTED,
    DISCIPLINE_NOT_AVAILABLE_IN_AREA,
}
