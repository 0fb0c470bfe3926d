/*
 * Retrofit asks this factory about each service method. It answers only for
 * Call<NetworkResponse<T, E>> and builds an adapter carrying both type arguments and a converter
 * for the error body.
 */
package com.syverix.networking.common.retrofit

import com.syverix.networking.common.NetworkResponse
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * Lets Retrofit interfaces declare `suspend fun x(): NetworkResponse<T, E>`. Error bodies are read
 * with the Retrofit instance's converter for E.
 */
class NetworkResponseCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // A suspend method returning NetworkResponse<T, E> reaches here as Call<NetworkResponse<T,
        // E>>. Returning null lets other factories try.
        if (getRawType(returnType) != Call::class.java) return null
        check(returnType is ParameterizedType) { "Call must be parameterized as Call<NetworkResponse<T, E>>" }
        val responseType = getParameterUpperBound(0, returnType)
        // Any other Call result type is left to the remaining factories.
        if (getRawType(responseType) != NetworkResponse::class.java) return null
        check(responseType is ParameterizedType) { "NetworkResponse must be parameterized as NetworkResponse<T, E>" }
        val successType = getParameterUpperBound(0, responseType)
        // For NetworkResponse<User, ApiErrorData>, successType is User and errorType is
        // ApiErrorData.
        val errorType = getParameterUpperBound(1, responseType)
        // Passing null as the skipped factory starts the search at the first registered converter
        // that can read E.
        val errorConverter = retrofit.nextResponseBodyConverter<Any>(null, errorType, annotations)
        // Type arguments are erased at runtime, so the adapter is built as Any, Any.
        return NetworkResponseCallAdapter<Any, Any>(successType, errorType, errorConverter)
    }
}
