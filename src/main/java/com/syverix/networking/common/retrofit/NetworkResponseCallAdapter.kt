/*
 * Retrofit calls adapt on each invocation of a method the factory matched, wrapping the raw call
 * in a NetworkResponseCall.
 */
package com.syverix.networking.common.retrofit

import com.syverix.networking.common.NetworkResponse
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Converter

internal class NetworkResponseCallAdapter<T, E>(
    private val successType: Type,
    private val errorType: Type,
    private val errorConverter: Converter<ResponseBody, E>,
) : CallAdapter<T, Call<NetworkResponse<T, E>>> {

    /**
     * Tells Retrofit to convert the response body as T, the success type, rather than as
     * NetworkResponse.
     */
    override fun responseType(): Type = successType

    override fun adapt(call: Call<T>): Call<NetworkResponse<T, E>> =
        NetworkResponseCall(call, successType, errorType, errorConverter)
}
