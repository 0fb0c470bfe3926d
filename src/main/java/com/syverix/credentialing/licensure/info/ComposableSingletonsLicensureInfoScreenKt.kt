/*
 * Holds one shared composable lambda that draws the back icon, with the back string as its content
 * description and the theme's onSurface color as its tint.
 */
package com.syverix.credentialing.licensure.info

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.syverix.credentialing.R

internal object ComposableSingletonsLicensureInfoScreenKt {
  val `lambda-1`: @Composable () -> Unit = {
    Icon(painter = painterResource(R.drawable.ic_back), contentDescription =
        stringResource(R.string.back), tint = MaterialTheme.colors.onSurface)
  }
}
