/*
 * Wraps a core State or Skill behind a common id, name and isActive view, so that both can be
 * handled as one sealed type.
 */
package com.syverix.credentialing.domain.model.property

import com.syverix.coredomain.model.common.State as CoreState
import com.syverix.coredomain.model.common.skill.Skill as CoreSkill

sealed class PropertyCredential {
    abstract val id: String
    abstract val name: String
    abstract val isActive: Boolean

    data class State(
        val state: CoreState,
    ) : PropertyCredential() {
        /**
         * These values are copied from the wrapped object once, at construction. Data-class
         * equality compares only the wrapped state and not these fields.
         */
        override val id: String = state.id
        override val name: String = state.name
        override val isActive: Boolean = state.isActive
    }

    data class Skill(
        val skill: CoreSkill,
    ) : PropertyCredential() {
        override val id: String = skill.id
        override val name: String = skill.name
        override val isActive: Boolean = skill.isActive
    }
}
