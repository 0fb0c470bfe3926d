/*
 * Asks which W9Type applies to the filer, through SingleChoiceInput. All W9Type values become
 * options in enum order, and state.choice is the highlighted one. Selecting an option sends
 * OnTypeSelected with that value to push.
 */
package com.syverix.credentialing.w9.ui.input.singleChoice

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.syverix.credentialing.R
import com.syverix.credentialing.domain.model.w9.W9Type
import com.syverix.credentialing.w9.W9FormContract
import com.syverix.credentialing.w9.testData.typeChoice
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.uiToolkit.theme.PreviewTheme as ShiftKeyComponentDevTheme

@Composable
fun IrsTypeInput(
    state: W9FormContract.State.TypeChoice,
    push: (W9FormContract.Event) -> Unit
) {
    SingleChoiceInput(
        state = state,
        selected = state.choice,
        options = W9Type.values().toList(),
        push = push,
        pushEventBuilder = { W9FormContract.Event.OnTypeSelected(it) },
        labelBuilder = {
            when (it) {
                // Each type maps to its own string resource. With no else branch, a new W9Type
                // must be labelled here before the code compiles.
                W9Type.Individual -> R.string.w9_form_type_opt_individual
                W9Type.SingleMemberLLC -> R.string.w9_form_type_opt_single_llc
                W9Type.Business -> R.string.w9_form_type_opt_business
            }
        },
        label = R.string.w9_form_type_question,
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
@Preview(showBackground = true)
private fun IrsTypeInputPreview() {
    // This is a preview only. It feeds sample state from typeChoice() and a push that drops every
    // event, so the shown state stays the sample. The annotation keeps the preview out of the
    // Jacoco coverage report.
    ShiftKeyComponentDevTheme {
        IrsTypeInput(
            state = typeChoice(),
            push = {}
        )
    }
}
