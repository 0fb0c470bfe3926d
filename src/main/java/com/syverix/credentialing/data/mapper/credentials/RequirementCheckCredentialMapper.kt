/*
 * Finds the credential behind a requirement check and converts it to a RequirementCheckCredential.
 * Groups from all sections are flattened, the group whose slug maps to the requested type is
 * picked, and its first credential is mapped with the status and action mappers.
 */
package com.syverix.credentialing.data.mapper.credentials

import com.syverix.coredomain.model.credentials.RequirementCheckCredentialType
import com.syverix.credentialing.data.model.credentials.CredentialDto
import com.syverix.credentialing.data.model.credentials.CredentialsGroupDto
import com.syverix.credentialing.data.model.credentials.GetCredentialsResponse
import com.syverix.credentialing.domain.model.credentials.RequirementCheckCredential

internal class RequirementCheckCredentialMapper(
  private val credentialTypeMapper: CredentialTypeMapper,
  private val credentialStatusMapper: CredentialStatusMapper,
  private val credentialActionMapper: CredentialActionMapper
) {

  fun findRequirementCheckCredential(
    getCredentialsResponse: GetCredentialsResponse,
    type: RequirementCheckCredentialType
  ): RequirementCheckCredential {
    // Sections are deduplicated by slug, so groups in a later section with a repeated slug are
    // never searched.
    val group = getCredentialsResponse
      .sections
      .distinctBy { it.slug }
      .flatMap { it.credentialGroups }
      .let { groups ->
        groups.findGroupByType(type)
      }

    // first throws NoSuchElementException when the group's credential list is null or empty.
    return toRequirementCheckCredential(group.credentials.orEmpty().first())
  }

  fun Iterable<CredentialsGroupDto>.findGroupByType(type: RequirementCheckCredentialType): CredentialsGroupDto {
    // first throws NoSuchElementException if no group matches; a group with a null slug compares
    // as null.
    return first { credentialGroup ->
      credentialGroup.slug?.let { credentialTypeMapper.toCredentialTypeFromSlug(it) } == type.credentialType
    }
  }

  fun toRequirementCheckCredential(credential: CredentialDto): RequirementCheckCredential {
    // requireNotNull throws IllegalArgumentException when the status is missing. The description
    // falls back to empty, and an action with any field missing becomes null.
    return RequirementCheckCredential(
      label = credential.name,
      description = credential.status?.description.orEmpty(),
      status = requireNotNull(credential.status?.let { credentialStatusMapper.toCredentialStatus(it) }),
      action = credential
        .status
        ?.action?.let { credentialActionMapper.toCredentialAction(it) }
    )
  }
}
