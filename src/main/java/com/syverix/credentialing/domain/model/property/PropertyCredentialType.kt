package com.syverix.credentialing.domain.model.property

/**
 * The kind of property credential a screen edits: the user's states or skills.
 */
enum class PropertyCredentialType {
    /**
     * Sent as the "type" argument of AddPropertyCredentialFragmentArgs.
     */
    STATES,
    SKILLS
}
