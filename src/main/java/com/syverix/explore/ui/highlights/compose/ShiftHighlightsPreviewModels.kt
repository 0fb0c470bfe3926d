/*
 * Builders for preview data that accept the shift search API's field names and return the app's
 * models. Each shares its model's name and renames arguments on the way. Shift also computes
 * totalPay from the shift's length and a rate, and ignores the arguments the model has no field
 * for, which is why unused parameters are suppressed. DatedShiftCollection fills the collection's
 * other fields with two empty lists and null.
 */
package com.syverix.explore.ui.highlights.compose

import com.syverix.coredomain.model.common.Address
import com.syverix.coredomain.model.common.Facility
import com.syverix.coredomain.model.common.FacilityType
import com.syverix.coredomain.model.common.Specialty
import com.syverix.coredomain.model.common.State
import com.syverix.coredomain.model.common.WorkRecordConfig
import com.syverix.coredomain.model.common.WorkRecordType
import com.syverix.coredomain.model.common.skill.Skill
import com.syverix.coredomain.model.shift.DatedShiftCollection
import com.syverix.coredomain.model.shift.Eligibility
import com.syverix.coredomain.model.shift.Shift
import com.syverix.coredomain.model.shift.ShiftKind
import com.syverix.coredomain.model.shift.ShiftRequestStatus
import com.syverix.coredomain.model.shift.ShiftStatus
import java.math.BigDecimal
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

// The highlights previews name the models' fields as the shift search API does; these map them onto the app's models.

@Suppress("UNUSED_PARAMETER")
internal fun Shift(
    id: String,
    startDate: String,
    endDate: String,
    startDateInAgencyTimeZone: String,
    endDateInAgencyTimeZone: String,
    scheduleName: String,
    currentUserCanBookShift: Boolean = false,
    offersAdditionalBonus: Boolean = false,
    shiftKind: ShiftKind? = null,
    distance: Double? = null,
    facilityType: FacilityType? = null,
    facility: Facility,
    skill: Skill,
    facilitySpecialty: Specialty? = null,
    surveyEligibility: Eligibility = Eligibility(),
    shiftRatePerHour: BigDecimal,
    status: ShiftStatus,
    workerRequestStatus: ShiftRequestStatus? = null,
): Shift {
    // Both agency-zone times must match AGENCY_TIME, such as "2024-02-20 07:00:00"; any other
    // shape throws DateTimeParseException.
    val start = LocalDateTime.parse(startDateInAgencyTimeZone, AGENCY_TIME)
    val end = LocalDateTime.parse(endDateInAgencyTimeZone, AGENCY_TIME)
    // Divides the minutes between start and end by 60, kept to two decimals and rounded half up.
    // For example, 07:00 to 19:30 is 750 minutes, or 12.50 hours, and 50 minutes gives 0.83. An
    // end before the start gives negative hours.
    val hours = BigDecimal.valueOf(java.time.Duration.between(start, end).toMinutes()).divide(BigDecimal(60), 2, java.math.RoundingMode.HALF_UP)
    // The raw startDate and endDate become the clock times, and only the given skill fills the
    // skills list. totalPay uses the worker's requested rate when a request status is given, and
    // the hourly rate otherwise: 40 × 12.50 gives 500.00.
    return Shift(
        id = id,
        clockInTime = startDate,
        clockOutTime = endDate,
        localClockInTime = startDateInAgencyTimeZone,
        localClockOutTime = endDateInAgencyTimeZone,
        shiftKind = shiftKind,
        distance = distance,
        facilityType = facilityType,
        facility = facility,
        skills = listOf(skill),
        specialty = facilitySpecialty,
        totalPay = (workerRequestStatus?.rate ?: shiftRatePerHour).multiply(hours),
        hasPremiumPay = offersAdditionalBonus,
        status = status,
    )
}

/**
 * Renames phoneNumber to phone; the other arguments pass through.
 */
internal fun Facility(id: Long, name: String, phoneNumber: String, address: Address, workRecordConfig: WorkRecordConfig) =
    Facility(id = id, name = name, phone = phoneNumber, address = address, workRecordConfig = workRecordConfig)

internal fun FacilityType(id: Long, facilityType: String, color: String) = FacilityType(id = id, name = facilityType, color = color)

/**
 * hospitalSpecialtyId, shortName, clinicalSpecialty and value become localizedSpecialtyId,
 * abbreviation, isActive and displayName.
 */
internal fun Specialty(id: String, hospitalSpecialtyId: String, shortName: String, clinicalSpecialty: Boolean, value: String) =
    Specialty(id = id, localizedSpecialtyId = hospitalSpecialtyId, abbreviation = shortName, isActive = clinicalSpecialty, displayName = value)

internal fun Address(id: Long, street1: String, city: String, zipCode: String, state: State) =
    Address(id = id, street = street1, city = city, zipCode = zipCode, state = state)

internal fun State(id: String, shortName: String, value: String, inStats: Boolean) =
    State(id = id, abbreviation = shortName, isActive = inStats, name = value)

internal fun WorkRecordConfig(workRecordType: WorkRecordType, timecardType: WorkRecordType) =
    WorkRecordConfig(clockIn = workRecordType, clockOut = timecardType)

internal fun DatedShiftCollection(date: String, shifts: List<Shift>) =
    DatedShiftCollection(date, shifts, emptyList(), emptyList(), null)

internal fun ShiftRequestStatus(workerHrlyRt: BigDecimal) = ShiftRequestStatus(rate = workerHrlyRt)

/**
 * The pattern has no time zone or offset, so parsed times are plain local date-times.
 */
private val AGENCY_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
