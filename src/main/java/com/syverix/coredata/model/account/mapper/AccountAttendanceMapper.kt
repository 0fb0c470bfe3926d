package com.syverix.coredata.model.account.mapper

import com.syverix.coredata.model.account.AttendanceRecordDto
import com.syverix.coredomain.model.profile.Attendance

class AccountAttendanceMapper {

    fun toAttendance(attendanceRecordDto: AttendanceRecordDto): Attendance {
        // Each DTO count is converted with toInt(), so the DTO fields may be any numeric type; a
        // Long above Int range would wrap rather than fail.
        return Attendance(
            completedStatusCount = attendanceRecordDto.attendanceRecord.toInt(),
            assignedStatusCount = attendanceRecordDto.attendanceRecordAssignedCount.toInt(),
            noCallNoShowStatusCount = attendanceRecordDto.attendanceRecordNoShowCount.toInt(),
            cancelledStatusCount = attendanceRecordDto.attendanceRecordCancelledCount.toInt(),
            unresolvedShiftsCount = attendanceRecordDto.unresolvedShiftCount.toInt(),
            totalShiftsCount = attendanceRecordDto.totalShiftCount.toInt()
        )
    }
}
