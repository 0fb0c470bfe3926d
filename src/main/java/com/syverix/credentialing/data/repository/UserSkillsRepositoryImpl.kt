/*
 * Implements the user skills repository on top of SkillsApi. Each method turns string ids into
 * numbers, sends a request DTO, unwraps the network response and maps any returned skill list to
 * domain models. Several calls that fetch or change the user's skills refresh the account
 * afterwards, and only once mapping has succeeded, so a failed call never triggers a refresh.
 * Validation errors from the experience endpoints are rethrown as
 * SkillExperienceValidationException, and a 409 from skill deletion becomes
 * DeleteShiftBeforePerformingActionException.
 */
package com.syverix.credentialing.data.repository

import com.syverix.coredata.getOrThrow as ensureSuccess
import com.syverix.coredata.getOrThrow as getBodyOrThrow
import com.syverix.coredata.toException
import com.syverix.coredata.model.common.skill.mapper.SkillDetailsMapper
import com.syverix.coredata.model.common.skill.mapper.SkillMapper
import com.syverix.coredata.repository.account.AccountRefresher
import com.syverix.coredomain.exceptions.ValidationException
import com.syverix.coredomain.model.common.date.LocalDateRange
import com.syverix.coredomain.model.common.skill.Skill
import com.syverix.coredomain.model.common.skill.SkillDetails
import com.syverix.credentialing.data.api.SkillsApi
import com.syverix.credentialing.data.model.skill.UpdateSkillRequestDto
import com.syverix.credentialing.data.model.skill.UpdateSkillsRequestDto
import com.syverix.credentialing.data.model.skill.experience.SkillExperienceRequestDtoMapper
import com.syverix.credentialing.data.model.skill.experience.UpdateSkillExperienceRequestDto
import com.syverix.credentialing.domain.exceptions.DeleteShiftBeforePerformingActionException
import com.syverix.credentialing.domain.exceptions.SkillExperienceValidationException
import com.syverix.credentialing.domain.repository.UserSkillsRepository
import com.syverix.networking.common.NetworkResponse

internal class UserSkillsRepositoryImpl(
    private val skillsApi: SkillsApi,
    private val skillMapper: SkillMapper,
    private val skillDetailsMapper: SkillDetailsMapper,
    private val skillExperienceRequestDtoMapper: SkillExperienceRequestDtoMapper,
    private val accountRefresher: AccountRefresher
) : UserSkillsRepository {

    override suspend fun getSkillsByIds(skillIds: List<String>): List<Skill> {
        // toLong throws on a non-numeric id, so a bad id fails before any request is sent.
        val response = skillsApi.updateSkills(
            UpdateSkillsRequestDto(skillIds.map { it.toLong() })
        ).getBodyOrThrow()

        // also returns the mapped list unchanged, so the refresh is a side effect after the result
        // is ready.
        return skillMapper.toSkills(response).also {
            refreshAccount()
        }
    }

    override suspend fun updateSkillExperiences(
        skillId: String,
        listOfExperiences: List<LocalDateRange>
    ) {
        // Each date range is mapped on its own; an empty list still sends a request with no
        // experiences.
        val request = UpdateSkillExperienceRequestDto(
            listOfExperiences.map { skillExperienceRequestDtoMapper.toRequestDto(it) }
        )
        try {
            skillsApi.addSkillExperiences(
                skillId.toInt(),
                request
            ).getBodyOrThrow()
        } catch (e: ValidationException) {
            // Only ValidationException is translated; any other failure from getBodyOrThrow
            // propagates as thrown.
            throw toSkillExperienceValidationException(e)
        }
    }

    override suspend fun removeSkillExperience(skillId: String, experienceId: String) {
        skillsApi.deleteSkillExperience(
            skillId.toInt(),
            experienceId.toInt()
        ).getBodyOrThrow()
    }

    override suspend fun updateSkillExperienceDates(
        skillId: String,
        experienceId: String,
        experienceDateRange: LocalDateRange
    ) {
        // The single range is wrapped in a one-element list because this endpoint reuses the same
        // request DTO as the bulk add.
        val request = UpdateSkillExperienceRequestDto(
            listOf(
                skillExperienceRequestDtoMapper.toRequestDto(
                    experienceDateRange
                )
            )
        )
        try {
            skillsApi.updateSingleSkillExperience(
                skillId.toInt(),
                experienceId.toInt(),
                request
            ).getBodyOrThrow()
        } catch (e: ValidationException) {
            throw toSkillExperienceValidationException(e)
        }
    }

    override suspend fun getSkills(): List<Skill> {
        // The API result goes straight to the mapper with no body unwrapping, and no account
        // refresh follows.
        return skillMapper.toSkills(
            skillsApi.getSkills()
        )
    }

    override suspend fun getSkillDetails(skillId: String): SkillDetails {
        return skillDetailsMapper.toSkillDetails(
            skillsApi.getSkillDetails(skillId.toInt()).getBodyOrThrow().skill
        ).also {
            refreshAccount()
        }
    }

    override suspend fun removeSkill(skillId: String): List<Skill> {
        // The response is matched by hand instead of through getBodyOrThrow so the API error's
        // status code can be inspected.
        return when (val networkResponse = skillsApi.deleteSkill(skillId.toInt())) {
            is NetworkResponse.Success -> {
                skillMapper.toSkills(networkResponse.data)
                    .also { refreshAccount() }
            }
            is NetworkResponse.ApiError -> {
                // A conflict means the user still has shifts that depend on this skill
                if (networkResponse.errorData.statusCode == DELETE_SHIFT_ERROR_CODE) {
                    // The exception is thrown as a shared object, not a new instance.
                    throw DeleteShiftBeforePerformingActionException
                } else {
                    throw networkResponse.toException()
                }
            }
            else -> throw networkResponse.toException()
        }
    }

    override suspend fun updateSkill(skill: Skill): List<Skill> {
        // Only the skill's id is sent; the other fields of the passed skill are ignored.
        return skillsApi.addSkill(UpdateSkillRequestDto(skill.id.toInt()))
            .let { skillMapper.toSkills(it) }.also { refreshAccount() }
    }

    override suspend fun setPrimarySkill(skillId: String) {
        // The unwrapped result is discarded, so this call matters only for the exception it throws
        // on failure.
        skillsApi.setPrimarySkill(UpdateSkillRequestDto(skillId.toInt())).ensureSuccess()
    }

    suspend fun refreshAccount() {
        accountRefresher.refreshAccount()
    }

    /**
     * Prefers messages found under the "experience" key, then the general validation message, then
     * an empty string. For example, an error with no "experience" entry and a null
     * validationMessage yields an exception with message "".
     */
    fun toSkillExperienceValidationException(
        validationException: ValidationException
    ): SkillExperienceValidationException {
        return SkillExperienceValidationException(
            validationException.findMessages("experience", true)
                ?: validationException.validationMessage ?: ""
        )
    }

    override suspend fun unsetPrimarySkill() {
        skillsApi.unsetPrimarySkill().ensureSuccess()
    }

    companion object {
        /**
         * HTTP 409 Conflict, the status removeSkill maps to the delete-shift exception.
         */
        private const val DELETE_SHIFT_ERROR_CODE = 409
    }
}
