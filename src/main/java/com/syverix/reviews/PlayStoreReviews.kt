package com.syverix.reviews

import android.app.Activity
import android.content.SharedPreferences
import com.google.android.play.core.review.ReviewManager

/**
 * Asks Google Play for its in-app review card, at most once per [minIntervalMillis]: Play itself
 * limits how often the card shows, so asking more often only wastes the quota.
 */
class PlayStoreReviews(
    private val activity: Activity,
    private val preferences: SharedPreferences,
    private val reviewManager: ReviewManager,
    private val clock: () -> Long = System::currentTimeMillis,
    private val minIntervalMillis: Long = MIN_INTERVAL_MILLIS,
) {

    fun canRequestReview(): Boolean {
        val last = preferences.getLong(KEY_LAST_REQUEST, 0L)
        // 0 means never asked. Otherwise, with the default interval, last plus 2,592,000,000 ms is
        // the earliest next request.
        return last == 0L || clock() - last >= minIntervalMillis
    }

    fun requestReview() {
        // Stored before the flow runs, so a request that fails or shows no card still counts
        // against the interval.
        preferences.edit().putLong(KEY_LAST_REQUEST, clock()).apply()
        reviewManager.requestReviewFlow { reviewInfo ->
            if (reviewInfo != null) reviewManager.launchReviewFlow(activity, reviewInfo)
        }
    }

    private companion object {
        const val KEY_LAST_REQUEST = "play_store_review_last_request"
        /**
         * 30 days = 2,592,000,000 ms, beyond Int's 2,147,483,647; the 30L keeps the product in
         * Long.
         */
        const val MIN_INTERVAL_MILLIS = 30L * 24 * 60 * 60 * 1000
    }
}
