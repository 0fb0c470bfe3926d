@file:JvmName("AssetLicenseParserKt")

package com.syverix.osslicenses.ui.parser

import com.syverix.osslicenses.core.model.License
import com.syverix.osslicenses.core.model.SpdxLicense
import com.syverix.osslicenses.core.model.UnknownLicense

/*
Mappers: Located in the UI module because they convert core models for presentation.
 */
fun SpdxLicense.spdxToLicense(): License = License(
    title = this.name,
    url = this.url
)

fun UnknownLicense.unknownToLicense(): License = License(
    title = this.name,
    url = this.url
)

fun mapSpdxLicenses(list: List<SpdxLicense>?): List<License> =
    (list ?: emptyList()).map { it.spdxToLicense() }

/**
 * Same null handling as mapSpdxLicenses, applied to unknown licenses.
 */
fun mapUnknownLicenses(list: List<UnknownLicense>?): List<License> =
    (list ?: emptyList()).map { it.unknownToLicense() }
