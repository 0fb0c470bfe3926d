package com.syverix.coreui.data.model.shift

/** The three groups a day's shifts are split into on the schedule. */
internal enum class ShiftStatusGroup { PENDING, REJECTED, OTHERS }
