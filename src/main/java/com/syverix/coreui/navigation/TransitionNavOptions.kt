/*
 * Builds Jetpack Navigation NavOptions that pair toolkit animations: the new screen slides in
 * while the old one fades, and the reverse happens on pop.
 */
package com.syverix.coreui.navigation

import androidx.navigation.NavOptions
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.uiToolkit.R

@ExcludeFromJacocoGeneratedReport
fun createSlideNavOptions(launchSingleTop: Boolean = false): NavOptions =
    NavOptions.Builder()
        .setLaunchSingleTop(launchSingleTop)
        .setEnterAnim(R.anim.slide_in)
        .setExitAnim(R.anim.fade_out)
        .setPopEnterAnim(R.anim.fade_in)
        .setPopExitAnim(R.anim.slide_out)
        .build()

/**
 * Unlike createSlideNavOptions, it always calls setPopUpTo, passing the -1 default and
 * popUpInclusive when the caller gives no destination id.
 */
@ExcludeFromJacocoGeneratedReport
fun createSlideUpNavOptions(
    launchSingleTop: Boolean = false,
    popUpTo: Int = -1,
    popUpInclusive: Boolean = false
): NavOptions =
    NavOptions.Builder()
        .setLaunchSingleTop(launchSingleTop)
        .setEnterAnim(R.anim.slide_up)
        .setExitAnim(R.anim.fade_out)
        .setPopEnterAnim(R.anim.fade_in)
        .setPopExitAnim(R.anim.slide_down)
        .setPopUpTo(popUpTo, popUpInclusive)
        .build()
