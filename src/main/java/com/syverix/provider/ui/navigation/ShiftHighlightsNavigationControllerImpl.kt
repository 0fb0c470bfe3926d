/*
 * Sends the user to the shift highlights screen, either directly or from a shared link whose
 * filters become a shift search request. openShiftHighlightsUri checks the launch state, reads the
 * cached account and hands the parsed link to toSharedShiftHighlightsDirection. That method pulls
 * the title, subtitle and filter values out of the link's fragment and its own query. The
 * companion's key names and getQueryKeys serve both list readers, which accept each list key with
 * or without a "[]" suffix. All navigation goes through one NavController found lazily from the
 * activity.
 */
package com.syverix.provider.ui.navigation

import android.app.Activity
import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.syverix.coredata.repository.account.AccountCache
import com.syverix.coredomain.model.profile.ProviderAccount
import com.syverix.coredomain.model.shift.ShiftFilters
import com.syverix.coredomain.model.shift.ShiftsSearchRequest
import com.syverix.coreui.app.AppLaunchStateRepository
import com.syverix.coreui.common.LaunchState
import com.syverix.coreui.navigation.createSlideUpNavOptions
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.navigation.experience.ShiftHighlightsNavigationController
import com.syverix.navigation.navcontroller.findNavController
import com.syverix.provider.NavGraphDirections
import timber.log.Timber

