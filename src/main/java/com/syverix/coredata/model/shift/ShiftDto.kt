/*
 * Gson models for shift responses: either one shift, or a list of dates that each carry shifts,
 * open shifts, tags and count metadata. Most shift fields are nullable, and ShiftMapper decides
 * which of them a shift needs.
 */
package com.syverix.coredata.model.shift

import com.google.gson.annotations.SerializedName
import com.syverix.coredata.model.common.SpecialtyDto
import com.syverix.coredata.model.common.skill.SkillDto

/**
 * Times, pay and keys stay as strings. ShiftMapper parses totalPay as a decimal with zero as the
 * fallback and resolves shiftKind and status through ShiftKind.fromKey and ShiftStatus.fromKey.
 */
data class ShiftDto(
    @SerializedName("id") val id: String? = null,
    @SerializedName("clock_in_time") val clockInTime: String? = null,
    @SerializedName("clock_out_time") val clockOutTime: String? = null,
    @SerializedName("local_clock_in_time") val localClockInTime: String? = null,
    @SerializedName("local_clock_out_time") val localClockOutTime: String? = null,
    @SerializedName("time_zone_name") val timeZoneName: String? = null,
    @SerializedName("is_canceled") val isCanceled: Boolean = false,
    @SerializedName("for_user_billing") val forUserBilling: Boolean = false,
    @SerializedName("shift_kind") val shiftKind: String? = null,
    @SerializedName("distance") val distance: Double? = null,
    @SerializedName("facility_type") val facilityType: FacilityTypeDto? = null,
    @SerializedName("facility") val facility: FacilityDto? = null,
    @SerializedName("skills") val skills: List<SkillDto>? = null,
    @SerializedName("specialty") val specialty: SpecialtyDto? = null,
    @SerializedName("total_pay") val totalPay: String? = null,
    @SerializedName("has_premium_pay") val hasPremiumPay: Boolean = false,
    @SerializedName("is_cms_break_required") val isCmsBreakRequired: Boolean = false,
    @SerializedName("status") val status: String? = null,
    @SerializedName("shift_assignment_id") val shiftAssignmentId: Long? = null,
)

data class ShiftResponseDto(
    @SerializedName("shift") val shift: ShiftDto? = null,
)

/**
 * Shifts and open shifts arrive as separate lists under one date string; ShiftMapper.mapShifts
 * turns either list into an empty one when it is null.
 */
data class DatedShiftCollectionDto(
    @SerializedName("date") val date: String,
    @SerializedName("shifts") val shifts: List<ShiftDto>? = null,
    @SerializedName("open_shifts") val openShifts: List<ShiftDto>? = null,
    @SerializedName("tags") val tags: List<String> = emptyList(),
    @SerializedName("meta_data") val metaData: MetaDataDto? = null,
)

/**
 * Counts keyed by string; MetaDataMapper makes a missing map empty.
 */
data class MetaDataDto(
    @SerializedName("counts") val counts: Map<String, Int>? = null,
)

data class DatedShiftCollectionsResponseDto(
    @SerializedName("data") val data: List<DatedShiftCollectionDto>? = null,
)
