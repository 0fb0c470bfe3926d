package com.syverix.coredata.model.shift.mapper

import com.syverix.coredomain.model.common.WorkRecordType

/**
 * Matching is exact and case-sensitive, so "Digital_Invoice" falls through to PAPER like any
 * unknown value.
 */
class WorkRecordTypeMapper {
    /**
     * A missing or unknown record type is taken as paper, the type every facility accepts.
     */
    fun toWorkRecordType(workRecordType: String?): WorkRecordType = when (workRecordType) {
        "digital_invoice" -> WorkRecordType.DIGITAL_INVOICE
        "geofence_invoice" -> WorkRecordType.GEOFENCE_INVOICE
        else -> WorkRecordType.PAPER
    }
}
