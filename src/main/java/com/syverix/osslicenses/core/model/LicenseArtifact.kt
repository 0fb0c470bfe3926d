/*
 * Holds one dependency entry decoded from JSON by Gson, with required coordinates, optional name
 * and source-control info, and two optional lists of licenses. Gson fills the fields directly. The
 * equals, hashCode and toString overrides all read the same seven properties.
 */
package com.syverix.osslicenses.core.model

import com.google.gson.annotations.SerializedName

class LicenseArtifact {
    /**
     * Coordinates are lateinit, so reading one that the JSON left unset throws; equals, hashCode
     * and toString all read them.
     */
    @SerializedName("groupId")
    lateinit var groupId: String

    @SerializedName("artifactId")
    lateinit var artifactId: String

    @SerializedName("version")
    lateinit var version: String

    @SerializedName("name")
    var name: String? = null

    @SerializedName("scm")
    var scm: Scm? = null

    @SerializedName("spdxLicenses")
    var spdxLicenses: List<SpdxLicense>? = null

    @SerializedName("unknownLicenses")
    var unknownLicenses: List<UnknownLicense>? = null

    /**
     * Compares all seven properties, so artifacts with equal coordinates but different license
     * lists are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LicenseArtifact) return false

        if (groupId != other.groupId) return false
        if (artifactId != other.artifactId) return false
        if (version != other.version) return false
        if (name != other.name) return false
        if (scm != other.scm) return false
        if (spdxLicenses != other.spdxLicenses) return false
        if (unknownLicenses != other.unknownLicenses) return false

        return true
    }

    /**
     * Uses the same properties as equals, multiplying by 31 each step and counting null as 0, so
     * equal artifacts hash alike.
     */
    override fun hashCode(): Int {
        var result = groupId.hashCode()
        result = 31 * result + artifactId.hashCode()
        result = 31 * result + version.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (scm?.hashCode() ?: 0)
        result = 31 * result + (spdxLicenses?.hashCode() ?: 0)
        result = 31 * result + (unknownLicenses?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LicenseArtifact(groupId=$groupId, artifactId=$artifactId, version=$version, name=$name, scm=$scm, spdxLicenses=$spdxLicenses, unknownLicenses=$unknownLicenses)"
    }
}
