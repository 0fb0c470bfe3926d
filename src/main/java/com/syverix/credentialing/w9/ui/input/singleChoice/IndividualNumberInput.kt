/*
 * Asks a single-member filer which identifying number applies, through SingleChoiceInput. It
 * offers every IndividualNumber value in declaration order and marks state.choice as selected. A
 * pick pushes OnIndividualNumberSelected carrying that value.
 */
package com.syverix.credentialing.w9.ui.input.singleChoice

import androidx.compose.runtime.Composable
import com.syverix.credentialing.R
import com.syverix.credentialing.w9.W9FormContract
import com.syverix.credentialing.w9.model.IndividualNumber

@Composable
fun IndividualNumberInput(
    state: W9FormContract.State.SingleMember.NumberChoice,
    push: (W9FormContract.Event) -> Unit
) {
    SingleChoiceInput(
        state = state,
        selected = state.choice,
        options = IndividualNumber.values().toList(),
        push = push,
        pushEventBuilder = { W9FormContract.Event.OnIndividualNumberSelected(it) },
        labelBuilder = {
            when (it) {
                // The when has no else branch, so adding an IndividualNumber value fails to
                // compile until it gets a label here.
                IndividualNumber.Ssn -> R.string.w9_number_opt_ssn
                IndividualNumber.EmployerNumber -> R.string.w9_number_opt_employer_id
            }
        },
        label = R.string.w9_number_question,
    )
}
