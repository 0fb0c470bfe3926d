/*
 * Declares a read and write pair for one boolean flag about module cache clearing.
 */
package com.syverix.credentialing.domain.store

interface CredentialingDataStore {

    fun isModuleCacheCleared(): Boolean

    fun setModuleCacheCleared(value: Boolean)
}
