/*
 * Declares suspend calls that submit a vaccination form, a W9 url, W9Data or an orientation
 * packet, and one that fetches a RequirementCheckCredential.
 */
package com.syverix.credentialing.domain.repository

import com.syverix.coredomain.model.credentials.RequirementCheckCredentialType
import com.syverix.coredomain.model.shift.OrientationPacket
import com.syverix.credentialing.domain.model.credentials.RequirementCheckCredential
import com.syverix.credentialing.domain.model.w9.W9Data

interface MiscCredentialsRepository {
    suspend fun submitVaccinationForm(url: String, signature: String, isVaccinated: Boolean)
    /**
     * The type argument selects which RequirementCheckCredential comes back.
     */
    suspend fun getRequirementCheckCredential(type: RequirementCheckCredentialType): RequirementCheckCredential
    suspend fun submitW9Url(url: String)
    suspend fun submitOrientationPacket(packet: OrientationPacket)
    suspend fun submitW9Data(data: W9Data)
}
