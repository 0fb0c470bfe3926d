/*
 * Lists, adds and removes the user's states through the credentials API and maps each response to
 * domain states. The add and remove operations map the returned list, refresh the account and then
 * return that list. Any response other than success becomes an exception. getStates has no error
 * branch and passes the response straight to the mapper.
 */
package com.syverix.credentialing.data.repository

import com.syverix.coredata.model.common.mapper.StateMapper
import com.syverix.coredata.repository.account.AccountRefresher
import com.syverix.coredata.toException
import com.syverix.coredomain.model.common.State
import com.syverix.credentialing.data.api.CoreCredentialsApi
import com.syverix.credentialing.data.model.userstates.UpdateStateRequestDto
import com.syverix.credentialing.domain.exceptions.DeleteShiftBeforePerformingActionException
import com.syverix.credentialing.domain.repository.UserStatesRepository
import com.syverix.networking.common.NetworkResponse

internal class UserStatesRepositoryImpl(
    private val coreCredentialsApi: CoreCredentialsApi,
    private val accountRefresher: AccountRefresher,
    private val stateMapper: StateMapper
) : UserStatesRepository {

    override suspend fun getStates(): List<State> {
        val response = coreCredentialsApi.getStates()
        return stateMapper.toStates(response)
    }

    override suspend fun removeState(state: State): List<State> {
        when (val networkResponse = coreCredentialsApi.deleteState(state.id.toInt())) {
            is NetworkResponse.Success -> {
                val states = stateMapper.toStates(networkResponse.data)
                // Mapping happens before the refresh, so if the refresh throws, the server-side
                // delete has already happened but no list is returned.
                refreshAccount()
                return states
            }

            is NetworkResponse.ApiError -> {
                // A 409 status throws the DeleteShiftBeforePerformingActionException object. Any
                // other API error or non-success response goes through toException.
                if (networkResponse.errorData.statusCode == DELETE_SHIFT_ERROR_CODE)
                    throw DeleteShiftBeforePerformingActionException
                throw networkResponse.toException()
            }

            else -> throw networkResponse.toException()
        }
    }

    override suspend fun addState(state: State): List<State> {
        val updateStateRequestDto = UpdateStateRequestDto(state.id.toInt())
        // Unlike removeState, every failure here goes through toException, including a 409.
        when(val networkResponse = coreCredentialsApi.addState(updateStateRequestDto)) {
            is NetworkResponse.Success -> {
                val states = stateMapper.toStates(networkResponse.data)
                refreshAccount()
                return states
            }
            else -> throw networkResponse.toException()
        }
    }

    suspend fun refreshAccount() {
        accountRefresher.refreshAccount()
    }

    companion object {
        /**
         * This HTTP status on a delete is read as shifts blocking the state's removal.
         */
        private const val DELETE_SHIFT_ERROR_CODE = 409
    }
}
