/*
 * Builds the shift-highlights chain (Retrofit API, repository, assisted view-model factory)
 * lazily, once per ProviderSingletonComponent. It exposes that chain through two companion maps
 * keyed by the view model's class: one marks the class as assisted, the other hands out the
 * factory held by the singleton's explore bindings.
 */
package com.syverix.provider.di

import com.syverix.explore.data.api.ShiftHighlightsApi
import com.syverix.explore.data.repository.ShiftHighlightsRepository
import com.syverix.explore.ui.highlights.ShiftHighlightsViewModel
import com.syverix.explore.ui.highlights.ShiftHighlightsViewModel_Factory
import com.syverix.explore.ui.highlights.ShiftHighlightsViewModel_Factory_Impl
import javax.inject.Provider

/** The explore pieces in the build (the shift-highlights sheet), held once by [ProviderSingletonComponent]. */
class ExploreBindings(private val app: ProviderSingletonComponent) {

    /**
     * Lazy, so the Retrofit service is created on first access and then reused.
     */
    val shiftHighlightsApi: ShiftHighlightsApi by lazy { app.retrofit.create(ShiftHighlightsApi::class.java) }
    val shiftHighlightsRepository: ShiftHighlightsRepository by lazy {
        ShiftHighlightsRepository(shiftHighlightsApi, app.shiftBindings.shiftMapper)
    }
    val shiftHighlightsViewModelFactory: ShiftHighlightsViewModel.Factory by lazy {
        // The Provider lambdas read the app properties each time get is called, so the view models
        // receive whatever the singleton returns at creation time, not at this lazy's first
        // access.
        ShiftHighlightsViewModel_Factory_Impl(
            ShiftHighlightsViewModel_Factory(Provider { app.accountCache }, Provider { shiftHighlightsRepository }, Provider { app.experimentation })
        )
    }

    companion object {
        /** ShiftHighlightsViewModel is built only through its assisted factory. */
        fun assistedKeys(): Map<Class<*>, Boolean> = mapOf(ShiftHighlightsViewModel::class.java to true)

        /**
         * Reads the factory through component.singletonComponent.explore, so every caller gets
         * that singleton's single lazily built instance.
         */
        fun assistedFactories(component: ProviderViewModelComponent): Map<Class<*>, Any> =
            mapOf(ShiftHighlightsViewModel::class.java to component.singletonComponent.explore.shiftHighlightsViewModelFactory)
    }
}
