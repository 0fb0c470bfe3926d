/*
 * Credential group slugs; Gson reads each JSON value by exact constant name.
 */
package com.syverix.credentialing.data.model.credentials

enum class CredentialGroupSlugDto {
    drug_screen,
    background_check,
    hep_b,
    w9,
    documents,
    licensure,
    oai,
    facility_addons,
    assessments
}
