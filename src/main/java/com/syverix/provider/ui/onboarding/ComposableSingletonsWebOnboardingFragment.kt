package com.syverix.provider.ui.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.foundation.layout.PaddingValues
import com.syverix.uiToolkit.loading.SkLoadingFullContent

/**
 * Holds the composable lambdas of WebOnboardingFragment as shared singleton instances.
 */
internal object ComposableSingletonsWebOnboardingFragment {

  /* Loading indicator content; the lambda's argument is not used */
  val lambda_1: @Composable (PaddingValues) -> Unit = composableLambdaInstance(
    key = -1328434174,
    tracked = false,
    block = @Composable { _: PaddingValues ->
      SkLoadingFullContent()
    }
  ) as @Composable (PaddingValues) -> Unit
}
