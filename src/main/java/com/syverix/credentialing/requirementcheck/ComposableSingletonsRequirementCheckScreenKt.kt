/*
 * Keeps a single composable lambda for the requirement check screen that draws the back-navigation
 * icon, held as a value so callers reuse one instance.
 */
package com.syverix.credentialing.requirementcheck

import android.annotation.SuppressLint
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.syverix.credentialing.R

@Suppress("ktlint")
internal object ComposableSingletonsRequirementCheckScreenKt {
  // Back navigation icon shown on the requirement check screen
  @Suppress("ParameterListWrapping")
  @SuppressLint("ComposableLambdaParameterNaming")
  val lambda = androidx.compose.runtime.internal.composableLambdaInstance(-1607588335, false,
      @Composable
       {
         // The content description comes from the back string so accessibility services can
         // announce it, and the tint follows the theme's onSurface color.
         Icon(painter = painterResource(id = R.drawable.ic_back), contentDescription =
            stringResource(R.string.back), tint = MaterialTheme.colors.onSurface)
      }
    )
}
