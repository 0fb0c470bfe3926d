/*
 * Builds the domain list of credential sections from a GetCredentialsResponse. Sections are
 * deduplicated by slug and passed one by one to toCredentialsSection, which uses
 * CredentialsSectionItemMapper for the items and CredentialsSectionTypeMapper for the slug. The
 * professional info section then gets fixed extra items through addExtraItems.
 */
package com.syverix.credentialing.data.mapper.credentials

import com.syverix.coredomain.model.credentials.CredentialType
import com.syverix.coredomain.model.credentials.CredentialsSectionType
import com.syverix.coredomain.model.misc.Progress
import com.syverix.credentialing.data.model.credentials.CredentialsSectionDto
import com.syverix.credentialing.data.model.credentials.GetCredentialsResponse
import com.syverix.credentialing.domain.model.credentials.CredentialsSection
import com.syverix.credentialing.domain.model.credentials.CredentialsSectionItem

internal class CredentialSectionMapper(
    private val credentialsSectionTypeMapper: CredentialsSectionTypeMapper,
    private val credentialsSectionItemMapper: CredentialsSectionItemMapper,
) {

    fun toCredentialsSection(credentialsSectionDto: CredentialsSectionDto): CredentialsSection? {
        val items = credentialsSectionItemMapper.toSectionItems(credentialsSectionDto.credentialGroups)
        // A section with no groups, or whose groups all fail item mapping, is dropped by returning
        // null.
        return if (items.isEmpty()) {
            null
        } else {
            // The elvis return inside the argument list makes the whole function return null when
            // the slug is missing, so no section is built.
            CredentialsSection(
                name = credentialsSectionDto.name,
                type = credentialsSectionTypeMapper.toCredentialsSectionType(credentialsSectionDto.slug ?: return null),
                // completed groups out of all mapped items
                progress = Progress(
                    credentialsSectionDto.credentialGroups.count { it.isCompleted },
                    items.size,
                ),
                items = items
            )
        }
    }

    fun toCredentialsSections(getCredentialsResponse: GetCredentialsResponse): List<CredentialsSection> {
        // distinctBy keeps only the first section for each slug, in response order; mapNotNull
        // then removes sections that have no items or no slug.
        return getCredentialsResponse.sections
            .distinctBy { it.slug }
            .mapNotNull { section ->
                toCredentialsSection(section)
            }
            .map { section ->
                if (section.type == CredentialsSectionType.PROFESSIONAL_INFO) {
                    section.addExtraItems()
                } else {
                    section
                }
            }
    }

    /**
     * Returns a copy with Skills and State Membership appended after the mapped items, both with
     * null status; progress keeps its computed value, so it does not count these two.
     */
    fun CredentialsSection.addExtraItems(): CredentialsSection {
        val newChildren = this.items.toMutableList().apply {
            add(
                CredentialsSectionItem(
                    name = "Skills",
                    type = CredentialType.SKILLS,
                    status = null
                )
            )
            add(
                CredentialsSectionItem(
                    name = "State Membership",
                    type = CredentialType.STATE_MEMBERSHIP,
                    status = null
                )
            )
        }

        return this.copy(items = newChildren)
    }
}
