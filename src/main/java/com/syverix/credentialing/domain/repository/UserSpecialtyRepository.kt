/*
 * Declares suspend calls to list specialties, read the current one, which may be null, set it, and
 * change its date or description.
 */
package com.syverix.credentialing.domain.repository

import com.syverix.coredomain.model.common.Specialty

interface UserSpecialtyRepository {

    suspend fun addSpecialtyDetails(date: String, description: String)
    suspend fun setSpecialty(specialty: Specialty)
    suspend fun getSpecialty(): Specialty?
    suspend fun updateSpecialtyDescription(description: String)
    suspend fun getSpecialties(): List<Specialty>
    /**
     * Only this call takes an Int specialty id as well as the date.
     */
    suspend fun updateSpecialtyDate(date: String, specialtyId: Int)
}
