/*
 * Asks a business filer for the LLC's tax classification, through SingleChoiceInput. It lists all
 * W9LlcTaxClassification values in enum order and marks state.choice. A pick pushes
 * OnLlcTaxClassificationSelected with the chosen value.
 */
package com.syverix.credentialing.w9.ui.input.singleChoice

import androidx.compose.runtime.Composable
import com.syverix.credentialing.R
import com.syverix.credentialing.domain.model.w9.W9LlcTaxClassification
import com.syverix.credentialing.w9.W9FormContract

@Composable
fun LlcTaxClassificationInput(
    state: W9FormContract.State.Business.LlcTaxClassificationChoice,
    push: (W9FormContract.Event) -> Unit
) {
    SingleChoiceInput(
        state = state,
        selected = state.choice,
        options = W9LlcTaxClassification.values().toList(),
        push = push,
        pushEventBuilder = { W9FormContract.Event.OnLlcTaxClassificationSelected(it) },
        labelBuilder = {
            when (it) {
                // There is one label per classification, and the when has no else. Adding a value
                // breaks compilation until it is mapped here.
                W9LlcTaxClassification.CCorporation -> R.string.w9_tax_c_corporation
                W9LlcTaxClassification.SCorporation -> R.string.w9_tax_s_corporation
                W9LlcTaxClassification.Partnership -> R.string.w9_tax_partnership
            }
        },
        label = R.string.w9_please_select_llc_tax_classification,
    )
}
