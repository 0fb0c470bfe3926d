/*
 * A contract for emptying whatever credentials data has been cached.
 */
package com.syverix.coredomain.usecase.credentials

interface ClearCredentialsCacheUseCase {
    suspend fun clear()
}
