package com.syverix.profile.domain.usecase.discipline.cache

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * A cache used to store some data in a pre-account flow so that the data can be accessed throughout the entire flow
 */
class PreAccountDataCache {

    /**
     * Both values stay null until their setter runs, so every reader must handle an unset value.
     * Each field has its own mutex, so the two fields are never read or written together
     * atomically.
     */
    @Volatile private var disciplineId: Long? = null
    @Volatile private var zipCode: String? = null
    private val disciplineIdMutex: Mutex = Mutex()
    private val zipCodeMutex: Mutex = Mutex()

    internal suspend fun getDisciplineId(): Long? = disciplineIdMutex.withLock { disciplineId }
    internal suspend fun getZipCode(): String? = zipCodeMutex.withLock { zipCode }

    internal suspend fun setDisciplineId(disciplineId: Long) =
        disciplineIdMutex.withLock { this.disciplineId = disciplineId }

    internal suspend fun setZipCode(zipCode: String) =
        zipCodeMutex.withLock { this.zipCode = zipCode }
}
