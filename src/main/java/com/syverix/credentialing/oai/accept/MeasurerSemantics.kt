/*
 * Wraps a Measurer in a one-argument function object that can be passed wherever a
 * SemanticsPropertyReceiver block is expected, such as a semantics modifier.
 */
package com.syverix.credentialing.oai.accept

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider
import kotlin.jvm.internal.Lambda

/** Sets the measurer as the layout's design info provider. */
class MeasurerSemantics(private val measurer: Measurer) : Lambda<Unit>(1),
    (SemanticsPropertyReceiver) -> Unit {
  private fun applyMeasurerSemantics(semanticsReceiver: SemanticsPropertyReceiver) {
    // Every call assigns the same held Measurer and changes no other semantics property.
    semanticsReceiver.designInfoProvider = measurer
  }

  override operator fun invoke(semanticsReceiver: SemanticsPropertyReceiver) {
    applyMeasurerSemantics(semanticsReceiver)
  }
}
