/*
 * Builds sample ScheduleSegmentedDatedShiftCollection values from hard-coded Shift data. Each
 * builder takes only the date string and passes it through unchanged. The shifts, lists and flags
 * are fixed literals, so every call constructs new objects with the same literal content. In every
 * builder only enRouteShifts ever holds shifts. missingTimeDataShifts and instantBookShifts stay
 * empty, and hasRequestedShifts, hasWorkLogNeededShifts and hasAssignedShifts are all false. The
 * builders share no state and need no call order. The shift data relies on sampleSkills and
 * sampleGeofenceFacility from the domain test data.
 */
@file:ExcludeFromJacocoGeneratedReport

package com.syverix.coreui.data.model.shift.test

import com.syverix.coredomain.model.common.Address
import com.syverix.coredomain.model.common.Facility
import com.syverix.coredomain.model.common.FacilityType
import com.syverix.coredomain.model.common.Specialty
import com.syverix.coredomain.model.common.State
import com.syverix.coredomain.model.common.WorkRecordConfig
import com.syverix.coredomain.model.common.WorkRecordType
import com.syverix.coredomain.model.common.skill.testData.sampleSkills
import com.syverix.coredomain.model.common.testData.sampleGeofenceFacility
import com.syverix.coredomain.model.shift.Shift
import com.syverix.coredomain.model.shift.ShiftKind
import com.syverix.coredomain.model.shift.ShiftStatus
import com.syverix.coreui.data.model.shift.ScheduleSegmentedDatedShiftCollection
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import java.math.BigDecimal

/**
 * Gives the baseline with no shifts at all: all three lists are empty and every flag is false, so
 * dateString is the only thing that differs between results.
 */
fun emptyCollection(dateString: String) = ScheduleSegmentedDatedShiftCollection(
    dateString = dateString,
    enRouteShifts = listOf(),
    missingTimeDataShifts = listOf(),
    instantBookShifts = listOf(),
    hasRequestedShifts = false,
    hasWorkLogNeededShifts = false,
    hasAssignedShifts = false
)

/**
 * Puts three en-route shifts under one date to cover variation within a single list. The first is
 * a canceled DAY_SHIFT at an inline facility whose local times of 06:00–14:00 sit six hours before
 * its +00:00 clock times of 12:00–20:00. The second and third are non-canceled EVENING_SHIFTs from
 * 15:00 to 23:00 that differ only in facility and status. The second uses an inline facility that
 * reuses id 505 with RequestPending, and the third uses sampleGeofenceFacility() with
 * AssignedDigitalInvoice. The flags are literals and are not read from these statuses.
 */
