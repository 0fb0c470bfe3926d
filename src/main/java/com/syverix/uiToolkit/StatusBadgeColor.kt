package com.syverix.uiToolkit

/** Colours a status badge can take; each maps to a theme colour in StatusBadge.kt. */
enum class StatusBadgeColor {
    /**
     * A new colour also needs its theme mapping in StatusBadge.kt.
     */
    BLUE,
    PURPLE,
    GREEN,
    ORANGE,
    PINK,
    GRAY,
    WHITE,
}
