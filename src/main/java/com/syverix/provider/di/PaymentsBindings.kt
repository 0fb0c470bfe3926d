/*
 * Builds the debit-card status screen's dependencies on first use: a payment-method repository
 * over a Retrofit-made API, the account repository and the shell's refresher, and an assisted
 * factory over that repository. The companion's maps are keyed by view model class and let a
 * view-model component find that factory through its singleton component's payments bindings.
 */
package com.syverix.provider.di

import com.syverix.payments.data.api.PaymentMethodApi
import com.syverix.payments.data.repository.PaymentMethodRepositoryImpl
import com.syverix.payments.debitcard.status.DebitCardStatusViewModel
import com.syverix.payments.debitcard.status.DebitCardStatusViewModel_Factory
import com.syverix.payments.debitcard.status.DebitCardStatusViewModel_Factory_Impl
import com.syverix.payments.domain.repository.PaymentMethodRepository
import javax.inject.Provider

/** The Branch payment-method screens' bindings (debit card status), held once by [ProviderSingletonComponent]. */
class PaymentsBindings(private val app: ProviderSingletonComponent) {

    val paymentMethodRepository: PaymentMethodRepository by lazy {
        PaymentMethodRepositoryImpl(app.retrofit.create(PaymentMethodApi::class.java), app.accountRepository, app.shell.accountRefresher)
    }

    val debitCardStatusViewModelFactory: DebitCardStatusViewModel.Factory by lazy {
        // The Provider lambdas read the dispatcher and the repository only when the generated
        // factory asks for them, so building this factory creates neither.
        DebitCardStatusViewModel_Factory_Impl.create(
            DebitCardStatusViewModel_Factory(Provider { app.dispatcherProvider }, Provider { paymentMethodRepository })
        )
    }

    companion object {
        fun assistedKeys(): Map<Class<*>, Boolean> = mapOf(DebitCardStatusViewModel::class.java to true)

        fun assistedFactories(component: ProviderViewModelComponent): Map<Class<*>, Any> =
            mapOf(DebitCardStatusViewModel::class.java to component.singletonComponent.payments.debitCardStatusViewModelFactory)
    }
}
