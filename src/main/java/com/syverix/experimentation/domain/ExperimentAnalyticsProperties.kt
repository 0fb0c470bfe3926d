/*
 * Holds experiment analytics as two string-to-string maps: participated and enrolled.
 */
package com.syverix.experimentation.domain

data class ExperimentAnalyticsProperties(
    val participatedExperiments: Map<String, String>,
    val enrolledExperiments: Map<String, String>,
)
