/*
 * Declares suspend calls to get, add and remove State values, and adding or removing returns a
 * List.
 */
package com.syverix.credentialing.domain.repository

import com.syverix.coredomain.model.common.State

interface UserStatesRepository {
    suspend fun addState(state: State): List<State>
    suspend fun removeState(state: State): List<State>
    suspend fun getStates(): List<State>
}
