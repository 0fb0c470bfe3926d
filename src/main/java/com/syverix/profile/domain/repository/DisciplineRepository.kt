/*
 * Declares suspending operations for a user identified by email: adding a discipline by name, or
 * by id with a date, both scoped to a state id; removing one; clearing all; saving or deleting a
 * discipline's zip code; and counting shifts per discipline and zip code.
 */
package com.syverix.profile.domain.repository

interface DisciplineRepository {
    suspend fun addDisciplineOnDate(
        disciplineId: Long,
        date: String,
        stateId: Long,
        email: String
    )

    suspend fun addDiscipline(
        discipline: String,
        stateId: Long,
        email: String
    )

    suspend fun saveDisciplineZipCode(
        email: String,
        disciplineId: Long,
        zipCode: String
    )

    suspend fun removeDiscipline(
        discipline: String,
        stateId: Long,
        email: String,
    )

    suspend fun clearDisciplines(email: String)

    suspend fun deleteDisciplineZipCode(
        email: String,
        disciplineId: Long,
        zipCode: String
    )

    suspend fun getAvailableShiftCount(disciplineId: Long, zipCode: String): Int
}
