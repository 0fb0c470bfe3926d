package com.syverix.coredomain.model.shift

import com.syverix.coredomain.model.common.State
import com.syverix.coredomain.model.common.skill.Skill
import java.io.Serializable

/**
 * What the user lacks to book a shift: credentials to complete in the credentialing section, a
 * state to add, or a skill to add.
 */
sealed class MissingCredentials : Serializable

data class RequiredCredentials(val types: List<Type>) : MissingCredentials() {
    /**
     * This is not CredentialType: LICENSING and SKILL_ASSESSMENTS have no entry of those names
     * there.
     */
    enum class Type {
        LICENSING,
        DOCUMENTS,
        SKILL_ASSESSMENTS,
        DRUG_SCREEN,
        BACKGROUND_CHECK,
    }
}

/**
 * Wraps a StateCredential; state forwards to it, so callers need not unwrap it.
 */
data class AddStateCredential(val value: StateCredential) : MissingCredentials() {
    val state: State
        get() = value.state
}

/**
 * A state to add, with the name used in texts, e.g. "California".
 */
data class StateCredential(
    val adjective: String,
    val state: State,
) : Serializable

data class AddSkillCredential(val value: Skill) : MissingCredentials()
