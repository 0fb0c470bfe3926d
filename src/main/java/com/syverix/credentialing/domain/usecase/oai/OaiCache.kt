/*
 * Caches the OAI policy and the policy text, each behind its own Mutex, so concurrent misses run
 * the supplied loader one at a time. Once a value is stored, later calls reuse it until clear
 * resets both fields.
 */
package com.syverix.credentialing.domain.usecase.oai

import com.syverix.credentialing.domain.model.oai.OAIPolicy
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class OaiCache {
    @Volatile private var oaiPolicy: OAIPolicy? = null
    @Volatile private var oaiSKPolicyText: String? = null
    private val oaiPolicyMutex = Mutex()
    private val oaiSKPolicyTextMutex = Mutex()

    internal suspend fun clear() {
        oaiPolicyMutex.withLock { oaiPolicy = null }
        oaiSKPolicyTextMutex.withLock { oaiSKPolicyText = null }
    }

    /**
     * Always runs the loader and overwrites the cached policy; if the loader throws, the previous
     * value stays.
     */
    internal suspend fun setOAIPolicy(set: suspend () -> OAIPolicy): OAIPolicy = oaiPolicyMutex.withLock {
        val result = set()
        oaiPolicy = result
        result
    }

    /**
     * The loader runs under the lock, so it blocks other policy callers; on failure the field
     * stays null.
     */
    internal suspend fun getOrSetOAIPolicy(set: suspend () -> OAIPolicy): OAIPolicy =
        oaiPolicyMutex.withLock { oaiPolicy ?: set().also { oaiPolicy = it } }

    internal suspend fun getOrSetOAIPolicyText(set: suspend () -> String): String =
        oaiSKPolicyTextMutex.withLock { oaiSKPolicyText ?: set().also { oaiSKPolicyText = it } }
}
