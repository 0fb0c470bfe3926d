/*
 * Credential types read from JSON by exact constant name, so spelling matters.
 */
package com.syverix.credentialing.data.model.credentials

enum class CredentialTypeDto {
    drug_screen,
    background_check,
    hep_b,
    w9,
    document,
    oai,
    assessment
}
