/*
 * Lists the deployment kinds a remote configuration can target; only Mobile exists.
 */
package com.salesforce.android.smi.core.data.domain.remoteConfiguration

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class DeploymentType {
    Mobile
}
