/*
 * Builds a PutW9DataRequest from W9Data. It formats the employer number, joins street and unit,
 * and swaps the classification enums for numeric codes. Missing name and signature text become
 * empty strings, and blank exemption codes become null.
 */
package com.syverix.credentialing.data.mapper.w9

import com.syverix.coredomain.model.common.State
import com.syverix.credentialing.data.model.w9.PutW9DataRequest
import com.syverix.credentialing.data.model.w9.Signature
import com.syverix.credentialing.domain.model.w9.W9Data
import com.syverix.credentialing.domain.model.w9.W9LlcTaxClassification
import com.syverix.credentialing.domain.model.w9.W9TaxClassification

class W9Mapper {
    fun map(data: W9Data): PutW9DataRequest {
        return with(data) {
            // Formats the nine-digit employer number as XX-XXXXXXX
            val employerNumber = employerNumber?.let { "${it.substring(0, 2)}-${it.substring(2, 9)}" }
            val name = fullName ?: ""
            val signatureDto = Signature(signature ?: "")
            // Throws IllegalArgumentException when state is null, so the state must be set before
            // mapping.
            val stateValue: State = requireNotNull(data.state)
            val state = stateValue.abbreviation
            // With a null unit, trim drops the trailing space; "12 Main St" plus "Apt 4" gives "12
            // Main St Apt 4".
            val fullAddress = street.plus(" ").plus(unit ?: "").trim()
            // No classification maps to 1, and the five enum values take codes 2 to 6.
            val taxType = when (taxClassification) {
                null -> 1
                W9TaxClassification.CCorporation -> 2
                W9TaxClassification.SCorporation -> 3
                W9TaxClassification.Partnership -> 4
                W9TaxClassification.TrustEstate -> 5
                W9TaxClassification.Llc -> 6
            }
            // LLC codes run from 1 to 3 and stay null when no LLC classification is set.
            val llcTaxType = when (data.llcTaxClassification) {
                null -> null
                W9LlcTaxClassification.CCorporation -> 1
                W9LlcTaxClassification.SCorporation -> 2
                W9LlcTaxClassification.Partnership -> 3
            }
            val zipCode = zip
            // Blank codes become null, so they are sent the same as absent ones.
            val exemptPayeeCode = data.exemptPayeeCode?.takeIf { it.isNotBlank() }
            val fatcaExemptionCode = data.fatcaCode?.takeIf { it.isNotBlank() }

            PutW9DataRequest(
                city = city,
                ein = employerNumber,
                fullName = name,
                signature = signatureDto,
                state = state,
                street = fullAddress,
                taxClassification = taxType,
                llcTaxClassification = llcTaxType,
                zip = zipCode,
                exemptPayeeCode = exemptPayeeCode,
                fatcaCode = fatcaExemptionCode
            )
        }
    }
}
