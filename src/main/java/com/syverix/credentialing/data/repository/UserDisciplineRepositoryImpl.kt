package com.syverix.credentialing.data.repository

import com.syverix.coredata.getOrThrow
import com.syverix.credentialing.data.api.UserDisciplineApi
import com.syverix.credentialing.data.mapper.discipline.DisciplineMapper
import com.syverix.credentialing.domain.model.discipline.Discipline
import com.syverix.credentialing.domain.repository.UserDisciplineRepository

/**
 * Reads the disciplines offered to the user from the API and returns them as domain models.
 */
internal class UserDisciplineRepositoryImpl(
    private val userDisciplineApi: UserDisciplineApi,
    private val disciplineMapper: DisciplineMapper,
) : UserDisciplineRepository {

    override suspend fun getAvailableDisciplines(): List<Discipline> {
        val response = userDisciplineApi.getAvailableDisciplines()

        // getOrThrow unwraps the API result, and each discipline is converted by the mapper in
        // the order the API returned them.
        return response.getOrThrow().let { result ->
            result.disciplines.map(disciplineMapper::toDiscipline)
        }
    }
}
