package com.syverix.networking.common

import java.io.IOException

/**
 * Outcome of a Retrofit call declared as `suspend fun x(): NetworkResponse<T, E>`: the parsed body
 * on success, the parsed error body on an HTTP error, or the cause when no response came back.
 */
sealed class NetworkResponse<out T, out E> {

    data class Success<T>(val data: T) : NetworkResponse<T, Nothing>()

    data class ApiError<E>(val errorData: E) : NetworkResponse<Nothing, E>()

    /**
     * No response came back at all, for example no connection, a timeout or a broken stream.
     */
    data class NetworkError(val error: IOException) : NetworkResponse<Nothing, Nothing>()

    /**
     * Any other failure, including a 2xx response whose empty body the success type cannot take.
     */
    data class UnknownError(val error: Throwable) : NetworkResponse<Nothing, Nothing>()
}
