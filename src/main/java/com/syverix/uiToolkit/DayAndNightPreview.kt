package com.syverix.uiToolkit

/**
 * Runtime retention keeps this marker visible when the program runs, not only when it is compiled.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class DayAndNightPreview
