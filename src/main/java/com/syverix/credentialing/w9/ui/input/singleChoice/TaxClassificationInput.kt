/*
 * Connects the tax classification step to SingleChoiceInput. The options are every
 * W9TaxClassification constant in declaration order. A tap sends OnTaxClassificationSelected with
 * the chosen constant, and each constant maps to its own string resource.
 */
package com.syverix.credentialing.w9.ui.input.singleChoice

import androidx.compose.runtime.Composable
import com.syverix.credentialing.R
import com.syverix.credentialing.domain.model.w9.W9TaxClassification
import com.syverix.credentialing.domain.model.w9.W9TaxClassification.CCorporation
import com.syverix.credentialing.domain.model.w9.W9TaxClassification.Llc
import com.syverix.credentialing.domain.model.w9.W9TaxClassification.Partnership
import com.syverix.credentialing.domain.model.w9.W9TaxClassification.SCorporation
import com.syverix.credentialing.domain.model.w9.W9TaxClassification.TrustEstate
import com.syverix.credentialing.w9.W9FormContract

@Composable
fun taxClassificationInput(
    state: W9FormContract.State.Business.TaxClassificationChoice,
    push: (W9FormContract.Event) -> Unit,
) {
    // A null choice means nothing is picked yet, which keeps Next disabled.
    val selected = state.choice
    SingleChoiceInput(
        state,
        selected,
        W9TaxClassification.values().toList(),
        push,
        { W9FormContract.Event.OnTaxClassificationSelected(it) },
        {
            // This when is the lambda's Int result and has no else branch, so a new
            // W9TaxClassification constant will not compile until it gets a branch here.
            when (it) {
                CCorporation -> R.string.w9_tax_c_corporation
                SCorporation -> R.string.w9_tax_s_corporation
                Partnership -> R.string.w9_tax_partnership
                TrustEstate -> R.string.w9_tax_trust_estate
                Llc -> R.string.w9_tax_llc
            }
        },
        R.string.w9_please_select_tax_classification,
    )
}
