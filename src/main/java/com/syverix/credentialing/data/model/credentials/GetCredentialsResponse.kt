/*
 * Response body holding the credential sections found under the JSON key "sections".
 */
package com.syverix.credentialing.data.model.credentials

import com.google.gson.annotations.SerializedName

internal data class GetCredentialsResponse(
    @SerializedName("sections") val sections: List<CredentialsSectionDto>
)
