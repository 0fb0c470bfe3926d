/*
 * Domain error that keeps a validation message and passes it on as the DomainException message.
 */
package com.syverix.credentialing.domain.exceptions

import com.syverix.coredomain.exceptions.DomainException

data class SkillExperienceValidationException(
    val validationMessage: String
) : DomainException(message = validationMessage)
