/*
 * Checks DisciplineRepositoryImpl over a DisciplineApi built with java.lang.reflect.Proxy, which
 * answers any method with one canned NetworkResponse and logs each call in sent. Each test builds
 * its own repository with the real AvailableShiftCountErrorMapper. For a failed count, the
 * backend's exceptionType string decides which domain exception reaches the caller.
 */
package com.syverix.profile.data.repository

import com.syverix.coredomain.exceptions.DomainException
import com.syverix.networking.common.ApiErrorData
import com.syverix.networking.common.NetworkResponse
import com.syverix.profile.data.api.DisciplineApi
import com.syverix.profile.data.mapper.discipline.AvailableShiftCountErrorMapper
import com.syverix.profile.data.model.discipline.AvailableShiftCountDto
import com.syverix.profile.data.model.discipline.AvailableShiftCountResponseDto
import com.syverix.profile.data.model.discipline.DisciplineUnsupportedRequestDto
import com.syverix.profile.domain.exception.discipline.DisciplineNotSupportedInRegionException
import com.syverix.profile.domain.exception.discipline.ZipcodeRegionNotSupportedException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import java.lang.reflect.Proxy

class DisciplineRepositoryImplTest {

    /**
     * Holds the name and first argument of each proxied call, in call order. JUnit makes a new
     * test instance per test, so the list starts empty in each test.
     */
    private val sent = mutableListOf<Pair<String, Any?>>()

    /** A DisciplineApi answering every call with [answer] and recording what was sent. */
    private fun api(answer: NetworkResponse<*, ApiErrorData>): DisciplineApi =
        Proxy.newProxyInstance(DisciplineApi::class.java.classLoader, arrayOf(DisciplineApi::class.java)) { _, method, args ->
            sent += method.name to args?.firstOrNull()
            // The same answer comes back whatever method was called, so each test wires the
            // response for the one call it makes.
            answer
        } as DisciplineApi

    /**
     * Returns what getAvailableShiftCount throws when the API fails with this exceptionType. The
     * proxy ignores the id and zip code passed.
     */
    private suspend fun shiftCountFailure(exceptionType: String): Throwable {
        val repository = DisciplineRepositoryImpl(
            api(NetworkResponse.ApiError(ApiErrorData(exceptionType = exceptionType))),
            AvailableShiftCountErrorMapper(),
        )
        try {
            repository.getAvailableShiftCount(disciplineId = 3, zipCode = "02134")
        } catch (e: Throwable) {
            return e
        }
        // fail ends the test if nothing was thrown. The throw after it only gives every path a
        // value, since fail is declared with no result.
        fail("a refused count must throw")
        throw AssertionError()
    }

    @Test
    fun `the available shift count is the count under data`() = runBlocking {
        val repository = DisciplineRepositoryImpl(
            api(NetworkResponse.Success(AvailableShiftCountResponseDto(AvailableShiftCountDto(availableShiftCount = 42)))),
            AvailableShiftCountErrorMapper(),
        )

        assertEquals(42, repository.getAvailableShiftCount(disciplineId = 3, zipCode = "02134"))
    }

    @Test
    fun `a refused shift count tells an unsupported region from an unsupported discipline`() = runBlocking {
        assertTrue(shiftCountFailure("App\\Exceptions\\UnsupportedRegionException") is ZipcodeRegionNotSupportedException)
        assertTrue(
            shiftCountFailure("Shft\\Onboarding\\Domain\\Discipline\\Exceptions\\DisciplineNotSupportedInRegionException")
                is DisciplineNotSupportedInRegionException
        )
        // Any other exceptionType must still come out as a DomainException, but not as either
        // specific one.
        val other = shiftCountFailure("App\\Exceptions\\SomethingElse")
        assertTrue(other is DomainException && other !is ZipcodeRegionNotSupportedException && other !is DisciplineNotSupportedInRegionException)
    }

    @Test
    fun `an unsupported zip code is reported with the email, discipline and zip`() = runBlocking {
        val repository = DisciplineRepositoryImpl(api(NetworkResponse.Success(Unit)), AvailableShiftCountErrorMapper())

        repository.saveDisciplineZipCode(email = "a@b.co", disciplineId = 7, zipCode = "99501")

        assertEquals(listOf("saveRegionNotSupportedData" to DisciplineUnsupportedRequestDto("a@b.co", 7, "99501")), sent)
    }
}
