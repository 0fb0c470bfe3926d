/*
 * STAND-IN (not part of the app): Google Play's in-app review API (com.google.android.play:review),
 * which no registry here serves. Without the Play Store there is no review card: each request is
 * recorded and answered with a review token, and each launch is recorded.
 */
package com.google.android.play.core.review

import android.app.Activity

class ReviewInfo internal constructor(val requestedAt: Long)

class ReviewManager {
    val requests = ArrayList<ReviewInfo>()
    val launches = ArrayList<ReviewInfo>()

    /**
     * Play's API returns a Task; this calls back at once.
     */
    fun requestReviewFlow(onComplete: (ReviewInfo?) -> Unit) {
        val info = ReviewInfo(System.currentTimeMillis())
        requests.add(info)
        onComplete(info)
    }

    fun launchReviewFlow(activity: Activity, reviewInfo: ReviewInfo) {
        if (!activity.isFinishing) launches.add(reviewInfo)
    }
}

object ReviewManagerFactory {
    private var manager: ReviewManager? = null

    fun create(@Suppress("UNUSED_PARAMETER") context: android.content.Context): ReviewManager =
        manager ?: ReviewManager().also { manager = it }
}
