/*
 * Drives the debit-card status screen as a reducer: events arrive through push or sendEvent,
 * reduce returns the next State, and one-off results leave as effects. A load starts at
 * construction, on reload and on a timed-out review's button; selecting the card starts on a
 * confirmed review's button. Both run on the io dispatcher and report back as internal events, so
 * their outcomes reach the state through reduce.
 */
package com.syverix.payments.debitcard.status

import com.syverix.coreui.common.MviEffectViewModel
import com.syverix.coreui.vm.ViewModelAssistedFactory
import com.syverix.coreui.vm.launch
import com.syverix.foundation.coroutines.DispatcherProvider
import com.syverix.payments.debitcard.status.DebitCardStatusContract.Effect
import com.syverix.payments.debitcard.status.DebitCardStatusContract.Event
import com.syverix.payments.debitcard.status.DebitCardStatusContract.State
import com.syverix.payments.debitcard.status.model.DebitCardStatusUiModel
import com.syverix.payments.domain.model.BranchPaymentMethod.DebitCard.Status
import com.syverix.payments.domain.model.DebitCardReview
import com.syverix.payments.domain.repository.PaymentMethodRepository
import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber

/**
 * Shows where the review of the card [DebitCardStatusFragmentArgs.debitCardId] stands. Its button:
 * a confirmed card becomes the payment method, a card that needs attention goes back to its form,
 * a review that timed out is checked again.
 */
class DebitCardStatusViewModel(
    private val args: DebitCardStatusFragmentArgs,
    private val dispatcherProvider: DispatcherProvider,
    private val paymentMethodRepository: PaymentMethodRepository,
) : MviEffectViewModel<State, Event, Effect>(
    initialState = State(Status.IN_REVIEW, DebitCardStatusUiModel.REVIEW, null, hasError = false),
    dispatcherProvider.main(),
    dispatcherProvider.io(),
) {

    interface Factory : ViewModelAssistedFactory<DebitCardStatusViewModel, DebitCardStatusFragmentArgs>

    /**
     * Results of the background work, fed back through sendEvent so that reduce handles them like
     * user events.
     */
    sealed class InternalEvent : Event.Internal() {
        data class OnReviewLoaded(val review: DebitCardReview) : InternalEvent()
        data object OnReviewLoadError : InternalEvent()
        data object OnCardSelected : InternalEvent()
        data object OnCardSelectError : InternalEvent()
    }

    init {
        loadReview()
    }

    override fun reduce(state: State, event: Event): State = when (event) {
        Event.OnReload -> {
            loadReview()
            // hasError clears before the new load finishes; a new failure sets it again.
            state.copy(hasError = false)
        }
        // What the button does follows the loaded status; while IN_REVIEW, whose UI model has no
        // button text, a click changes nothing.
        Event.OnActionButtonClicked -> when (state.status) {
            Status.SUCCESS -> state.also { selectCard() }
            // it is the current state, so the form sent back is the one from the last loaded
            // review, or null before any load succeeded.
            Status.ACTION_REQUIRED -> state.also { sendEffect(Effect.EditCardDetails(it.debitCardForm)) }
            Status.TIMEOUT -> state.also { loadReview() }
            Status.IN_REVIEW -> state
        }
        is InternalEvent.OnReviewLoaded -> State(
            status = event.review.status,
            uiModel = event.review.status.toUiModel(),
            debitCardForm = event.review.debitCardForm,
            hasError = false,
        )
        // The last shown status stays; only the error flag is set.
        InternalEvent.OnReviewLoadError -> state.copy(hasError = true)
        InternalEvent.OnCardSelected -> state.also { sendEffect(Effect.Close) }
        InternalEvent.OnCardSelectError -> state.also { sendEffect(Effect.DisplayError) }
        else -> state
    }

    private fun loadReview() {
        // Any exception, including the IllegalStateException PaymentMethodRepositoryImpl throws
        // for an unknown status, lands here and becomes OnReviewLoadError.
        launch(dispatcherProvider.io() + CoroutineExceptionHandler { _, error ->
            Timber.w(error, "Debit card review could not be read")
            sendEvent(InternalEvent.OnReviewLoadError)
        }) {
            sendEvent(InternalEvent.OnReviewLoaded(paymentMethodRepository.getDebitCardReview(args.debitCardId)))
        }
    }

    private fun selectCard() {
        launch(dispatcherProvider.io() + CoroutineExceptionHandler { _, error ->
            Timber.w(error, "Debit card could not be made the payment method")
            sendEvent(InternalEvent.OnCardSelectError)
        }) {
            // Close is sent only after selectCard returns; a failure skips it and shows an error
            // instead.
            paymentMethodRepository.selectCard()
            sendEvent(InternalEvent.OnCardSelected)
        }
    }

    /**
     * IN_REVIEW maps to REVIEW, the one entry without button text.
     */
    private fun Status.toUiModel(): DebitCardStatusUiModel = when (this) {
        Status.IN_REVIEW -> DebitCardStatusUiModel.REVIEW
        Status.SUCCESS -> DebitCardStatusUiModel.SUCCESS
        Status.ACTION_REQUIRED -> DebitCardStatusUiModel.ACTION_REQUIRED
        Status.TIMEOUT -> DebitCardStatusUiModel.TIMEOUT
    }
}
