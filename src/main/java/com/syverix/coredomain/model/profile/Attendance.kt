/*
 * Holds plain integer attendance figures, and nothing here checks the percentage against the
 * counts.
 */
package com.syverix.coredomain.model.profile

data class Attendance(
    val percentage: Int,
    val booked: Int,
    val noShow: Int,
    val cancelled: Int,
    val unresolvedCount: Int,
    val totalCount: Int,
)
