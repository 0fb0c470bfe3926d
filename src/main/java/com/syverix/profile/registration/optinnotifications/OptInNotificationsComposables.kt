/*
 * Provides a shared composable lambda that draws the skip label in bold body text with the theme's
 * text-button colour. Its RowScope receiver lets it fill a button's row-based content slot.
 */
package com.syverix.profile.registration.optinnotifications

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.syverix.profile.R
import com.syverix.uiToolkit.theme.skBodyBold
import com.syverix.uiToolkit.theme.textButtonColor

/**
 * Because the lambda is held in an object, it is created once and the same instance is reused
 * wherever the skip content is needed.
 */
internal object OptInNotificationsComposables {
  // Label shown inside the "skip" text button
  internal val skipButtonContent: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(id = R.string.skip),
      color = MaterialTheme.colors.textButtonColor,
      style = MaterialTheme.typography.skBodyBold,
    )
  }
}
