/*
 * Turns shift DTOs into domain Shift values and hands the nested facility, facility type, skills
 * and specialty to their own mappers. A single shift may map to null, and list mapping drops
 * those, so callers of mapShifts never see an incomplete shift.
 */
package com.syverix.coredata.model.shift.mapper

import com.syverix.coredata.model.common.mapper.FacilityMapper
import com.syverix.coredata.model.common.mapper.FacilityTypeMapper
import com.syverix.coredata.model.common.mapper.SpecialtyMapper
import com.syverix.coredata.model.common.skill.mapper.SkillMapper
import com.syverix.coredata.model.shift.ShiftDto
import com.syverix.coredomain.model.shift.Shift
import com.syverix.coredomain.model.shift.ShiftKind
import com.syverix.coredomain.model.shift.ShiftStatus
import java.math.BigDecimal

/**
 * Each injected mapper is called only for a nested part that is present.
 */
class ShiftMapper(
    private val facilityMapper: FacilityMapper,
    private val facilityTypeMapper: FacilityTypeMapper,
    private val skillMapper: SkillMapper,
    private val specialtyMapper: SpecialtyMapper,
) {
    /** Null when the shift lacks its id, times, status or a mappable facility. */
    fun mapShift(shiftDto: ShiftDto): Shift? = with(shiftDto) {
        // Each `?: return null` leaves mapShift itself, because with is inline, so the first
        // missing required field ends the mapping. Arguments are evaluated in order, so
        // facilityType is already mapped when a missing facility aborts. totalPay "12.50" gives
        // 12.50, while null or "n/a" gives BigDecimal.ZERO. A null skills list becomes empty, and
        // ShiftStatus.fromKey is only ever called with a non-null key.
        Shift(
            id = id ?: return null,
            clockInTime = clockInTime ?: return null,
            clockOutTime = clockOutTime ?: return null,
            localClockInTime = localClockInTime ?: return null,
            localClockOutTime = localClockOutTime ?: return null,
            timeZoneName = timeZoneName,
            isCanceled = isCanceled,
            forUserBilling = forUserBilling,
            shiftKind = ShiftKind.fromKey(shiftKind),
            distance = distance,
            facilityType = facilityType?.let(facilityTypeMapper::toFacilityType),
            facility = facility?.let(facilityMapper::toFacility) ?: return null,
            skills = skills.orEmpty().map(skillMapper::toSkill),
            specialty = specialty?.let(specialtyMapper::toSpecialty),
            totalPay = totalPay?.toBigDecimalOrNull() ?: BigDecimal.ZERO,
            hasPremiumPay = hasPremiumPay,
            isCmsBreakRequired = isCmsBreakRequired,
            status = ShiftStatus.fromKey(status ?: return null),
            shiftAssignmentId = shiftAssignmentId,
        )
    }

    /** Shifts that can't be mapped are left out; a null list gives an empty one. */
    fun mapShifts(shifts: List<ShiftDto>?): List<Shift> = shifts.orEmpty().mapNotNull(::mapShift)
}
