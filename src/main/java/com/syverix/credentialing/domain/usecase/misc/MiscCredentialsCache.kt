/*
 * Keeps requirement-check credentials in memory by type; lookup-or-load and clear go through one
 * mutex, so a load never interleaves with a clear or another load.
 */
package com.syverix.credentialing.domain.usecase.misc

import com.syverix.coredomain.model.credentials.RequirementCheckCredentialType
import com.syverix.credentialing.domain.model.credentials.RequirementCheckCredential
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class MiscCredentialsCache {
    private val requirementCheckCredential: MutableMap<RequirementCheckCredentialType, RequirementCheckCredential> =
        ConcurrentHashMap()
    private val requirementCheckCredentialMutex: Mutex = Mutex()

    suspend fun clear() {
        requirementCheckCredentialMutex.withLock {
            requirementCheckCredential.clear()
        }
    }

    suspend fun getOrSetRequirementCheckCredential(
        type: RequirementCheckCredentialType,
        set: suspend () -> RequirementCheckCredential,
    ): RequirementCheckCredential {
        // The loader runs with the mutex held, so every cache access waits for a slow fetch; if
        // set throws, nothing is stored and withLock releases the lock.
        return requirementCheckCredentialMutex.withLock {
            requirementCheckCredential[type] ?: set().also {
                requirementCheckCredential[type] = it
            }
        }
    }
}
