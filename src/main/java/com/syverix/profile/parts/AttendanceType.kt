package com.syverix.profile.parts

/**
 * How an attendance percentage rates: [range] holds the percentages of each rating. NO_DATA has
 * no percentages of its own; it stands for a percentage outside every range.
 */
enum class AttendanceType(val range: IntRange) {
    /**
     * The ranges cover 0 to 100 exactly once, so 101 or -1 match none of them.
     */
    GOOD(90..100),
    FAIR(75..89),
    POOR(0..74),
    NO_DATA(IntRange.EMPTY),
}