@ExcludeFromJacocoGeneratedReport
class ShiftHighlightsNavigationControllerImpl(
    private val activity: Activity,
    private val appLaunchStateRepository: AppLaunchStateRepository,
    private val accountCache: AccountCache
) : ShiftHighlightsNavigationController {

    /**
     * Resolved on first use, so the activity must already hold its navigation host when either
     * open method first runs.
     */
    val navController: NavController by lazy { activity.findNavController() }

    override fun openShiftHighlights() {
        navController.navigate(
            directions = NavGraphDirections.actionShiftHighlights()
        )
    }

    /**
     * Returns false without navigating when the launch sequence isn't complete or the link is
     * null. Otherwise it always navigates and returns whether an account was cached.
     */
    override fun openShiftHighlightsUri(shiftHighlightsUri: String?): Boolean {
        // Reading the lazy property here looks up the NavController before the checks below, even
        // on the paths that return false.
        val navController = navController
        if (appLaunchStateRepository.launchState !is LaunchState.LaunchSequenceCompleted) return false
        val shiftHighlightsUri = shiftHighlightsUri?.let { Uri.parse(it) } ?: return false
        Timber.d("Navigating to shift highlights $shiftHighlightsUri.")
        val currentUser = accountCache.account
        // Null when no account is cached, otherwise true only for a ProviderAccount. This
        // three-way value is passed on as the request's isVms.
        val isProviderAccount = currentUser?.let { it is ProviderAccount }
        navController.navigate(
            directions = shiftHighlightsUri.toSharedShiftHighlightsDirection(isProviderAccount),
            navOptions = createSlideUpNavOptions()
        )
        // A cached account of any kind gives true. A missing one gives false even though
        // navigation has already happened.
        return isProviderAccount != null
    }

    companion object {
        private const val titleParam = "title"
        private const val subTitleParam = "subtitle"
        private const val eligibleParam = "eligible"
        private const val facilityIdsParam = "facility_ids"
        private const val minRateParam = "min_rate"
        private const val maxRateParam = "max_rate"
        private const val minDurationParam = "min_duration"
        private const val maxDurationParam = "max_duration"

        /**
         * These keys may repeat in a link, so their "[]" forms are accepted too; facility_ids also
         * sits in the first group, and the set keeps it once.
         */
        private const val skillIdsParam = "skill_ids"
        private const val specialtyIdsParam = "specialty_ids"
        private const val startTimeParam = "time_periods"
        private const val shiftIdsParam = "shift_ids"
        private const val typeParam = "type"

        // Query keys of the link that are passed on to the search request, including the "[]" forms of list keys.
        private val commonParams = setOf(
            titleParam,
            subTitleParam,
            eligibleParam,
            typeParam,
            facilityIdsParam,
            minRateParam,
            maxRateParam,
            minDurationParam,
            maxDurationParam
        ) + setOf(facilityIdsParam, skillIdsParam, specialtyIdsParam, startTimeParam, shiftIdsParam)
            .flatMap { paramKey ->
                getQueryKeys(paramKey)
            }

        /**
         * For "skill_ids" this gives "skill_ids" and then "skill_ids[]", so readers collect values
         * under both spellings.
         */
        fun getQueryKeys(param: String): Set<String> {
            return setOf(param, "$param[]")
        }
    }

    /**
     * Values under the plain key come before those under the "[]" key, entries that aren't
     * integers are dropped, and null means no usable value. Example:
     * "skill_ids=5&skill_ids[]=x&skill_ids[]=3" gives [5, 3].
     */
    fun Uri.parseIntQueryParams(indexedParam: String): List<Int>? {
        return getQueryKeys(indexedParam).map { k ->
            (getQueryParameters(k) ?: emptyList()).mapNotNull { it.toIntOrNull() }
        }.flatten().takeIf { it.isNotEmpty() }
    }

    /**
     * Works like parseIntQueryParams but keeps each value as text, so nothing is dropped.
     */
    fun Uri.parseStringQueryParams(indexedParam: String): List<String>? {
        return getQueryKeys(indexedParam).map { k ->
            (getQueryParameters(k) ?: emptyList())
        }.flatten().takeIf { it.isNotEmpty() }
    }

    /**
     * Builds the shared-highlights directions from this link and passes the full link text along
     * as deeplink.
     */
    fun Uri.toSharedShiftHighlightsDirection(isProviderAccount: Boolean?): NavDirections {
        // The filter values are read from a query string held in the link's fragment, still encoded
        // as Uri's query readers expect (a "skill_ids%5B%5D" key is read as "skill_ids[]").
        val tempUri = Uri.parse(encodedFragment)
        // An absent "eligible" counts as true; Android's reader treats "false" or "0" as false and
        // any other value as true.
        val eligible = tempUri.getBooleanQueryParameter(eligibleParam, true)
        with(tempUri) {
            val startTimes = parseStringQueryParams(startTimeParam)
            // Unlike the list readers, these single values use toInt, so a non-integer value
            // throws instead of being skipped.
            val minRate = getQueryParameter(minRateParam)?.toInt()
            val maxRate = getQueryParameter(maxRateParam)?.toInt()
            val minDuration = getQueryParameter(minDurationParam)?.toInt()
            val maxDuration = getQueryParameter(maxDurationParam)?.toInt()

            val skillIds = parseIntQueryParams(skillIdsParam)
            val specialtyIds = parseIntQueryParams(specialtyIdsParam)

            val shiftIds = parseIntQueryParams(shiftIdsParam)

            val facilityIds: List<Int>? = parseIntQueryParams(facilityIdsParam)
            // Title and subtitle come from the fragment, but the search request's extraQueries
            // come from the link's own query. Only keys in commonParams are kept, each with its
            // first value, or an empty string when the key has no value.
            return NavGraphDirections.actionSharedShiftHighlights(
                title = getQueryParameter(titleParam),
                subtitle = getQueryParameter(subTitleParam),
                shiftsSearchRequest = ShiftsSearchRequest(
                    type = "list",
                    isVms = isProviderAccount,
                    facilityIds = facilityIds,
                    extraQueries = this@toSharedShiftHighlightsDirection.queryParameterNames.asSequence()
                        .filter { commonParams.contains(it) }
                        .map { it to this@toSharedShiftHighlightsDirection.getQueryParameter(it).orEmpty() }
                        .toMap(),
                    filters = ShiftFilters(
                        type = "list",
                        extraQueries = mutableMapOf<String, String>().apply {
                            // Always present, as "true" or "false".
                            put(eligibleParam, eligible.toString())
                            // Joining repeats the key inside the stored text, so "skill_ids[]",
                            // "=" and the value read as "skill_ids[]=3&skill_ids[]=5" for ids [3,
                            // 5]. A null list adds no entry.
                            skillIds?.let { put("$skillIdsParam[]", it.joinToString("&${skillIdsParam}[]=")) }
                            specialtyIds?.let { put("$specialtyIdsParam[]", it.joinToString("&${specialtyIdsParam}[]=")) }
                            startTimes?.let { put("$startTimeParam[]", it.joinToString("&${startTimeParam}[]=")) }
                            shiftIds?.let { put("$shiftIdsParam[]", it.joinToString("&${shiftIdsParam}[]=")) }
                            facilityIds?.let { put("$facilityIdsParam[]", it.joinToString("&${facilityIdsParam}[]=")) }
                            // Rate and duration bounds are written only when present in the
                            // fragment, as plain single-valued keys.
                            minRate?.let { put(minRateParam, it.toString()) }
                            maxRate?.let { put(maxRateParam, it.toString()) }
                            minDuration?.let { put(minDurationParam, it.toString()) }
                            maxDuration?.let { put(maxDurationParam, it.toString()) }
                        }
                    )
                ),
                deeplink = this@toSharedShiftHighlightsDirection.toString()
            )
        }
    }
}
