/*
 * Registers a signed-in account with crash reporting, analytics, experimentation and Iterable, and
 * logOut resets all four. registerAccount converts the AccountDto into UserAnalyticsProperties
 * once. It reuses them for analytics and for the experimentation user properties that
 * buildUserProperties derives.
 */
package com.syverix.coredata.repository.account

import com.bugsnag.android.Bugsnag
import com.syverix.analytics.AnalyticsManager
import com.syverix.analytics.UserPropertyKey
import com.syverix.analytics.model.UserAnalyticsProperties
import com.syverix.coredata.model.account.AccountDto
import com.syverix.coredata.model.account.toUserAnalyticsProperties
import com.syverix.coredata.model.account.toUserMetaData
import com.syverix.experimentation.domain.Experimentation

internal class ExternalUserRegistration(
    private val iterableUserRegistration: IterableUserRegistration,
    private val analyticsManager: AnalyticsManager,
    private val experimentation: Experimentation
) {
    /**
     * Holds one entry per listed UserPropertyKey, five in all, taken from the same properties that
     * are sent to analytics.
     */
    fun buildUserProperties(
        userAnalyticsProperties: UserAnalyticsProperties,
    ) = mapOf(
        Pair(UserPropertyKey.PushOptIn.value, userAnalyticsProperties.pushOptIn),
        Pair(UserPropertyKey.SmsOptIn.value, userAnalyticsProperties.smsOptIn),
        Pair(UserPropertyKey.HomeBaseZip.value, userAnalyticsProperties.homeZipCode),
        Pair(UserPropertyKey.HomeBaseState.value, userAnalyticsProperties.homeStateCode),
        Pair(UserPropertyKey.SpecialtyAbbreviation.value, userAnalyticsProperties.specialtyAbbreviation),
    )

    fun registerAccount(account: AccountDto) {
        //Bugsnag Registration (refused until Bugsnag is started, which needs its API key: this build has none)
        if (Bugsnag.isStarted()) with(account) {
            // Every argument comes from a safe call, so an account without a user sets a null id,
            // email and metadata.
            Bugsnag.setUser(
                user?.id?.toString(),
                user?.email,
                user?.toUserMetaData()
            )
        }

            //Analytics Registration
            with(account.toUserAnalyticsProperties()) {
                // Inside with, this is the UserAnalyticsProperties, so the same object feeds
                // analytics here and the experimentation identify call below.
                analyticsManager.setUserProperties(this)

                //Experimentation Registration
                experimentation.identifyUser(
                    account.user?.id.toString(),
                    userProperties = buildUserProperties(this)
                )
            }

        //Iterable Registration
        iterableUserRegistration.registerUser(account)
    }

    fun logOut() {
        // Bugsnag gets the same started check as in registerAccount. The other three services are
        // reset unconditionally, in the same order they were registered.
        if (Bugsnag.isStarted()) Bugsnag.setUser(null, null, null)
        analyticsManager.reset()
        experimentation.reset()
        iterableUserRegistration.unregister()
    }
}
