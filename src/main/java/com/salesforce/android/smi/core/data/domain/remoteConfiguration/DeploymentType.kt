package com.salesforce.android.smi.core.data.domain.remoteConfiguration

import li.JsonClass

/**
 * Mobile is the only deployment type a configuration can name.
 */
@JsonClass(generateAdapter = false)
enum class DeploymentType {
    Mobile
}
