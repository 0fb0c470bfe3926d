/*
 * Converts an attendance record DTO into the domain Attendance. It copies the percentage and the
 * booked, no-show, cancelled, unresolved and total shift counts, calling toInt() on each field.
 */
package com.syverix.coredata.model.account.mapper

import com.syverix.coredata.model.account.AttendanceRecordDto
import com.syverix.coredomain.model.profile.Attendance

class AccountAttendanceMapper {

    fun toAttendance(attendanceRecordDto: AttendanceRecordDto): Attendance {
        // Nothing is validated or recomputed: the percentage is taken as sent, not derived from
        // the counts.
        return Attendance(
            percentage = attendanceRecordDto.attendanceRecord.toInt(),
            booked = attendanceRecordDto.attendanceRecordAssignedCount.toInt(),
            noShow = attendanceRecordDto.attendanceRecordNoShowCount.toInt(),
            cancelled = attendanceRecordDto.attendanceRecordCancelledCount.toInt(),
            unresolvedCount = attendanceRecordDto.unresolvedShiftCount.toInt(),
            totalCount = attendanceRecordDto.totalShiftCount.toInt()
        )
    }
}
