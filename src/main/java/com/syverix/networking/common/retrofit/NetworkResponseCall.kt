/*
 * Adapts a Retrofit call so it yields NetworkResponse values. Both enqueue and execute route the
 * raw response through toNetworkResponse, and failures that are thrown instead of returned are
 * wrapped too. Error bodies are parsed with the converter Retrofit supplies for E. When E is
 * ApiErrorData, the HTTP status is copied in. The remaining Call methods forward to the wrapped
 * call.
 */
package com.syverix.networking.common.retrofit

import com.syverix.networking.common.ApiErrorData
import com.syverix.networking.common.NetworkResponse
import java.io.IOException
import java.lang.reflect.Type
import okhttp3.Request
import okhttp3.ResponseBody
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response

/**
 * Wraps a Retrofit call so that it always succeeds with a NetworkResponse: HTTP errors become
 * ApiError (error body parsed into E), IO failures NetworkError, anything else UnknownError.
 */
internal class NetworkResponseCall<T, E>(
    private val delegate: Call<T>,
    private val successType: Type,
    private val errorType: Type,
    private val errorConverter: Converter<ResponseBody, E>,
) : Call<NetworkResponse<T, E>> {

    /**
     * The callback only ever gets onResponse with a successful Response, so a suspending caller
     * resumes with a value rather than an exception.
     */
    override fun enqueue(callback: Callback<NetworkResponse<T, E>>) {
        delegate.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                callback.onResponse(this@NetworkResponseCall, Response.success(toNetworkResponse(response)))
            }

            override fun onFailure(call: Call<T>, throwable: Throwable) {
                // An IOException, such as a timeout or a lost connection, becomes NetworkError;
                // any other throwable becomes UnknownError.
                val networkResponse = when (throwable) {
                    is IOException -> NetworkResponse.NetworkError(throwable)
                    else -> NetworkResponse.UnknownError(throwable)
                }
                callback.onResponse(this@NetworkResponseCall, Response.success(networkResponse))
            }
        })
    }

    /**
     * The blocking path uses the same mapping as enqueue.
     */
    override fun execute(): Response<NetworkResponse<T, E>> {
        val networkResponse = try {
            toNetworkResponse(delegate.execute())
        } catch (e: IOException) {
            NetworkResponse.NetworkError(e)
        } catch (e: RuntimeException) {
            // Only RuntimeException is caught here; other throwables reach the caller.
            NetworkResponse.UnknownError(e)
        }
        return Response.success(networkResponse)
    }

    @Suppress("UNCHECKED_CAST")
    private fun toNetworkResponse(response: Response<T>): NetworkResponse<T, E> {
        // A successful response is any 2xx code.
        if (response.isSuccessful) {
            val body = response.body()
            return when {
                // For NetworkResponse<Unit, E>, a 204 gives Success(Unit); for a data type such as
                // NetworkResponse<Foo, E>, it gives UnknownError.
                body != null -> NetworkResponse.Success(body)
                // Empty bodies (204, or no content) are only a success for Unit and Void results.
                successType == Unit::class.java -> NetworkResponse.Success(Unit as T)
                // Void has no instance, so this success carries null.
                successType == Void::class.java -> NetworkResponse.Success(null as T)
                else -> NetworkResponse.UnknownError(IllegalStateException("Empty body for ${response.raw().request.url}"))
            }
        }
        // For a non-2xx answer, UnknownError results only when E is not ApiErrorData, since
        // parseErrorBody never returns null for ApiErrorData.
        val errorData = parseErrorBody(response.errorBody(), response.code())
            ?: return NetworkResponse.UnknownError(IllegalStateException("HTTP ${response.code()} without a readable error body"))
        return NetworkResponse.ApiError(errorData)
    }

    @Suppress("UNCHECKED_CAST")
    private fun parseErrorBody(errorBody: ResponseBody?, code: Int): E? {
        val parsed = try {
            // A body with Content-Length 0 is skipped, while an unknown length (-1) is still
            // converted. Any converter exception counts as unreadable.
            errorBody?.takeIf { it.contentLength() != 0L }?.let { errorConverter.convert(it) }
        } catch (e: Exception) {
            null
        }
        // For other error types, the parsed value or null is returned unchanged.
        if (errorType != ApiErrorData::class.java) return parsed
        // The HTTP status travels with the error data; a body that could not be read still gives
        // an ApiErrorData carrying the status.
        return ((parsed as ApiErrorData?) ?: ApiErrorData()).copy(statusCode = code) as E
    }

    /**
     * Clones the delegate so the copy can run again with the same types and converter.
     */
    override fun clone(): Call<NetworkResponse<T, E>> =
        NetworkResponseCall(delegate.clone(), successType, errorType, errorConverter)

    /**
     * These forward to the wrapped call, so execution state, cancellation and timeouts reflect the
     * real request.
     */
    override fun isExecuted(): Boolean = delegate.isExecuted

    override fun cancel() = delegate.cancel()

    override fun isCanceled(): Boolean = delegate.isCanceled

    override fun request(): Request = delegate.request()

    override fun timeout(): Timeout = delegate.timeout()
}
