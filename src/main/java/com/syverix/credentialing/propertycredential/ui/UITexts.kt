package com.syverix.credentialing.propertycredential.ui

import com.syverix.credentialing.domain.model.property.PropertyCredentialType

/**
 * The when has no else branch, so adding a PropertyCredentialType value fails compilation here
 * until it is mapped to a UITexts entry.
 */
internal fun PropertyCredentialType.toUITexts(): UITexts {
    return when (this) {
        PropertyCredentialType.SKILLS -> UITexts.SKILLS
        PropertyCredentialType.STATES -> UITexts.STATES
    }
}
