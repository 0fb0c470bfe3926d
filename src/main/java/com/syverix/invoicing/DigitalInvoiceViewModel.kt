package com.syverix.invoicing

/**
 * Default restriction window, thirty minutes, when none is given.
 */
internal const val DEFAULT_RESTRICT_TIME_IN_MINUTES = 30
