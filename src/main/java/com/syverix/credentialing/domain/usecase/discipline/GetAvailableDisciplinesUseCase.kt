/*
 * Fetches the available disciplines by passing the call straight to the discipline repository;
 * nothing is cached or filtered here.
 */
package com.syverix.credentialing.domain.usecase.discipline

import com.syverix.credentialing.domain.model.discipline.Discipline
import com.syverix.credentialing.domain.repository.UserDisciplineRepository

class GetAvailableDisciplinesUseCase(
    private val userDisciplineRepository: UserDisciplineRepository,
) {

    suspend fun getAvailableDisciplines(): List<Discipline> =
        userDisciplineRepository.getAvailableDisciplines()
}
