/*
 * Holds one shared composable that draws the back icon from the ic_back drawable, described by the
 * back string for accessibility and tinted with the theme's onSurface color.
 */
package com.syverix.credentialing.licensure.info.child

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.syverix.credentialing.R

object ComposableSingletonsLicensureInfoChildScreenKt {
  val lambda1: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_back),
        contentDescription = stringResource(R.string.back),
        tint = MaterialTheme.colors.onSurface
    )
  }
}
