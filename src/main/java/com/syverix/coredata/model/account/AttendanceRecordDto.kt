/*
 * Holds a user's attendance counters as read from JSON by Gson under snake_case keys.
 */
package com.syverix.coredata.model.account

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so absent keys leave counts at 0 and timestamps null. The
 * timestamps stay raw strings and are not parsed here.
 */
data class AttendanceRecordDto(
    @SerializedName("id")
    val id: Long = 0,
    @SerializedName("attendance_record")
    val attendanceRecord: Long = 0,
    @SerializedName("attendance_record_assigned_count")
    val attendanceRecordAssignedCount: Long = 0,
    @SerializedName("attendance_record_no_show_count")
    val attendanceRecordNoShowCount: Long = 0,
    @SerializedName("attendance_record_cancelled_count")
    val attendanceRecordCancelledCount: Long = 0,
    @SerializedName("unresolved_shift_count")
    val unresolvedShiftCount: Long = 0,
    @SerializedName("total_shift_count")
    val totalShiftCount: Long = 0,
    @SerializedName("created_at")
    val createdAt: String? = null,
    @SerializedName("updated_at")
    val updatedAt: String? = null,
)
