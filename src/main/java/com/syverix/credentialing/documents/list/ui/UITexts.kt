/*
 * Maps each documents list type to the string resource IDs for its screen. Each enum constant
 * holds five fixed resource IDs. Callers convert a DocumentsListType with toUITexts and read the
 * IDs from the returned constant.
 */
package com.syverix.credentialing.documents.list.ui

import androidx.annotation.StringRes
import com.syverix.coredomain.model.documents.DocumentsListType
import com.syverix.credentialing.R

/**
 * The texts of a documents list screen: its title and the header and description of its required
 * and optional sections.
 */
internal enum class UITexts(
    @StringRes val title: Int,
    @StringRes val requiredTitle: Int,
    @StringRes val requiredDescription: Int,
    @StringRes val optionalTitle: Int,
    @StringRes val optionalDescription: Int,
) {
    /**
     * All three constants share the same requiredTitle and optionalTitle resources. Only the
     * screen title and the two section descriptions differ from one list type to another.
     */
    DOCUMENTS(
        title = R.string.credentials_required_documents,
        requiredTitle = R.string.documents_list_required_title,
        requiredDescription = R.string.documents_list_documents_required_description,
        optionalTitle = R.string.documents_list_optional_title,
        optionalDescription = R.string.documents_list_documents_optional_description,
    ),
    FACILITY_ADD_ONS(
        title = R.string.documents_list_facility_add_ons_title,
        requiredTitle = R.string.documents_list_required_title,
        requiredDescription = R.string.documents_list_facility_add_ons_required_description,
        optionalTitle = R.string.documents_list_optional_title,
        optionalDescription = R.string.documents_list_facility_add_ons_optional_description,
    ),
    ASSESSMENTS(
        title = R.string.credentials_required_skill_assessments,
        requiredTitle = R.string.documents_list_required_title,
        requiredDescription = R.string.documents_list_assessments_required_description,
        optionalTitle = R.string.documents_list_optional_title,
        optionalDescription = R.string.documents_list_assessments_optional_description,
    ),
}

/**
 * The when has no else branch, so it compiles only while it covers every DocumentsListType value.
 * Adding a value there breaks the build until a matching constant and branch are added here.
 */
internal fun DocumentsListType.toUITexts(): UITexts = when (this) {
    DocumentsListType.DOCUMENTS -> UITexts.DOCUMENTS
    DocumentsListType.FACILITY_ADD_ONS -> UITexts.FACILITY_ADD_ONS
    DocumentsListType.ASSESSMENTS -> UITexts.ASSESSMENTS
}
