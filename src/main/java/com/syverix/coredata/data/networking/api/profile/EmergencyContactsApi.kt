/*
 * Declares Retrofit calls for a user's emergency contacts and their config, all under one
 * credentialing path keyed by `user_id`. The reads return DTOs directly, while add, update and
 * delete return `NetworkResponse<Unit, ApiErrorData>`. That gives callers a failure body they can
 * pass to the `ApiErrorData` conversions.
 */
package com.syverix.coredata.data.networking.api.profile

import com.syverix.coredata.model.profile.AddEmergencyContactDto
import com.syverix.coredata.model.profile.EmergencyContactDataDto
import com.syverix.coredata.model.profile.EmergencyContactsConfigDataDto
import com.syverix.coredata.model.profile.EmergencyContactsDataDto
import com.syverix.coredata.model.profile.UpdateEmergencyContactDto
import com.syverix.networking.common.ApiErrorData
import com.syverix.networking.common.NetworkResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface EmergencyContactsApi {

    @GET("/credentialing/api/v2/users/{user_id}/emergency_contacts")
    suspend fun getEmergencyContacts(
        @Path("user_id") userId: Long
    ): EmergencyContactsDataDto

    @GET("/credentialing/api/v2/users/{user_id}/emergency_contacts/{contact_id}")
    suspend fun getEmergencyContact(
        @Path("user_id") userId: Long,
        @Path("contact_id") id: String
    ): EmergencyContactDataDto

    /**
     * Reads per-user config from a separate `emergency_contacts_config` path, not a sub-resource
     * of the contacts list.
     */
    @GET("/credentialing/api/v2/users/{user_id}/emergency_contacts_config")
    suspend fun getEmergencyContactsConfig(
        @Path("user_id") userId: Long
    ): EmergencyContactsConfigDataDto

    /**
     * Creates a contact from the request body; success carries no payload, only `Unit`.
     */
    @POST("/credentialing/api/v2/users/{user_id}/emergency_contacts")
    suspend fun addEmergencyContact(
        @Path("user_id") userId: Long,
        @Body addEmergencyContactDataDto: AddEmergencyContactDto
    ): NetworkResponse<Unit, ApiErrorData>

    /**
     * Sends the update body to the contact identified by `contact_id`.
     */
    @PUT("/credentialing/api/v2/users/{user_id}/emergency_contacts/{contact_id}")
    suspend fun updateEmergencyContact(
        @Path("user_id") userId: Long,
        @Path("contact_id") id: String,
        @Body updateEmergencyContactDto: UpdateEmergencyContactDto
    ): NetworkResponse<Unit, ApiErrorData>

    /**
     * No body is sent, only the two path ids.
     */
    @DELETE("/credentialing/api/v2/users/{user_id}/emergency_contacts/{contact_id}")
    suspend fun deleteEmergencyContact(
        @Path("user_id") userId: Long,
        @Path("contact_id") id: String
    ): NetworkResponse<Unit, ApiErrorData>
}
