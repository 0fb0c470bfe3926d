/*
 * Converts specialty and credential-status models between the domain layer and the UI toolkit by
 * copying fields one to one. Specialty conversion runs both ways, renaming isActive to active and
 * back, while credential status converts only toward the UI.
 */
package com.syverix.coreui.mapper

import com.syverix.coredomain.model.common.Specialty
import com.syverix.credentialing.domain.model.credentials.CredentialStatus
import com.syverix.credentialing.domain.model.credentials.CredentialStatusType
import com.syverix.uiToolkit.credentials.model.CredentialStatusTypeUi
import com.syverix.uiToolkit.credentials.model.CredentialStatusUi
import com.syverix.uiToolkit.credentials.model.SpecialtyUi

fun SpecialtyUi.toSpecialty() = Specialty(
    id = id,
    localizedSpecialtyId = localizedSpecialtyId,
    abbreviation = abbreviation,
    isActive = active,
    displayName = displayName,
)

/**
 * Matches by constant name, so valueOf throws IllegalArgumentException when CredentialStatusTypeUi
 * has no constant of the same name.
 */
fun CredentialStatusType.toCredentialStatusTypeUi() = CredentialStatusTypeUi.valueOf(name)

fun CredentialStatus.toCredentialStatusUi() = CredentialStatusUi(
    label = label,
    type = type.toCredentialStatusTypeUi()
)

fun Specialty.toSpecialtyUi() = SpecialtyUi(
    id = id,
    localizedSpecialtyId = localizedSpecialtyId,
    abbreviation = abbreviation,
    active = isActive,
    displayName = displayName,
)
