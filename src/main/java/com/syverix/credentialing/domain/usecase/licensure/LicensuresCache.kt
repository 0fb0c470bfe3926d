/*
 * Keeps one in-memory licensure list behind a mutex: getOrSetLicensures loads only on a miss,
 * setLicensures always reloads, and clear makes the next read reload.
 */
package com.syverix.credentialing.domain.usecase.licensure

import com.syverix.credentialing.domain.model.licensure.LicensureInfo
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class LicensuresCache {
    @Volatile
    private var licensures: List<LicensureInfo>? = null

    private val licensuresMutex = Mutex()

    suspend fun clear() {
        licensuresMutex.withLock {
            licensures = null
        }
    }

    internal suspend fun getOrSetLicensures(set: suspend () -> List<LicensureInfo>): List<LicensureInfo> {
        return licensuresMutex.withLock {
            licensures ?: run {
                // The loader runs under the lock, so concurrent callers wait instead of loading
                // twice; if it throws, nothing is stored.
                val result = set()
                licensures = result
                result
            }
        }
    }

    internal suspend fun setLicensures(set: suspend () -> List<LicensureInfo>): List<LicensureInfo> {
        return licensuresMutex.withLock {
            val result = set()
            licensures = result
            result
        }
    }
}
