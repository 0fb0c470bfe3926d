/*
 * Renders the next-button area of the student discipline flow: a spacer, then a progress button
 * and a trailing spacer unless the search field has focus. Clicks go to a NextButtonClickHandler
 * built from the keyboard controller, both field-validity flags, the event sink and the shared
 * composition state. The loading and enabled flags pass straight through from the loaded state and
 * the constructor.
 */
package com.syverix.profile.registration.discipline.studentflow

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.syverix.uiToolkit.button.ProgressButtonNext
import com.syverix.uiToolkit.modifier.defaultPadding as defaultHorizontalPadding
import com.syverix.uiToolkit.spacer.VerticalSpacer

internal class NextButtonContent(
    private val searchDisciplineTextHasFocus: Boolean,
    private val state: DisciplineStudentFlowContract.State.Loaded,
    private val isNextButtonEnabled: Boolean,
    private val keyboardController: SoftwareKeyboardController?,
    private val selectedDisciplineFlowFieldsAreValid: Boolean,
    private val notListedFlowFieldsAreValid: Boolean,
    private val push: (DisciplineStudentFlowContract.Event) -> Unit,
    private val compositionState: MutableState<CompositionState>
) {

    @Composable
    operator fun invoke() {
        Column {
            VerticalSpacer()
            // The next button is hidden while the discipline search field has focus
            if (!searchDisciplineTextHasFocus) {
                ProgressButtonNext(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = defaultHorizontalPadding()),
                    isLoading = state.isLoading,
                    enabled = isNextButtonEnabled,
                    onClick = remember(
                        keyboardController,
                        selectedDisciplineFlowFieldsAreValid,
                        notListedFlowFieldsAreValid,
                        push
                    ) {
                        NextButtonClickHandler(
                            keyboardController,
                            selectedDisciplineFlowFieldsAreValid,
                            notListedFlowFieldsAreValid,
                            push,
                            compositionState
                        )
                    }
                )
                // This trailing spacer sits inside the focus check, so it disappears together with
                // the button.
                VerticalSpacer()
            }
        }
    }
}
