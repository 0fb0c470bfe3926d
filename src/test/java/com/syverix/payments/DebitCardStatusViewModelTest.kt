/*
 * Unit-tests what DebitCardStatusViewModel does with its action button for two review statuses. It
 * uses a repository that returns a fixed status with debitCardFormTestData() and counts card
 * selections. Immediate gives Dispatchers.Unconfined for io, main and default, so the coroutines
 * started by the view model run on the test thread until they first suspend. That lets the
 * assertions placed right after push() see the result, and runBlocking then reads the first effect
 * emitted.
 */
package com.syverix.payments

import com.syverix.foundation.coroutines.DispatcherProvider
import com.syverix.payments.debitcard.status.DebitCardStatusContract
import com.syverix.payments.debitcard.status.DebitCardStatusFragmentArgs
import com.syverix.payments.debitcard.status.DebitCardStatusViewModel
import com.syverix.payments.debitcard.status.model.DebitCardStatusUiModel
import com.syverix.payments.domain.model.BranchPaymentMethod.DebitCard.Status
import com.syverix.payments.domain.model.DebitCardReview
import com.syverix.payments.domain.model.testdata.debitCardFormTestData
import com.syverix.payments.domain.repository.PaymentMethodRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DebitCardStatusViewModelTest {

    /**
     * getDebitCardReview ignores the card id and always returns the constructor's status; with
     * selectFails set, selectCard throws.
     */
    private class FakeRepository(private val status: Status, private val selectFails: Boolean = false) : PaymentMethodRepository {
        var cardSelections = 0
        override suspend fun selectDirectDeposit() = Unit
        override suspend fun selectWallet() = Unit
        override suspend fun selectCard() {
            // The count goes up before the throw, so a failed selection still counts as one
            // attempt.
            cardSelections++
            if (selectFails) throw IllegalStateException("offline")
        }
        override suspend fun getDebitCardReview(cardId: String) = DebitCardReview(status, debitCardFormTestData())
    }

    private object Immediate : DispatcherProvider {
        override fun io(): CoroutineDispatcher = Dispatchers.Unconfined
        override fun main(): CoroutineDispatcher = Dispatchers.Unconfined
        override fun default(): CoroutineDispatcher = Dispatchers.Unconfined
    }

    @Test
    fun aCardThatNeedsAttentionGoesBackToItsFormWithoutBecomingThePaymentMethod() {
        val repository = FakeRepository(Status.ACTION_REQUIRED)
        val vm = DebitCardStatusViewModel(DebitCardStatusFragmentArgs("card-1"), Immediate, repository)
        // The initial review load has already run by the time the constructor returns, because the
        // dispatchers are unconfined.
        assertEquals(DebitCardStatusUiModel.ACTION_REQUIRED, vm.currentState.uiModel)

        vm.push(DebitCardStatusContract.Event.OnActionButtonClicked)

        assertEquals(DebitCardStatusContract.Effect.EditCardDetails(debitCardFormTestData()), runBlocking { vm.effects.first() })
        // A card that needs action goes back to its form, and selectCard is never called.
        assertEquals(0, repository.cardSelections)
    }

    @Test
    fun aFailedSelectionShowsAnErrorAndKeepsTheConfirmedCard() {
        val repository = FakeRepository(Status.SUCCESS, selectFails = true)
        val vm = DebitCardStatusViewModel(DebitCardStatusFragmentArgs("card-1"), Immediate, repository)

        vm.push(DebitCardStatusContract.Event.OnActionButtonClicked)

        assertEquals(DebitCardStatusContract.Effect.DisplayError, runBlocking { vm.effects.first() })
        assertEquals(1, repository.cardSelections)
        // The status loaded from the review is still SUCCESS after the selection threw.
        assertEquals(Status.SUCCESS, vm.currentState.status)
    }
}
