/*
 * Maps OAI DTOs to policy domain models: an SK policy from the account DTO, a third-party policy
 * from its own DTO, or a fixed default third-party policy from the account DTO. Status and page
 * mapping go through the injected mappers.
 */
package com.syverix.credentialing.data.mapper.oai

import com.syverix.coredata.model.account.OAIDto
import com.syverix.coredata.util.DataDateFormatterUtil
import com.syverix.credentialing.data.mapper.credentials.CredentialStatusMapper
import com.syverix.credentialing.data.mapper.documents.DocumentPageMapper
import com.syverix.credentialing.data.model.oai.ThirdPartyOAIDto
import com.syverix.credentialing.domain.model.credentials.CredentialStatus
import com.syverix.credentialing.domain.model.credentials.CredentialStatusType
import com.syverix.credentialing.domain.model.oai.OAIPolicy.SKPolicy
import com.syverix.credentialing.domain.model.oai.OAIPolicy.ThirdPartyPolicy

internal class OAIPolicyMapper(
    private val documentPageMapper: DocumentPageMapper,
    private val credentialStatusMapper: CredentialStatusMapper,
) {

    /**
     * Both the policy number and the validation date are required, and a null in either throws
     * IllegalArgumentException before any parsing.
     */
    fun toSKPolicy(oaiDto: OAIDto): SKPolicy =
        SKPolicy(
            policyNumber = requireNotNull(oaiDto.policyNumber),
            validatedOn = DataDateFormatterUtil.parseLocalDate(requireNotNull(oaiDto.validatedOn))
        )

    fun toThirdPartyPolicy(thirdPartyOAIDto: ThirdPartyOAIDto): ThirdPartyPolicy {
        // Pages for which the page mapper returns null are dropped, so this list can be shorter
        // than the DTO's pages.
        val pages = buildList {
            thirdPartyOAIDto.pages.forEach { pageDto ->
                documentPageMapper.toDocumentPage(pageDto)?.let { add(it) }
            }
        }

        // The three flags are substring checks on the lowercased status label. For example,
        // "Expires Soon" sets only isExpiresSoon, while "Expired" sets only isExpired, since it
        // does not contain "expires".
        return ThirdPartyPolicy(
            pages = pages,
            status = credentialStatusMapper.toCredentialStatus(thirdPartyOAIDto.status),
            expirationDate = thirdPartyOAIDto.expiresAt,
            validatedOn = thirdPartyOAIDto.validatedOn,
            staffNotes = thirdPartyOAIDto.rejectionNote,
            isExpiresSoon = thirdPartyOAIDto.status.label.lowercase().contains("expires"),
            isExpired = thirdPartyOAIDto.status.label.lowercase().contains("expired"),
            isInReview = thirdPartyOAIDto.status.label.lowercase().contains("review")
        )
    }

    /**
     * Always VALID with a SUCCESS status, no pages or notes, and every flag false. The dates are
     * parsed only when present, with expirationDate taken from validatedOn and validatedOn taken
     * from verifiedOn.
     */
    fun toDefaultThirdPartyPolicy(oai: OAIDto): ThirdPartyPolicy =
        ThirdPartyPolicy(
            pages = emptyList(),
            status = CredentialStatus("VALID", CredentialStatusType.SUCCESS),
            expirationDate = oai.validatedOn?.let(DataDateFormatterUtil::parseLocalDate),
            validatedOn = oai.verifiedOn?.let(DataDateFormatterUtil::parseLocalDate),
            staffNotes = null,
            isExpiresSoon = false,
            isExpired = false,
            isInReview = false,
        )
}
