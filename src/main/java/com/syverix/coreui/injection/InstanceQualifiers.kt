package com.syverix.coreui.injection

import javax.inject.Qualifier

/** Selects the binding made for the current fragment (e.g. a controller registered on it). */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class FragmentInstance

/** Selects the binding made for the current activity. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityInstance
