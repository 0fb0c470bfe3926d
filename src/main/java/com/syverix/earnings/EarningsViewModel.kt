/*
 * Holds the user's account and a sorted, consolidated list of earning years for the screen, and
 * exposes the list through LiveData. fetchEarnings loads the account. Only for a ProviderAccount
 * with no earnings yet does it fetch the earning years, sort them, consolidate them off the main
 * thread and post the result. getYearItems converts the posted years into year items once and
 * caches them until clear resets the account, the cache and the LiveData together.
 */
package com.syverix.earnings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syverix.coredomain.model.profile.Account
import com.syverix.coredomain.model.profile.OnboardingAccount
import com.syverix.coredomain.model.profile.ProviderAccount
import com.syverix.coredomain.repository.AccountRepository
import com.syverix.earnings.domain.model.EarningYear
import com.syverix.earnings.domain.model.withMonths
import com.syverix.earnings.domain.repository.EarningsRepository
import com.syverix.earnings.items.WeekItem
import com.syverix.earnings.items.YearItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class EarningsViewModel(
    private val accountRepository: AccountRepository,
    private val earningsRepository: EarningsRepository,
    private val earningsConsolidator: EarningsConsolidator
) : ViewModel() {

    private var account: Account? = null
    private var yearItems: List<YearItem>? = null
    private val _earningsObservable = MutableLiveData<List<EarningYear>?>()

    fun hasEarningsData(): Boolean =
        _earningsObservable.value.orEmpty().isNotEmpty()

    fun isProviderOrOnboardingAccount(): Boolean =
        account is ProviderAccount || account is OnboardingAccount

    /**
     * Null means nothing has been posted yet or clear ran; an empty posted list still counts as
     * loaded.
     */
    fun hasLoadedEarnings(): Boolean =
        _earningsObservable.value != null

    // Only provider accounts without earnings loaded yet need a fetch
    private fun needsEarningsFetch(): Boolean =
        account is ProviderAccount && !hasEarningsData()

    /**
     * Months inside each year are put in descending order first, then the years themselves; for
     * example, years 1 and 3 come out as 3 then 1.
     */
    fun sortEarningsData(years: List<EarningYear>): List<EarningYear> =
        years
            .map { year ->
                year.withMonths(year.months.sortedByDescending { it.month })
            }
            .sortedByDescending { it.year }

    fun clear() {
        account = null
        yearItems = null
        _earningsObservable.value = null
    }

    fun fetchEarnings() = viewModelScope.launch {
        try {
            account = accountRepository.getAccount()
            // Returns early for other account types or when data is already present, so a repeated
            // call skips the repository fetch.
            if (!needsEarningsFetch()) {
                return@launch
            }

            val earningsData = earningsRepository.getEarningYears()
            // postValue is needed because this block runs on the Default dispatcher rather than
            // the main thread.
            withContext(Dispatchers.Default) {
                val sortedEarnings = sortEarningsData(earningsData)
                val consolidatedEarnings = earningsConsolidator.consolidate(sortedEarnings)
                _earningsObservable.postValue(consolidatedEarnings)
            }
        } catch (e: Exception) {
            Timber.w(e, "Failed to fetch earnings summary")
        }
    }

    val earnings: LiveData<List<EarningYear>?>
        get() {
            return _earningsObservable
        }

    fun findWeekItem(monthNames: List<String>, weekOf: String): WeekItem? {
        // Returns the first week whose weekOf matches, in year then month order; null months or
        // weeks lists are skipped.
        getYearItems(monthNames).forEach { yearItem ->
            yearItem.months?.forEach { month ->
                month.weeks?.find { week -> week.weekOf == weekOf }?.let { week ->
                    return week
                }
            }
        }
        return null
    }

    fun getYearItems(monthNames: List<String>): List<YearItem> {
        // If earnings have not been posted yet, yearItems stays null and a later call retries.
        // Once the cache is built, monthNames passed in later calls have no effect.
        if (yearItems == null) {
            yearItems = _earningsObservable.value?.toYearItems(monthNames)
            earningsConsolidator.record(yearItems)
        }
        return yearItems ?: listOf()
    }
}
