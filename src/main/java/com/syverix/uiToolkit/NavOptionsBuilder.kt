/*
 * Builds navigation options that use fixed slide and fade animations for forward and back moves,
 * along with the given pop-up-to target.
 */
package com.syverix.uiToolkit

import androidx.navigation.NavOptions

import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
fun buildNavOptions(
    popUpTo: Int = -1,
    popUpToInclusive: Boolean = false
): NavOptions = navOptionsBuilder(popUpTo, popUpToInclusive).build()

/**
 * Returns the builder before it is built so callers can set more options. buildNavOptions builds
 * it right away.
 */
@ExcludeFromJacocoGeneratedReport
fun navOptionsBuilder(
    popUpTo: Int,
    popUpToInclusive: Boolean
): NavOptions.Builder = NavOptions
    .Builder()
    .setEnterAnim(R.anim.slide_in)
    .setExitAnim(R.anim.fade_out)
    .setPopEnterAnim(R.anim.fade_in)
    .setPopExitAnim(R.anim.slide_out)
    .setPopUpTo(popUpTo, popUpToInclusive)
