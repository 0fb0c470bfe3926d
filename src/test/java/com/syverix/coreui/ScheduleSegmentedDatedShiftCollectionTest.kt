/*
 * Maps a day's DatedShiftCollectionDto through the full chain of data mappers into a domain day,
 * then segments that day into pending, rejected and other shifts with three indicator dots. The
 * tests fix the grouping: request_pending is pending; request_passed_up and request_expired are
 * rejected; assigned and worklog_needed are others. A shift with a null status is dropped. With
 * all three groups present every dot is on, while rejected shifts alone turn on none.
 */
package com.syverix.coreui

import com.syverix.coredata.model.common.mapper.AddressMapper
import com.syverix.coredata.model.common.mapper.FacilityMapper
import com.syverix.coredata.model.common.mapper.FacilityTypeMapper
import com.syverix.coredata.model.common.mapper.MetaDataMapper
import com.syverix.coredata.model.common.mapper.SpecialtyMapper
import com.syverix.coredata.model.common.mapper.StateMapper
import com.syverix.coredata.model.common.skill.mapper.SkillMapper
import com.syverix.coredata.model.shift.DatedShiftCollectionDto
import com.syverix.coredata.model.shift.FacilityDto
import com.syverix.coredata.model.shift.ShiftDto
import com.syverix.coredata.model.shift.mapper.DatedShiftCollectionMapper
import com.syverix.coredata.model.shift.mapper.FacilityFeatureFlagsMapper
import com.syverix.coredata.model.shift.mapper.FacilitySettingsMapper
import com.syverix.coredata.model.shift.mapper.ManualReviewMapper
import com.syverix.coredata.model.shift.mapper.ShiftMapper
import com.syverix.coredata.model.shift.mapper.WorkRecordTypeMapper
import com.syverix.coredata.model.common.AddressDto
import com.syverix.coreui.data.model.shift.countPending
import com.syverix.coreui.data.model.shift.countPendingOrRejected
import com.syverix.coreui.data.model.shift.toScheduleSegmentedDatedShiftCollection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** A day's shifts from the backend's shape to the schedule's groups and indicator dots. */
class ScheduleSegmentedDatedShiftCollectionTest {

    /**
     * The mapper graph is assembled by hand, so adding a constructor parameter to any of these
     * mappers needs a matching change here.
     */
    private val mapper = DatedShiftCollectionMapper(
        ShiftMapper(
            FacilityMapper(AddressMapper(StateMapper()), WorkRecordTypeMapper(), FacilityFeatureFlagsMapper(), FacilitySettingsMapper(ManualReviewMapper())),
            FacilityTypeMapper(), SkillMapper(), SpecialtyMapper()
        ),
        MetaDataMapper()
    )

    /**
     * Every shift shares the same times and facility, so only the id and status can decide which
     * group a shift falls into.
     */
    private fun shift(id: String, status: String?) = ShiftDto(
        id = id, clockInTime = "2025-05-07T12:00:00+00:00", clockOutTime = "2025-05-07T20:00:00+00:00",
        localClockInTime = "2025-05-07 06:00:00", localClockOutTime = "2025-05-07 14:00:00",
        facility = FacilityDto(id = 505, name = "Pawnee Care", address = AddressDto()), status = status,
    )

    @Test
    fun eachShiftLandsInOneGroupAndTheDotsFollowTheStatuses() {
        val day = mapper.mapDatedShiftCollection(DatedShiftCollectionDto(
            date = "2025-05-07",
            shifts = listOf(
                shift("1", "request_pending"), shift("2", "request_passed_up"), shift("3", "request_expired"),
                shift("4", "assigned"), shift("5", "worklog_needed"), shift("6", null),
            ),
        ))

        // Segmentation runs on the mapped domain day, not on the DTO.
        val segmented = day.toScheduleSegmentedDatedShiftCollection()

        // The shift without a status can't be mapped and is left out.
        assertEquals(listOf("1"), segmented.pending.map { it.id })
        assertEquals(listOf("2", "3"), segmented.rejected.map { it.id })
        assertEquals(listOf("4", "5"), segmented.others.map { it.id })
        // countPending counts only the pending group (1). countPendingOrRejected adds the rejected
        // ones: 1 + 2 = 3.
        assertEquals(1, segmented.countPending())
        assertEquals(3, segmented.countPendingOrRejected())
        // With at least one shift in each of the three groups, all three dots are on.
        assertTrue(segmented.displayPurpleDot)
        assertTrue(segmented.displayBlueDot)
        assertTrue(segmented.displayOrangeDot)
        // A DTO built without metadata maps to a null metaData rather than an empty object.
        assertNull(day.metaData)
    }

    @Test
    fun rejectedShiftsAloneSetNoDotAndANullListMapsToNoDays() {
        val day = mapper.mapDatedShiftCollection(DatedShiftCollectionDto(date = "2025-05-08", shifts = listOf(shift("7", "request_expired"))))

        val segmented = day.toScheduleSegmentedDatedShiftCollection()

        assertEquals(1, segmented.rejected.size)
        // One rejected shift fills the rejected group but leaves every dot off.
        assertFalse(segmented.displayPurpleDot || segmented.displayBlueDot || segmented.displayOrangeDot)
        // A null list of days maps to an empty list rather than null or an exception.
        assertEquals(emptyList<Any>(), mapper.mapDatedShiftCollections(null))
    }
}
