/*
 * Each call of invoke returns a new default CompositionState, usable as a plain factory.
 */
package com.syverix.profile.registration.discipline.studentflow

internal object CompositionStateFactory : () -> CompositionState {

    override fun invoke(): CompositionState = CompositionState()
}
