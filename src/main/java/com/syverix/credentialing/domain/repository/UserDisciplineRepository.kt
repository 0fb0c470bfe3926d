/*
 * Declares one suspend call that returns the available Discipline values.
 */
package com.syverix.credentialing.domain.repository

import com.syverix.credentialing.domain.model.discipline.Discipline

interface UserDisciplineRepository {
    suspend fun getAvailableDisciplines(): List<Discipline>
}
