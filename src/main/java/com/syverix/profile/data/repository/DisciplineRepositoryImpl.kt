/*
 * Each method builds a request DTO from its arguments, sends it through DisciplineApi, and passes
 * the result to throwOnError, which is coredata's getOrThrow imported under another name. The
 * unit-returning methods ignore any success payload, so a call either returns normally or throws.
 * getAvailableShiftCount is the only method that returns a value and the only one that uses
 * mapOrThrow with its own error mapper. The class holds no state beyond its two injected
 * collaborators, so calls may come in any order.
 */
package com.syverix.profile.data.repository

import com.syverix.coredata.mapOrThrow
import com.syverix.coredata.getOrThrow as throwOnError
import com.syverix.profile.data.api.DisciplineApi
import com.syverix.profile.data.mapper.discipline.AvailableShiftCountErrorMapper
import com.syverix.profile.data.model.discipline.DisciplineUnsupportedRequestDto
import com.syverix.profile.data.model.discipline.notlisted.DisciplineNotInHealthcareRequest
import com.syverix.profile.data.model.discipline.notlisted.DisciplineNotListedHealthcareProfessionalRequest
import com.syverix.profile.data.model.discipline.studentflow.SaveStudentGraduationDataRequestDto
import com.syverix.profile.data.model.discipline.studentflow.SaveStudentNotListedDataRequestDto
import com.syverix.profile.domain.repository.DisciplineRepository

/**
 * Internal, so code outside this module reaches it only through the DisciplineRepository
 * interface.
 */
internal class DisciplineRepositoryImpl(
    private val disciplineApi: DisciplineApi,
    private val availableShiftCountErrorMapper: AvailableShiftCountErrorMapper,
) : DisciplineRepository {

    /**
     * The date string is sent unchanged as graduationDate, with no parsing or format check here.
     */
    override suspend fun addDisciplineOnDate(
        disciplineId: Long,
        date: String,
        stateId: Long,
        email: String,
    ) {
        disciplineApi.saveStudentGraduationData(
            SaveStudentGraduationDataRequestDto(
                disciplineId = disciplineId,
                graduationDate = date,
                stateId = stateId,
                email = email,
            ),
        ).throwOnError()
    }

    /**
     * Sends the free-text discipline name to saveStudentNotListedData, with no discipline id or
     * date.
     */
    override suspend fun addDiscipline(
        discipline: String,
        stateId: Long,
        email: String,
    ) {
        disciplineApi.saveStudentNotListedData(
            SaveStudentNotListedDataRequestDto(
                discipline = discipline,
                stateId = stateId,
                email = email,
            ),
        ).throwOnError()
    }

    override suspend fun saveDisciplineZipCode(
        email: String,
        disciplineId: Long,
        zipCode: String,
    ) {
        // This request DTO is shared with
        // saveDisciplineNotAvailableInAreaData and differs only by the endpoint it is sent to.
        disciplineApi.saveRegionNotSupportedData(
            DisciplineUnsupportedRequestDto(
                zipCode = zipCode,
                email = email,
                disciplineId = disciplineId,
            ),
        ).throwOnError()
    }

    /**
     * Sends the same three fields as addDiscipline, but in a
     * DisciplineNotListedHealthcareProfessionalRequest posted to sendDisciplineNotListed.
     */
    override suspend fun removeDiscipline(discipline: String, stateId: Long, email: String) {
        disciplineApi.sendDisciplineNotListed(
            DisciplineNotListedHealthcareProfessionalRequest(
                discipline = discipline,
                stateId = stateId,
                email = email,
            ),
        ).throwOnError()
    }

    /**
     * Sends only the email, wrapped in DisciplineNotInHealthcareRequest.
     */
    override suspend fun clearDisciplines(email: String) {
        disciplineApi.sendDisciplineNotListedNotInHealthcare(
            DisciplineNotInHealthcareRequest(
                email = email,
            ),
        ).throwOnError()
    }

    /**
     * The DTO is identical to saveDisciplineZipCode's, so swapping the two endpoints would still
     * compile.
     */
    override suspend fun deleteDisciplineZipCode(
        email: String,
        disciplineId: Long,
        zipCode: String,
    ) {
        disciplineApi.saveDisciplineNotAvailableInAreaData(
            DisciplineUnsupportedRequestDto(
                zipCode = zipCode,
                email = email,
                disciplineId = disciplineId,
            ),
        ).throwOnError()
    }

    /**
     * Resolves to the response's data.availableShiftCount on success; on failure the error goes through
     * availableShiftCountErrorMapper instead of the generic path that throwOnError uses elsewhere
     * in this class.
     */
    override suspend fun getAvailableShiftCount(
        disciplineId: Long,
        zipCode: String,
    ): Int = disciplineApi.getAvailableShiftCount(
        disciplineId = disciplineId,
        zipCode = zipCode,
    ).mapOrThrow(
        { it.data.availableShiftCount },
        availableShiftCountErrorMapper::toDomainException,
    )
}
