/*
 * Holds an AutofillManager together with a proxy View as one immutable value.
 */
package com.syverix.uiToolkit.form

import android.view.View
import android.view.autofill.AutofillManager

internal data class AutoFillViewState(
    val autofillManager: AutofillManager,
    val proxyView: View,
)
