/*
 * Supplies the earnings and schedule view models as ViewModelBindings entries. Each builder reads
 * the singleton component's shiftBindings, so the repositories and use cases it passes in are the
 * shared lazy instances held there, while the view model itself is new on every call.
 */
package com.syverix.provider.di

import com.syverix.earnings.EarningsShiftsViewModel
import com.syverix.earnings.EarningsShiftsViewModel_Factory
import com.syverix.earnings.EarningsShiftsViewModel_HiltModules_KeyModule_ProvideFactory
import com.syverix.earnings.EarningsTabScrollViewModel
import com.syverix.earnings.EarningsTabScrollViewModel_Factory
import com.syverix.earnings.EarningsTabScrollViewModel_HiltModules_KeyModule_ProvideFactory
import com.syverix.earnings.EarningsTabScrollViewModel_MembersInjector
import com.syverix.earnings.EarningsViewModel
import com.syverix.earnings.EarningsViewModel_Factory
import com.syverix.earnings.EarningsViewModel_HiltModules_KeyModule_ProvideFactory
import com.syverix.foundation.time.SystemCurrentDateTimeProvider
import com.syverix.schedule.ui.ScheduleViewModel

/** The view models of the shift screens, as [ViewModelBindings.Entry]s. */
internal object ShiftViewModelBindings {

    /**
     * The list is built once, when the object initializes; its builder lambdas do not run until
     * they are invoked.
     */
    val entries: List<ViewModelBindings.Entry> = listOf(
        ViewModelBindings.Entry(
            EarningsViewModel::class.java,
            { EarningsViewModel_HiltModules_KeyModule_ProvideFactory.provide() },
            { c ->
                val s = c.singletonComponent.shiftBindings
                // The account repository comes from the singleton component itself rather than
                // from shiftBindings.
                EarningsViewModel_Factory.newInstance(c.singletonComponent.accountRepository, s.earningsRepository, s.earningsConsolidator)
            }
        ),
        ViewModelBindings.Entry(
            EarningsTabScrollViewModel::class.java,
            { EarningsTabScrollViewModel_HiltModules_KeyModule_ProvideFactory.provide() },
            { c ->
                EarningsTabScrollViewModel_Factory.newInstance().also {
                    // The view model is created with no arguments, and analyticsManager is then
                    // set on it inside also before the builder returns it, so this builder never
                    // hands it out without that field.
                    EarningsTabScrollViewModel_MembersInjector.injectAnalyticsManager(it, c.singletonComponent.shiftBindings.analyticsManager)
                }
            }
        ),
        ViewModelBindings.Entry(
            EarningsShiftsViewModel::class.java,
            { EarningsShiftsViewModel_HiltModules_KeyModule_ProvideFactory.provide() },
            { c ->
                val s = c.singletonComponent.shiftBindings
                // The five arguments are matched by position and all come from shiftBindings, so
                // the same earningsRepository also backs EarningsViewModel.
                EarningsShiftsViewModel_Factory.newInstance(
                    s.earningsRepository, s.getFeesAndDeductionsInfoUseCase, s.dispatcherProvider, s.toastBroadcastSource, s.analyticsManager
                )
            }
        ),
        // ScheduleViewModel has no generated files in the tree: it is keyed and built here.
        ViewModelBindings.Entry(
            ScheduleViewModel::class.java,
            { true },
            { c ->
                ScheduleViewModel(c.singletonComponent.shiftBindings.scheduleRepository, c.singletonComponent.accountRepository, SystemCurrentDateTimeProvider(), c.singletonComponent.localEventBroadcastSource)
            }
        ),
    )
}
