package com.syverix.osslicenses.ui.mappers

import com.syverix.osslicenses.core.model.LicenseArtifact
import com.syverix.osslicenses.ui.model.LicenseArtifactUi
import com.syverix.osslicenses.ui.parser.mapSpdxLicenses
import com.syverix.osslicenses.ui.parser.mapUnknownLicenses

/**
 *  Responsibility: convert artifacts into visual UI elements
 * Collections are sorted by title.
 */

class LicenseArtifactMapper {

    fun map(licenseArtifacts: List<LicenseArtifact>): List<LicenseArtifactUi> =
        licenseArtifacts.map { artifact ->
            val licenses = mapSpdxLicenses(artifact.spdxLicenses) + mapUnknownLicenses(artifact.unknownLicenses)
            // Without a name the title is "groupId:artifactId:version"; a null part is printed as
            // "null".
            LicenseArtifactUi(
                title = artifact.name ?: "${artifact.groupId}:${artifact.artifactId}:${artifact.version}",
                licenses = licenses
            )
        }.sortedBy { it.title } // Sort by title for consistent UI presentation
}
