package com.syverix.coredomain.model.common

/**
 * How work time is recorded at a facility: on a paper timesheet, with a digital invoice, or with a
 * digital invoice clocked inside the facility's geofence.
 */
enum class WorkRecordType {
    /**
     * PAPER is also the fallback WorkRecordTypeMapper uses for missing or unknown values.
     */
    PAPER,
    DIGITAL_INVOICE,
    GEOFENCE_INVOICE,
}
