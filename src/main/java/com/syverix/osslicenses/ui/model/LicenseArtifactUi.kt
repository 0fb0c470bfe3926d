package com.syverix.osslicenses.ui.model

import com.syverix.osslicenses.core.model.License

/**
 * Responsibility: represent how it should look like in UI
 */

data class LicenseArtifactUi(
    val title: String,
    val licenses: List<License>
)
