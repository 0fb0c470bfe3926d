package com.syverix.networking.common

import com.google.gson.annotations.SerializedName

/**
 * Error body the backend sends with a failed request. statusCode is not part of the body: the call
 * adapter fills it in from the HTTP response.
 */
data class ApiErrorData(
    @SerializedName("alert") val alert: Alert? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("validation_errors") val validationErrors: Map<String, List<String>> = emptyMap(),
    @SerializedName("exception_type") val exceptionType: String? = null,
    val statusCode: Int? = null,
) {
    /**
     * Every field here has a default, so Kotlin adds a no-argument constructor and Gson keeps
     * these defaults for fields the body leaves out.
     */
    data class Alert(
        @SerializedName("headline") val headline: String? = null,
        @SerializedName("message") val message: String? = null,
    )
}
