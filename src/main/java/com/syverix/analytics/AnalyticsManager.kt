package com.syverix.analytics

import com.syverix.analytics.model.UserAnalyticsProperties
import com.syverix.analytics.provider.events.AnalyticsEvent
import com.syverix.experimentation.domain.ENROLLED_EXPERIMENTS_KEY
import com.syverix.experimentation.domain.Experimentation
import com.syverix.experimentation.domain.PARTICIPATED_EXPERIMENTS_KEY
import timber.log.Timber

/**
 * The one entry point for analytics: every event and user change goes to each provider in
 * [providers], in order. Events carry the user's current experiment enrolments and are also
 * logged to [experimentation], so experiments can count them as goals.
 *
 * A failing provider is logged and skipped; it never stops the others or reaches the caller.
 */
class AnalyticsManager(
    private val providers: List<AnalyticsApiProvider>,
    private val experimentation: Experimentation,
) {

    fun track(event: AnalyticsEvent) {
        Timber.d("Analytics event %s %s", event.name, event.properties)
        // Read once per event, so every provider gets the same enrolments.
        val experimentProperties = experimentProperties()
        forEachProvider { it.track(event, experimentProperties) }
        // Runs after the providers and is caught separately, so its failure neither skips them nor
        // reaches the caller.
        runCatching { experimentation.logEvent(event.name) }
            .onFailure { Timber.w(it, "Experimentation could not log %s", event.name) }
    }

    /**
     * Identifies the user with every provider. An id that is missing (or the text "null", which
     * the account mapping yields for a missing id) keeps the user anonymous.
     */
    fun setUserProperties(userAnalyticsProperties: UserAnalyticsProperties) {
        // E.g. "", " " and "null" all give a null id.
        val userId = userAnalyticsProperties.id.takeUnless { it.isBlank() || it == "null" }
        // Values keep their types (Booleans, nulls), and each provider converts them its own way.
        val properties = with(userAnalyticsProperties) {
            mapOf(
                UserPropertyKey.FirstName.value to firstName,
                UserPropertyKey.LastName.value to lastName,
                UserPropertyKey.Email.value to email,
                UserPropertyKey.Role.value to role,
                UserPropertyKey.IsVerified.value to isVerified,
                UserPropertyKey.IsActive.value to isActive,
                UserPropertyKey.Specialty.value to specialty,
                UserPropertyKey.SpecialtyAbbreviation.value to specialtyAbbreviation,
                UserPropertyKey.HomeBaseZip.value to homeZipCode.takeUnless { it == "null" },
                UserPropertyKey.HomeBaseState.value to homeStateCode,
                UserPropertyKey.PushOptIn.value to pushOptIn,
                UserPropertyKey.SmsOptIn.value to smsOptIn,
            )
        }
        // The same id and map go to every provider. Firebase then drops the personal keys itself.
        forEachProvider { it.setUserProperties(userId, properties) }
    }

    /**
     * Forgets the user in every provider, as on log out.
     */
    fun reset() {
        forEachProvider { it.reset() }
    }

    private fun experimentProperties(): Map<String, Any?> {
        // A snapshot of the current value. Empty groups are left out, so providers never receive
        // an empty experiment key.
        val properties = experimentation.observableExperimentAnalyticsProperties.value
        return buildMap {
            if (properties.enrolledExperiments.isNotEmpty()) {
                put(ENROLLED_EXPERIMENTS_KEY, properties.enrolledExperiments)
            }
            if (properties.participatedExperiments.isNotEmpty()) {
                put(PARTICIPATED_EXPERIMENTS_KEY, properties.participatedExperiments)
            }
        }
    }

    /**
     * Catches Exception only, so an Error still stops the loop and reaches the caller.
     */
    private inline fun forEachProvider(action: (AnalyticsApiProvider) -> Unit) {
        for (provider in providers) {
            try {
                action(provider)
            } catch (e: Exception) {
                Timber.w(e, "Analytics provider %s failed", provider::class.java.simpleName)
            }
        }
    }
}
