package com.syverix.analytics.firebase

import com.syverix.analytics.AnalyticsApiProvider
import com.syverix.analytics.UserPropertyKey
import com.syverix.analytics.provider.events.AnalyticsEvent

/**
 * Sends events to Firebase Analytics, within Firebase's limits: names of letters, digits and
 * underscores (events up to 40 characters, user properties up to 24), at most 25 parameters,
 * parameter values as text (up to 100 characters) or numbers, user property values up to 36
 * characters. Names, e-mail and other personal data are never set as user properties.
 */
class FirebaseAnalyticsApiProvider(
    private val firebaseAnalytics: FirebaseAnalyticsBackend = FirebaseAnalyticsBackend,
) : AnalyticsApiProvider {

    override fun track(event: AnalyticsEvent, experimentProperties: Map<String, Any?>) {
        val params = LinkedHashMap<String, Any>()
        // On a key present in both maps, the experiment value wins.
        for ((key, value) in event.properties + experimentProperties) {
            // The cap counts only kept parameters. Null values and empty maps are skipped, and
            // keys after the 25th are dropped.
            if (params.size == MAX_PARAMS) break
            val paramValue = toParamValue(value) ?: continue
            // Two keys that clean to the same name overwrite each other, and the later one wins.
            params[toFirebaseName(key, MAX_NAME_LENGTH)] = paramValue
        }
        firebaseAnalytics.logEvent(toFirebaseName(event.name, MAX_NAME_LENGTH), params)
    }

    override fun setUserProperties(userId: String?, properties: Map<String, Any?>) {
        // A null id leaves the current id set. Only reset() clears it.
        if (userId != null) firebaseAnalytics.setUserId(userId)
        for ((key, value) in properties) {
            // Names and e-mail are dropped here, whatever the caller sends.
            if (key in PERSONAL_DATA_KEYS) continue
            firebaseAnalytics.setUserProperty(
                toFirebaseName(key, MAX_USER_PROPERTY_NAME_LENGTH),
                value?.toString()?.take(MAX_USER_PROPERTY_VALUE_LENGTH),
            )
        }
    }

    override fun reset() {
        firebaseAnalytics.setUserId(null)
        firebaseAnalytics.resetAnalyticsData()
    }

    private fun toParamValue(value: Any?): Any? = when (value) {
        // Int and Short widen to Long, and Float to Double. Booleans and other values become text,
        // e.g. true becomes "true".
        null -> null
        is Int -> value.toLong()
        is Long -> value
        is Short -> value.toLong()
        is Float -> value.toDouble()
        is Double -> value
        // Maps such as the experiment enrolments become "name:variant,name:variant".
        is Map<*, *> -> value.entries.joinToString(",") { "${it.key}:${it.value}" }
            .take(MAX_PARAM_VALUE_LENGTH).ifEmpty { null }
        else -> value.toString().take(MAX_PARAM_VALUE_LENGTH)
    }

    companion object {
        const val MAX_NAME_LENGTH = 40
        const val MAX_USER_PROPERTY_NAME_LENGTH = 24
        const val MAX_USER_PROPERTY_VALUE_LENGTH = 36
        const val MAX_PARAM_VALUE_LENGTH = 100
        const val MAX_PARAMS = 25
        private const val HASH_LENGTH = 8

        private val PERSONAL_DATA_KEYS = setOf(
            UserPropertyKey.FirstName.value,
            UserPropertyKey.LastName.value,
            UserPropertyKey.Email.value,
        )

        /**
         * Letters, digits and underscores, starting with a letter. A name too long is cut and
         * given a hash of the whole name, so two long names sharing a start stay apart.
         */
        fun toFirebaseName(name: String, maxLength: Int): String {
            // Each other character becomes one underscore, e.g. "a-b c" becomes "a_b_c".
            var cleaned = name.replace(Regex("[^A-Za-z0-9_]"), "_")
            // An empty name, or one starting with a digit or underscore, gets "e_" in front, e.g.
            // "1st" becomes "e_1st".
            if (cleaned.isEmpty() || !cleaned[0].isLetter()) cleaned = "e_$cleaned"
            if (cleaned.length <= maxLength) return cleaned
            // Hashes the name as given, not the cleaned one. A 50-character event name keeps 40 -
            // 8 - 1 = 31 characters, then "_" and 8 hex digits.
            val hash = Integer.toHexString(name.hashCode()).padStart(HASH_LENGTH, '0')
            return cleaned.take(maxLength - HASH_LENGTH - 1) + "_" + hash
        }
    }
}
