/*
 * Checks when CredentialsSectionItemMapper marks a section item as opening a requirement check
 * rather than the app's own form. It uses the real type and status mappers and one Hepatitis B
 * group, whose group status and single credential share the status under test.
 */
package com.syverix.credentialing

import com.syverix.credentialing.data.mapper.credentials.CredentialStatusMapper
import com.syverix.credentialing.data.mapper.credentials.CredentialStatusTypeMapper
import com.syverix.credentialing.data.mapper.credentials.CredentialTypeMapper
import com.syverix.credentialing.data.mapper.credentials.CredentialsSectionItemMapper
import com.syverix.credentialing.data.model.credentials.CredentialActionDto
import com.syverix.credentialing.data.model.credentials.CredentialActionTypeDto
import com.syverix.credentialing.data.model.credentials.CredentialDto
import com.syverix.credentialing.data.model.credentials.CredentialGroupSlugDto
import com.syverix.credentialing.data.model.credentials.CredentialStatusDto
import com.syverix.credentialing.data.model.credentials.CredentialsGroupDto
import com.syverix.credentialing.data.model.credentials.CredentialsStatusTypeDto
import org.junit.Assert.assertEquals
import org.junit.Test

/** Which list items open a requirement check and which open the app's own form. */
class CredentialsSectionItemMapperTest {

    private val mapper = CredentialsSectionItemMapper(CredentialTypeMapper(), CredentialStatusMapper(CredentialStatusTypeMapper()))

    private fun group(status: CredentialStatusDto?) = CredentialsGroupDto(
        "Hepatitis B", CredentialGroupSlugDto.hep_b, null, 1, 0, status,
        listOf(CredentialDto("Hepatitis B", null, null, null, false, status)), 0, false
    )

    /**
     * An error status whose action, if any, has the given type; a null type gives a status with no
     * action at all.
     */
    private fun status(type: CredentialActionTypeDto?) = CredentialStatusDto(
        "Missing", CredentialsStatusTypeDto.error, type?.let { CredentialActionDto("Go", it, "/x") }, null, null
    )

    @Test
    fun anUploadActionOpensTheFormOtherActionsOrNoneTheCheck() {
        // Every group here maps to an item, so the !! holds. Results follow the list order: no
        // action, webview and requestPost give true, and requestUpload gives false.
        val byAction = listOf(null, CredentialActionTypeDto.webview, CredentialActionTypeDto.requestPost, CredentialActionTypeDto.requestUpload)
            .map { mapper.toSectionItem(group(status(it)))!!.hasRequirementCheck }
        assertEquals(listOf(true, true, true, false), byAction)
        // A group with no status at all opens no check, unlike a status that merely lacks an
        // action.
        assertEquals(false, mapper.toSectionItem(group(null))!!.hasRequirementCheck)
    }
}
