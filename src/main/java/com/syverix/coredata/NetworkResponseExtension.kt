package com.syverix.coredata

import com.syverix.networking.common.ApiErrorData
import com.syverix.networking.common.NetworkResponse
import kotlinx.coroutines.delay

/**
 * The exception a failed response stands for: an API error becomes the domain exception of its
 * error body (a ValidationException or a DomainException carrying the alert), a network or unknown
 * error is its own cause. A Success has no failure to convert.
 */
fun NetworkResponse<*, ApiErrorData>.toException(): Throwable = when (this) {
    is NetworkResponse.ApiError -> errorData.toApiErrorException().toDomainException()
    is NetworkResponse.NetworkError -> error
    is NetworkResponse.UnknownError -> error
    is NetworkResponse.Success -> IllegalStateException("A successful response is not an error")
}

/**
 * The body of a successful response; any other response is thrown as [toException].
 */
fun <T> NetworkResponse<T, ApiErrorData>.getOrThrow(): T = when (this) {
    is NetworkResponse.Success -> data
    else -> throw toException()
}

/**
 * Maps the body of a successful response with [transform]. An API error is turned into its
 * [ApiErrorException] and thrown as [mapError] gives it back; other failures as [toException].
 */
fun <T, R> NetworkResponse<T, ApiErrorData>.mapOrThrow(
    transform: (T) -> R,
    mapError: (ApiErrorException) -> Throwable = { it.toDomainException() },
): R = when (this) {
    is NetworkResponse.Success -> transform(data)
    is NetworkResponse.ApiError -> throw mapError(errorData.toApiErrorException())
    else -> throw toException()
}

/**
 * Runs [block] again while it fails without an answer from the server (network or unknown error),
 * at most [times] attempts in all, waiting a little longer before each new attempt. An API error is
 * the server's answer and is returned at once.
 */
suspend fun <T, E> retry(
    times: Int = 3,
    initialDelayMillis: Long = 500,
    block: suspend () -> NetworkResponse<T, E>,
): NetworkResponse<T, E> {
    // The wait doubles after every failed attempt. With the defaults, the waits are 500 ms and
    // then 1000 ms before the third and last attempt.
    var waitMillis = initialDelayMillis
    // The final attempt is made below, outside the loop, so its result is returned even when it is
    // a network error. When times is 1 or less, the loop is skipped and block runs once.
    repeat(times - 1) {
        when (val response = block()) {
            is NetworkResponse.NetworkError, is NetworkResponse.UnknownError -> {
                delay(waitMillis)
                waitMillis *= 2
            }
            else -> return response
        }
    }
    return block()
}
