package com.syverix.credentialing.documents.list.ui

import com.syverix.coredomain.model.documents.DocumentsListType

/**
 * Exhaustive when with no else branch, so adding a DocumentsListType value fails compilation here.
 */
internal fun DocumentsListType.toUITexts(): UITexts = when (this) {
    DocumentsListType.DOCUMENTS -> UITexts.DOCUMENTS
    DocumentsListType.FACILITY_ADD_ONS -> UITexts.FACILITY_ADD_ONS
    DocumentsListType.ASSESSMENTS -> UITexts.ASSESSMENTS
}
