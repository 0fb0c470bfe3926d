/*
 * Carries out payment-method work against PaymentMethodApi, each call for the account that
 * AccountRepository returns at that moment. Selecting a kind sends its type string, and only once
 * that call returns is the account refreshed through AccountRefresher, so readers of the account
 * see the new method. Reading a card review fetches the card and maps the DTO into the domain
 * DebitCardReview.
 */
package com.syverix.payments.data.repository

import com.syverix.coredata.getOrThrow
import com.syverix.coredata.repository.account.AccountRefresher
import com.syverix.coredomain.repository.AccountRepository
import com.syverix.payments.data.api.PaymentMethodApi
import com.syverix.payments.data.api.SelectPaymentMethodRequestDto
import com.syverix.payments.domain.repository.PaymentMethodRepository
import com.syverix.coredomain.model.common.State
import com.syverix.payments.data.model.DebitCardDto
import com.syverix.payments.domain.model.Address
import com.syverix.payments.domain.model.BranchPaymentMethod
import com.syverix.payments.domain.model.DebitCardForm
import com.syverix.payments.domain.model.DebitCardReview

/** Selects on the backend, then reloads the account so its payment method shows the choice. */
class PaymentMethodRepositoryImpl(
    private val paymentMethodApi: PaymentMethodApi,
    private val accountRepository: AccountRepository,
    private val accountRefresher: AccountRefresher,
) : PaymentMethodRepository {

    override suspend fun selectDirectDeposit() = select("direct_deposit")

    override suspend fun selectCard() = select("card")

    override suspend fun selectWallet() = select("wallet")

    /**
     * The account is read first to get the user id for the path; an unknown status in the reply
     * ends in an exception for the caller.
     */
    override suspend fun getDebitCardReview(cardId: String): DebitCardReview =
        paymentMethodApi.getDebitCard(accountRepository.getAccount().id, cardId).getOrThrow().debitCard.toReview()

    /**
     * Null name, digits and address parts become empty strings, secondaryAddress stays null, and
     * the state's id is turned into text with toString.
     */
    private fun DebitCardDto.toReview(): DebitCardReview {
        val address = billingAddress
        // Status strings map one-to-one; anything else, null included, throws
        // IllegalStateException, e.g. "pending" or a reply with no status.
        return DebitCardReview(
            status = when (status) {
                "success" -> BranchPaymentMethod.DebitCard.Status.SUCCESS
                "action_required" -> BranchPaymentMethod.DebitCard.Status.ACTION_REQUIRED
                "timeout" -> BranchPaymentMethod.DebitCard.Status.TIMEOUT
                "in_review" -> BranchPaymentMethod.DebitCard.Status.IN_REVIEW
                else -> throw IllegalStateException("Unknown debit card status $status")
            },
            debitCardForm = DebitCardForm(
                nameOnCard = nameOnCard.orEmpty(),
                lastFourDigits = lastFourDigits.orEmpty(),
                billingAddress = Address(
                    primaryAddress = address?.primaryAddress.orEmpty(),
                    secondaryAddress = address?.secondaryAddress,
                    city = address?.city.orEmpty(),
                    state = address?.state?.let { State(it.id.toString(), it.code.orEmpty(), it.isActive, it.name.orEmpty()) },
                    zipCode = address?.zipCode.orEmpty(),
                ),
            ),
        )
    }

    /**
     * Shared by the three select functions, which differ only in the type string.
     */
    private suspend fun select(type: String) {
        paymentMethodApi.selectPaymentMethod(accountRepository.getAccount().id, SelectPaymentMethodRequestDto(type)).getOrThrow()
        accountRefresher.refreshAccount()
    }
}
