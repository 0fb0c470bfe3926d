/*
 * Drives CreateAccountViewModel through a real CreateAccountUseCase whose account repository
 * always throws, to see where a ValidationException's messages land. viewModel() seeds a
 * PreAccountDataCache with a discipline and zip code, stubs the other use cases as no-ops and runs
 * every dispatcher unconfined. Each test then pushes a sign-up event, idles the main looper, and
 * reads currentState and the number of showError emissions.
 */
package com.syverix.profile.registration.createaccount

import android.os.Looper
import com.syverix.analytics.AnalyticsManager
import com.syverix.coredomain.exceptions.ValidationException
import com.syverix.coredomain.model.common.Specialty
import com.syverix.coredomain.model.common.State
import com.syverix.coredomain.model.profile.Account
import com.syverix.coredomain.repository.AccountRepository
import com.syverix.coredomain.usecase.credentials.RefreshCredentialsSectionsUseCase
import com.syverix.coredomain.usecase.credentials.SaveUserSpecialtyUseCase
import com.syverix.coredomain.usecase.userstates.RefreshUserStatesUseCase
import com.syverix.experimentation.domain.ExperimentationStub
import com.syverix.foundation.coroutines.DispatcherProvider
import com.syverix.foundation.types.Secret
import com.syverix.profile.domain.usecase.CreateAccountUseCase
import com.syverix.profile.domain.usecase.discipline.GetPreAccountDataUseCase
import com.syverix.profile.domain.usecase.discipline.SavePreAccountDataUseCase
import com.syverix.profile.domain.usecase.discipline.cache.PreAccountDataCache
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** How a failed sign-up is shown: per-field backend messages, or a general error. */
@RunWith(RobolectricTestRunner::class)
class CreateAccountViewModelTest {

    /**
     * Unconfined starts each coroutine on the calling thread, so work the view model launches
     * begins inside push rather than on a pool.
     */
    private object Immediate : DispatcherProvider {
        override fun io(): CoroutineDispatcher = Dispatchers.Unconfined
        override fun main(): CoroutineDispatcher = Dispatchers.Unconfined
        override fun default(): CoroutineDispatcher = Dispatchers.Unconfined
    }

    /**
     * Fails every six-argument createAccount with the given exception and counts the tries. The
     * four-argument overload throws UnsupportedOperationException, so an attempt count of 1 shows
     * the view model took the path with discipline and zip code.
     */
    private class FailingAccounts(private val failure: Exception) : AccountRepository {
        var attempts = 0
        override suspend fun getAccount(): Account = error("not signed in")
        override suspend fun createAccount(
            firstName: String, lastName: String, email: String, password: Secret, disciplineId: Long, zipCode: String,
        ): Account {
            attempts++
            throw failure
        }
        override suspend fun createAccount(firstName: String, lastName: String, email: String, password: Secret): Account =
            throw UnsupportedOperationException()
    }

    private fun viewModel(accounts: AccountRepository): CreateAccountViewModel {
        val cache = PreAccountDataCache()
        // Seeds the cache that GetPreAccountDataUseCase reads, so sign-up has discipline 1 and a
        // zip code to send.
        runBlocking { SavePreAccountDataUseCase(cache)(disciplineId = 1, zipCode = "10001") }
        val useCase = CreateAccountUseCase(
            accounts,
            object : SaveUserSpecialtyUseCase {
                // Evaluates the supplier and returns its specialty; nothing is stored.
                override suspend fun saveUserSpecialty(userSpecialty: suspend () -> Specialty) = userSpecialty()
            },
            object : RefreshCredentialsSectionsUseCase {
                override suspend fun refreshCredentialsSections() = Unit
            },
            object : RefreshUserStatesUseCase {
                override suspend fun refreshUserStates(): List<State> = emptyList()
            },
        )
        return CreateAccountViewModel(GetPreAccountDataUseCase(cache), useCase, Immediate, AnalyticsManager(emptyList(), ExperimentationStub()))
    }

    private val signUp = CreateAccountContract.Event.OnSignUp("Ana", "Diaz", "ana@example.com", Secret("Tr0ub4dor&3"))

    @Test
    fun fieldErrorsFromTheBackendGoUnderTheirFieldsAndClearOneByOne() {
        val accounts = FailingAccounts(
            ValidationException(fields = listOf(
                ValidationException.Field("email", listOf("This email is already registered.")),
                ValidationException.Field("password", listOf("Too common.", "Too short.")),
            ))
        )
        val vm = viewModel(accounts)
        var generalErrors = 0
        vm.showError.observeForever { generalErrors++ }

        vm.push(signUp)
        // Runs what the failed request posted to the main looper before any state is read.
        shadowOf(Looper.getMainLooper()).idle()

        val state = vm.currentState
        assertEquals(1, accounts.attempts)
        assertFalse(state.requestInProgress)
        assertEquals("This email is already registered.", state.emailBackendError)
        // Two messages for one field are joined with a newline into one string.
        assertEquals("Too common.\nToo short.", state.passwordBackendError)
        assertNull(state.firstNameBackendError)
        // Field errors take the place of the general error, so showError never fired.
        assertEquals(0, generalErrors)

        // This is checked without idling, so the clear event changes state at once. It removes
        // only the email error.
        vm.push(CreateAccountContract.Event.ClearEmailBackendError)
        assertNull(vm.currentState.emailBackendError)
        assertEquals("Too common.\nToo short.", vm.currentState.passwordBackendError)
    }

    @Test
    fun errorsForNoFieldOfTheFormShowTheGeneralError() {
        // "phone" matches no field of the form, so the failure falls back to the general error and
        // no field gets a message.
        val vm = viewModel(FailingAccounts(ValidationException(fields = listOf(ValidationException.Field("phone", listOf("Bad."))))))
        var generalErrors = 0
        vm.showError.observeForever { generalErrors++ }

        vm.push(signUp)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, generalErrors)
        assertFalse(vm.currentState.requestInProgress)
        assertNull(vm.currentState.emailBackendError)
    }
}
