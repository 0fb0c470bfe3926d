/*
 * Gson models of the notifications response body, which UserNotificationsResponseMapper turns into
 * domain objects, giving defaults for the nullable fields.
 */
package com.syverix.alerts.data.model

import com.google.gson.annotations.SerializedName

data class UserNotificationsResponse(
    @SerializedName("notifications") val notifications: List<NotificationDto>?,
    @SerializedName("meta") val meta: MetaDto?,
) {
    /**
     * The mapper matches type to an AlertType name ignoring case; created_at must be ISO offset
     * date-time text, or parsing fails the whole page.
     */
    data class NotificationDto(
        @SerializedName("type") val type: String?,
        @SerializedName("data") val data: DataDto,
        @SerializedName("created_at") val createdAt: String,
    )

    data class DataDto(
        @SerializedName("id") val id: String,
        @SerializedName("title") val title: String?,
        @SerializedName("body") val body: String?,
        @SerializedName("action") val action: String?,
    )

    data class MetaDto(
        @SerializedName("has_next_page") val hasNextPage: Boolean,
        @SerializedName("offset") val offset: Int,
    )
}