fun createSampleCollection(dateString: String) = ScheduleSegmentedDatedShiftCollection(
    dateString = dateString,
    enRouteShifts = listOf(
        Shift(
            consumerId = "1234",
            clockInTime = "2022-05-07T12:00:00+00:00",
            clockOutTime = "2022-05-07T20:00:00+00:00",
            localClockInTime = "2022-05-07 06:00:00",
            localClockOutTime = "2022-05-07 14:00:00",
            timeZoneName = "Central",
            isCanceled = true,
            forUserBilling = true,
            shiftKind = ShiftKind.DAY_SHIFT,
            distance = 13.147915203714422,
            facilityType = FacilityType(
                id = 8,
                name = "Skilled Nursing Facility",
                iconColor = "#AF52DE"
            ),
            facility = Facility(
                id = 505,
                name = "Sample Care Center",
                phone = "(555) 010-0100",
                address = Address(
                    id = 0,
                    streetAddress1 = "100 Example St",
                    city = "Austin",
                    postalCode = "78701",
                    state = State(
                        id = "id",
                        abbreviation = "TX",
                        hasCredentialTrackingEnabled = true,
                        name = "Texas"
                    )
                ),
                workRecordConfig = WorkRecordConfig(
                    WorkRecordType.PAPER,
                    WorkRecordType.PAPER
                )
            ),
            skills = sampleSkills(),
            specialty = Specialty(
                id = "6",
                localizedSpecialtyId = "44",
                abbreviation = "CNA",
                isActive = true,
                displayName = "Certified Nursing Aide"
            ),
            totalPay = BigDecimal.valueOf(25.95),
            status = ShiftStatus.RequestPending()
        ),
        Shift(
            consumerId = "1234",
            clockInTime = "2022-05-07T15:00:00+00:00",
            clockOutTime = "2022-05-07T23:00:00+00:00",
            localClockInTime = "2022-05-07 15:00:00",
            localClockOutTime = "2022-05-07 23:00:00",
            timeZoneName = "Central",
            isCanceled = false,
            forUserBilling = true,
            shiftKind = ShiftKind.EVENING_SHIFT,
            distance = 13.147915203714422,
            facilityType = FacilityType(
                id = 8,
                name = "Skilled Nursing Facility",
                iconColor = "#AF52DE"
            ),
            facility = Facility(
                id = 505,
                name = "Shifts @ South Austin",
                phone = "(555) 010-0100",
                address = Address(
                    id = 0,
                    streetAddress1 = "100 Example St",
                    city = "Austin",
                    postalCode = "78701",
                    state = State(
                        id = "id",
                        abbreviation = "TX",
                        hasCredentialTrackingEnabled = true,
                        name = "Texas"
                    )
                ),
                workRecordConfig = WorkRecordConfig(
                    WorkRecordType.PAPER,
                    WorkRecordType.PAPER
                )
            ),
            skills = sampleSkills(),
            specialty = Specialty(
                id = "6",
                localizedSpecialtyId = "44",
                abbreviation = "CNA",
                isActive = true,
                displayName = "Certified Nursing Aide"
            ),
            totalPay = BigDecimal.valueOf(25.95),
            status = ShiftStatus.RequestPending()
        ),
        Shift(
            consumerId = "1234",
            clockInTime = "2022-05-07T15:00:00+00:00",
            clockOutTime = "2022-05-07T23:00:00+00:00",
            localClockInTime = "2022-05-07 15:00:00",
            localClockOutTime = "2022-05-07 23:00:00",
            timeZoneName = "Central",
            isCanceled = false,
            forUserBilling = true,
            shiftKind = ShiftKind.EVENING_SHIFT,
            distance = 13.147915203714422,
            facilityType = FacilityType(
                id = 8,
                name = "Skilled Nursing Facility",
                iconColor = "#AF52DE"
            ),
            facility = sampleGeofenceFacility(),
            skills = sampleSkills(),
            specialty = Specialty(
                id = "6",
                localizedSpecialtyId = "44",
                abbreviation = "CNA",
                isActive = true,
                displayName = "Certified Nursing Aide"
            ),
            totalPay = BigDecimal.valueOf(25.95),
            status = ShiftStatus.AssignedDigitalInvoice()
        )
    ),
    missingTimeDataShifts = listOf(),
    instantBookShifts = listOf(),
    hasRequestedShifts = false,
    hasWorkLogNeededShifts = false,
    hasAssignedShifts = false
)

/**
 * Repeats the first shift of createSampleCollection field for field, including the canceled
 * DAY_SHIFT, but with ShiftStatus.WorklogNeeded() as its status. That shift is the only entry in
 * enRouteShifts. hasWorkLogNeededShifts is written as a literal false; nothing here computes it
 * from the list.
 */
fun createWorklogNeededCollection(dateString: String) = ScheduleSegmentedDatedShiftCollection(
    dateString = dateString,
    enRouteShifts = listOf(
        Shift(
            consumerId = "1234",
            clockInTime = "2022-05-07T12:00:00+00:00",
            clockOutTime = "2022-05-07T20:00:00+00:00",
            localClockInTime = "2022-05-07 06:00:00",
            localClockOutTime = "2022-05-07 14:00:00",
            timeZoneName = "Central",
            isCanceled = true,
            forUserBilling = true,
            shiftKind = ShiftKind.DAY_SHIFT,
            distance = 13.147915203714422,
            facilityType = FacilityType(
                id = 8,
                name = "Skilled Nursing Facility",
                iconColor = "#AF52DE"
            ),
            facility = Facility(
                id = 505,
                name = "Sample Care Center",
                phone = "(555) 010-0100",
                address = Address(
                    id = 0,
                    streetAddress1 = "100 Example St",
                    city = "Austin",
                    postalCode = "78701",
                    state = State(
                        id = "id",
                        abbreviation = "TX",
                        hasCredentialTrackingEnabled = true,
                        name = "Texas"
                    )
                ),
                workRecordConfig = WorkRecordConfig(
                    WorkRecordType.PAPER,
                    WorkRecordType.PAPER
                )
            ),
            skills = sampleSkills(),
            specialty = Specialty(
                id = "6",
                localizedSpecialtyId = "44",
                abbreviation = "CNA",
                isActive = true,
                displayName = "Certified Nursing Aide"
            ),
            totalPay = BigDecimal.valueOf(25.95),
            status = ShiftStatus.WorklogNeeded()
        )
    ),
    missingTimeDataShifts = listOf(),
    instantBookShifts = listOf(),
    hasRequestedShifts = false,
    hasWorkLogNeededShifts = false,
    hasAssignedShifts = false
)
