/*
 * Draws whichever composable lambda the shared bottom bar state currently holds; the loaded body
 * replaces that lambda, and reading the state here recomposes the bar.
 */
package com.syverix.profile.registration.discipline.studentflow

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

internal class DisciplineScreenBottomBar(
    private val bottomBarContent: MutableState<@Composable () -> Unit>,
) : @Composable (Composer, Int) -> Unit {

    @Composable
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        bottomBarContent.value.invoke()
    }

}
