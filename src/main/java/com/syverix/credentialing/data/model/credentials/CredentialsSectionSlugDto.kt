/*
 * Section slugs from the credentials response, matched by Gson against constant names.
 */
package com.syverix.credentialing.data.model.credentials

enum class CredentialsSectionSlugDto {
    professional_info,
    facility_addons,
    assessments
}
