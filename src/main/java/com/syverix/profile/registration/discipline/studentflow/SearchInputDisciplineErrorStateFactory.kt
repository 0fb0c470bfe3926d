/*
 * Each invoke creates a new Compose MutableState<Boolean> that starts at false, so callers never
 * share one.
 */
package com.syverix.profile.registration.discipline.studentflow

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object SearchInputDisciplineErrorStateFactory : () -> MutableState<Boolean> {

    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
