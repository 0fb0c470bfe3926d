/*
 * Declares suspend calls for OAI: fetching the policy and signature name, opt-in, acceptance, date
 * submission, file upload and emailing the user.
 */
package com.syverix.credentialing.domain.repository

import com.syverix.credentialing.domain.model.oai.OAIPolicy

interface UserOAIRepository {
    suspend fun submitOaiDate(mmDdYyyyDateString: String)
    suspend fun setOaiOptIn(optedIn: Boolean)
    suspend fun acceptOaiPolicy()
    suspend fun getOaiSignatureName(): String
    suspend fun getOaiPolicy(): OAIPolicy
    suspend fun uploadOaiFiles(files: List<String>)
    suspend fun sendOaiEmailToUser()
}
