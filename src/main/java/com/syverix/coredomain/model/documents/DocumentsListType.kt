package com.syverix.coredomain.model.documents

import com.syverix.coredomain.model.credentials.CredentialType

/**
 * A list of document credentials: [credentialType] names the credential group it is read from and
 * [credentialTypes] the credentials of that group it shows.
 */
enum class DocumentsListType(
    val credentialType: CredentialType,
    val credentialTypes: List<CredentialType>,
) {
    DOCUMENTS(CredentialType.DOCUMENTS, listOf(CredentialType.DOCUMENTS)),
    /**
     * Read from the FACILITY_ADD_ONS group but shows DOCUMENTS credentials; this is the only entry
     * where the two properties differ.
     */
    FACILITY_ADD_ONS(CredentialType.FACILITY_ADD_ONS, listOf(CredentialType.DOCUMENTS)),
    ASSESSMENTS(CredentialType.ASSESSMENTS, listOf(CredentialType.ASSESSMENTS)),
}

/**
 * The document type sent with document analytics events.
 */
fun DocumentsListType.toAnalyticsType(): String = when (this) {
    // Singular forms, unlike toAnalyticsValue. These strings are sent as they are, so changing one
    // changes the reported data.
    DocumentsListType.DOCUMENTS -> "document"
    DocumentsListType.FACILITY_ADD_ONS -> "facility_add_on"
    DocumentsListType.ASSESSMENTS -> "assessment"
}

/**
 * The list name sent when a documents list is viewed.
 */
fun DocumentsListType.toAnalyticsValue(): String = when (this) {
    DocumentsListType.DOCUMENTS -> "documents"
    DocumentsListType.FACILITY_ADD_ONS -> "facility_add_ons"
    DocumentsListType.ASSESSMENTS -> "assessments"
}
