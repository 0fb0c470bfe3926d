/*
 * Declares suspend calls that list available and user Emr values, and update or remove calls that
 * each return a List.
 */
package com.syverix.credentialing.domain.repository

import com.syverix.credentialing.domain.model.skill.Emr

interface UserEmrRepository {

    suspend fun updateUserEmrs(emrsIds: List<Long>, otherEmr: String?): List<Emr>
    suspend fun getAvailableEmrs(): List<Emr>
    suspend fun getUserEmrs(): List<Emr>
    suspend fun removeEmr(emrId: Long): List<Emr>

}
