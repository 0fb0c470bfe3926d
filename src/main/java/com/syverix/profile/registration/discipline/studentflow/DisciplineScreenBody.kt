/*
 * Renders the body of the student discipline screen by switching on the contract state: a
 * full-screen loader while loading, a retry view on error, and the loaded layout otherwise. It
 * shares two MutableState holders with the toolbar and bottom bar classes. The first is the
 * search-focus flag, which the loaded layout both reads and sets. The second is the bottom bar
 * content, which the loaded layout replaces and DisciplineScreenBottomBar draws.
 */
package com.syverix.profile.registration.discipline.studentflow

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.PaddingValues
import com.syverix.uiToolkit.loading.SkLoadingFullContent
import com.syverix.uiToolkit.message.TryAgainErrorView as SkErrorMessage

internal class DisciplineScreenBody(
    private val state: DisciplineStudentFlowContract.State,
    private val push: (DisciplineStudentFlowContract.Event) -> Unit,
    private val searchDisciplineTextHasFocus: MutableState<Boolean>,
    private val bottomBarContent: MutableState<@Composable () -> Unit>,
) : @Composable (PaddingValues, Composer, Int) -> Unit {

    @Composable
    override fun invoke(
        padding: PaddingValues,
        p2: Composer,
        p3: Int
    ) {
        when (state) {
            is DisciplineStudentFlowContract.State.Loading -> {
                SkLoadingFullContent()
            }

            is DisciplineStudentFlowContract.State.Error -> {
                SkErrorMessage({ push(DisciplineStudentFlowContract.Event.OnInit) })
            }

            is DisciplineStudentFlowContract.State.Loaded -> {
                // The focus flag goes in as screenLayoutIsReady, and the callback writes back into
                // that same flag, so setting it here also makes the toolbar hide itself when it
                // next reads the flag.
                renderLoadedState(
                    //region renderLoadedState parameters
                    state = state,
                    screenLayoutIsReady = searchDisciplineTextHasFocus.value,
                    paddingValues = padding,
                    push = push,
                    screenLayoutReadyStateCallback = { searchDisciplineTextHasFocus.value = it },
                    updateBottomBarContent = { bottomBarContent.value = it }
                    //endregion
                )
            }
        }
    }

}
