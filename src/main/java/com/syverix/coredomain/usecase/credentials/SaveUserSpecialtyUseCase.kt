package com.syverix.coredomain.usecase.credentials

import com.syverix.coredomain.model.common.Specialty

/**
 * Takes a suspend supplier, so the specialty may be fetched as part of the save.
 */
interface SaveUserSpecialtyUseCase {
    /**
     * Stores the specialty [userSpecialty] gives as the user's own and returns it.
     */
    suspend fun saveUserSpecialty(userSpecialty: suspend () -> Specialty): Specialty
}
