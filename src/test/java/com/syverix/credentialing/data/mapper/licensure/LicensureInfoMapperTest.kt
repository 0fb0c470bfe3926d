package com.syverix.credentialing.data.mapper.licensure

import com.syverix.credentialing.data.mapper.credentials.CredentialStatusMapper
import com.syverix.credentialing.data.mapper.credentials.CredentialStatusTypeMapper
import com.syverix.credentialing.data.model.credentials.CredentialStatusDto
import com.syverix.credentialing.data.model.credentials.CredentialsStatusTypeDto
import com.syverix.credentialing.data.model.licensure.LicensureInfoDto
import com.syverix.credentialing.data.model.licensure.LicensureTypeDto
import com.syverix.credentialing.data.model.licensure.RequiredValidationDataInputDto
import com.syverix.credentialing.domain.model.credentials.CredentialStatusType
import com.syverix.credentialing.domain.model.licensure.LicensureType
import com.syverix.credentialing.domain.model.licensure.RequiredValidationDataInput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.time.LocalDate

class LicensureInfoMapperTest {

    private val mapper = LicensureInfoMapper(
        RequiredValidationDataInputMapper(),
        CredentialStatusMapper(CredentialStatusTypeMapper()),
        LicenseValidationDataMapper(),
        LookupDefinitionMapper(),
        AtpDefinitionMapper(MultiStateMapper()),
        LicensureTypeMapper(),
    )

    private fun dto(
        userLicenseId: String? = "ul-7",
        licenseDefinitionId: String? = "def-3",
        jurisdiction: String? = "TX",
        description: String? = "Registered nurse",
        status: CredentialStatusDto = CredentialStatusDto("INVALID", CredentialsStatusTypeDto.danger, null, null, "Number not found"),
    ) = LicensureInfoDto(
        name = "RN TX",
        type = LicensureTypeDto.atp,
        status = status,
        expiresOn = LocalDate.of(2030, 1, 31),
        licenseValidationData = null,
        lookupDefinition = null,
        atpDefinition = null,
        requiredValidationData = listOf(RequiredValidationDataInputDto.ssn, RequiredValidationDataInputDto.licenseNumber),
        userLicenseId = userLicenseId,
        licenseDefinitionId = licenseDefinitionId,
        jurisdiction = jurisdiction,
        description = description,
    )

    @Test
    fun idJoinsTheUserLicenseIdAndTheJurisdiction() {
        val info = mapper.toLicensureInfo(dto())!!

        assertEquals("ul-7TX", info.id)
        assertEquals("ul-7", info.userLicenseId)
        assertEquals(LicensureType.atp, info.type)
        assertEquals(listOf(RequiredValidationDataInput.ssn, RequiredValidationDataInput.licenseNumber), info.requiredValidationData)
        // danger reads as an error, and the status notes become the rejection notes
        assertEquals(CredentialStatusType.ERROR, info.status.type)
        assertEquals("Number not found", info.rejectionNotes)
    }

    @Test
    fun withoutAUserLicenseTheDefinitionIdStandsIn() {
        val info = mapper.toLicensureInfo(dto(userLicenseId = null, jurisdiction = null))!!

        assertEquals("def-3", info.userLicenseId)
        assertEquals("", info.jurisdiction)
    }

    @Test
    fun withNeitherIdThereIsNoLicensure() {
        assertNull(mapper.toLicensureInfo(dto(userLicenseId = null, licenseDefinitionId = null)))
    }

    @Test
    fun aBlankDescriptionIsDropped() {
        assertNull(mapper.toLicensureInfo(dto(description = "  "))!!.description)
    }
}
