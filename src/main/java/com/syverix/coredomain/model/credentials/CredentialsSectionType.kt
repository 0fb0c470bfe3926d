/*
 * The sections that the credentialing area groups credentials under.
 */
package com.syverix.coredomain.model.credentials

enum class CredentialsSectionType {
    PROFESSIONAL_INFO,
    FACILITY_ADDONS,
    ASSESSMENTS,
}
