/*
 * A fixed sample list of three LicenseArtifactUi entries, already in title order, the same order
 * LicenseArtifactMapper produces by sorting.
 */
package com.syverix.osslicenses.ui.model.testdata

import com.syverix.osslicenses.core.model.License
import com.syverix.osslicenses.ui.model.LicenseArtifactUi

/**
 * Each entry passes its licenses positionally as the second constructor argument and holds exactly
 * one License, so a single license per row is what this data covers.
 */
fun licenseArtifactUiTestData() = listOf(
    LicenseArtifactUi(
        title = "Accompanist libraries",
        listOf(
            License(
                title = "Apache License 2.0",
                url = "https://www.apache.org/liceneses/LICENSE-2.0"
            )
        )
    ),
    LicenseArtifactUi(
        title = "Activity libraries",
        listOf(
            License(
                title = "Apache License 2.0",
                url = "https://www.apache.org/liceneses/LICENSE-2.0"
            )
        )
    ),
    LicenseArtifactUi(
        title = "Firebase libraries",
        listOf(
            License(
                title = "MIT License 2.0",
                url = "https://www.opensource.org/license/mit/"
            )
        )
    ),
)
