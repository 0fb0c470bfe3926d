/*
 * Credential groups that requirement checks and document lists point to through their
 * credentialType.
 */
package com.syverix.coredomain.model.credentials

enum class CredentialType {
    DRUG_SCREEN,
    BACKGROUND_CHECK,
    HEP_B,
    W9,
    DOCUMENTS,
    LICENSURE,
    OAI,
    FACILITY_ADD_ONS,
    ASSESSMENTS,
    SKILLS,
    STATE_MEMBERSHIP,
}
