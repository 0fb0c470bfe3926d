/*
 * Wraps core skills and states in their PropertyCredential counterparts.
 */
package com.syverix.credentialing.domain.model.credentials

import com.syverix.coredomain.model.common.State
import com.syverix.coredomain.model.common.skill.Skill
import com.syverix.credentialing.domain.model.property.PropertyCredential

/**
 * Makes one wrapper per element and keeps the order and size. An empty list gives an empty list,
 * and duplicates are wrapped separately.
 */
fun List<Skill>.toPropertyCredentialSkills(): List<PropertyCredential.Skill> = map {
    PropertyCredential.Skill(it)
}

fun List<State>.toPropertyCredentialStates(): List<PropertyCredential.State> = map {
    PropertyCredential.State(it)
}
