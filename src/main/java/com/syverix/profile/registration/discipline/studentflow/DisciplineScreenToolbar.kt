/*
 * Draws a flat toolbar in the primary colour with a back icon that calls onBack. It shows only
 * while the discipline search field is unfocused and the state is not Loading; otherwise it draws
 * nothing.
 */
package com.syverix.profile.registration.discipline.studentflow

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.syverix.uiToolkit.toolbar.Toolbar
import com.syverix.uiToolkit.toolbar.ToolbarBackNavigationIcon
import androidx.compose.ui.unit.Dp
import androidx.compose.material.MaterialTheme

internal class DisciplineScreenToolbar(
    private val state: DisciplineStudentFlowContract.State,
    private val searchDisciplineTextHasFocus: MutableState<Boolean>,
    private val onBack: () -> Unit,
) : @Composable (Composer, Int) -> Unit {

    @Composable
    override fun invoke(
        p1: Composer,
        p2: Int
    ) {
        // The focus flag is a MutableState read during composition, so when the body sets it, this
        // toolbar recomposes and disappears.
        if (
            (!searchDisciplineTextHasFocus.value) &&
            (state != DisciplineStudentFlowContract.State.Loading)
        ) {
            Toolbar(
                backgroundColor = MaterialTheme.colors.primary,
                elevation = Dp(0f),
                startNavigationIcon = {
                    ToolbarBackNavigationIcon(onClick = onBack)
                },
            )
        }
    }

}
