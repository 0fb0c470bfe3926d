/*
 * Keeps in-memory copies of the user's credentials sections, skills, EMRs, states and specialty,
 * plus the available specialties and EMRs, so each loader runs only while its slot is empty. Each
 * slot is a nullable field with its own Mutex. The getOrSet methods fill an empty slot, while the
 * set methods and saveUserSpecialty overwrite it. The clear methods reset slots to null so that
 * the next getOrSet call loads again. The locks are independent, so work on one slot never waits
 * on another.
 */
package com.syverix.credentialing.domain.usecase.credentials

import com.syverix.coredomain.model.common.Specialty
import com.syverix.coredomain.model.common.State
import com.syverix.coredomain.model.common.skill.Skill
import com.syverix.coredomain.usecase.credentials.ClearCredentialsCacheUseCase
import com.syverix.coredomain.usecase.credentials.ClearCredentialsSectionsUseCase
import com.syverix.coredomain.usecase.credentials.SaveUserSpecialtyUseCase
import com.syverix.credentialing.domain.model.credentials.CredentialsSection
import com.syverix.credentialing.domain.model.skill.Emr
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Class for storing a cache of different credentials details.
 */
class CredentialsCache
    : ClearCredentialsCacheUseCase, ClearCredentialsSectionsUseCase, SaveUserSpecialtyUseCase {

    @Volatile
    private var credentialsSections: List<CredentialsSection>? = null
    private val credentialsSectionsMutex: Mutex = Mutex()

    @Volatile
    private var userSkills: List<Skill>? = null
    private val userSkillsMutex: Mutex = Mutex()

    @Volatile
    private var userEmrs: List<Emr>? = null
    private val userEmrsMutex: Mutex = Mutex()

    @Volatile
    private var userStates: List<State>? = null
    private val userStatesMutex: Mutex = Mutex()

    @Volatile
    private var userSpecialty: Specialty? = null
    private val userSpecialtyMutex: Mutex = Mutex()

    @Volatile
    private var availableSpecialties: List<Specialty>? = null
    private val availableSpecialtiesMutex: Mutex = Mutex()

    @Volatile
    private var availableEmrs: List<Emr>? = null
    private val availableEmrsMutex: Mutex = Mutex()

    // Runs set while holding the lock, so concurrent callers on an empty slot wait and then
    // receive the stored list instead of loading twice. An empty list is non-null and stays
    // cached. If set throws, the slot stays null and the exception propagates. Mutex is not
    // reentrant, so set must not call another method of this same slot.
    internal suspend fun getOrSetCredentialsSections(set: suspend () -> List<CredentialsSection>): List<CredentialsSection> =
        credentialsSectionsMutex.withLock {
            credentialsSections ?: set().also { credentialsSections = it }
        }

    // Always calls set and replaces the cached list, even when one is already present.
    internal suspend fun setCredentialsSections(set: suspend () -> List<CredentialsSection>): List<CredentialsSection> =
        credentialsSectionsMutex.withLock {
            set().also { credentialsSections = it }
        }

    override suspend fun clearCredentialsSections() {
        credentialsSectionsMutex.withLock {
            credentialsSections = null
        }
    }

    internal suspend fun getOrSetUserSkills(set: suspend () -> List<Skill>): List<Skill> =
        userSkillsMutex.withLock {
            userSkills ?: set().also { userSkills = it }
        }

    internal suspend fun setUserSkills(set: suspend () -> List<Skill>): List<Skill> =
        userSkillsMutex.withLock {
            set().also { userSkills = it }
        }

    // Resets only the skills slot, so the next getOrSetUserSkills call reloads.
    internal suspend fun clearUserSkills() {
        userSkillsMutex.withLock {
            userSkills = null
        }
    }

    internal suspend fun getOrSetUserEmrs(set: suspend () -> List<Emr>): List<Emr> =
        userEmrsMutex.withLock {
            userEmrs ?: set().also { userEmrs = it }
        }

    internal suspend fun setUserEmrs(set: suspend () -> List<Emr>): List<Emr> =
        userEmrsMutex.withLock {
            set().also { userEmrs = it }
        }

    internal suspend fun getOrSetUserStates(set: suspend () -> List<State>): List<State> =
        userStatesMutex.withLock {
            userStates ?: set().also { userStates = it }
        }

    internal suspend fun setUserStates(set: suspend () -> List<State>): List<State> =
        userStatesMutex.withLock {
            set().also { userStates = it }
        }

    // Unlike the list slots, set may return null here. Null is not stored, so every later call
    // runs set again until a specialty is returned.
    internal suspend fun getOrSetUserSpecialty(set: suspend () -> Specialty?): Specialty? =
        userSpecialtyMutex.withLock {
            userSpecialty ?: set().also { userSpecialty = it }
        }

    // The parameter shadows the field, which is why the store uses the this qualifier.
    override suspend fun saveUserSpecialty(userSpecialty: suspend () -> Specialty): Specialty =
        userSpecialtyMutex.withLock {
            userSpecialty().also { this.userSpecialty = it }
        }

    // The available specialties and EMRs have no set or clear path in this class, so once filled
    // they keep their value for the life of the instance.
    internal suspend fun getOrSetAvailableSpecialties(set: suspend () -> List<Specialty>): List<Specialty> =
        availableSpecialtiesMutex.withLock {
            availableSpecialties ?: set().also { availableSpecialties = it }
        }

    internal suspend fun getOrSetAvailableEmrs(set: suspend () -> List<Emr>): List<Emr> =
        availableEmrsMutex.withLock {
            availableEmrs ?: set().also { availableEmrs = it }
        }

    // Takes and releases each lock in turn, so another coroutine can see some slots already reset
    // and others not yet.
    override suspend fun clear() {
        credentialsSectionsMutex.withLock {
            credentialsSections = null
        }

        userSkillsMutex.withLock {
            userSkills = null
        }

        userEmrsMutex.withLock {
            userEmrs = null
        }

        userStatesMutex.withLock {
            userStates = null
        }

        userSpecialtyMutex.withLock {
            userSpecialty = null
        }
    }
}
