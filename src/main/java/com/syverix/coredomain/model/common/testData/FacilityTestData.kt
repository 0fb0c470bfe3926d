package com.syverix.coredomain.model.common.testData

import com.syverix.coredomain.model.common.Address
import com.syverix.coredomain.model.common.Facility
import com.syverix.coredomain.model.common.State
import com.syverix.coredomain.model.common.WorkRecordConfig
import com.syverix.coredomain.model.common.WorkRecordType

/**
 * Facility whose start and end work records are both paper, with a fax number set; returns a new
 * instance on each call.
 */
fun paperFacility(): Facility = Facility(
    id = 505,
    name = "Example Care Center",
    phone = "(555) 010-0100",
    phoneExtension = "+1(555) 010-0100,2089",
    fax = "+1(555) 010-0199,1234",
    address = Address(
        id = 0,
        street = "100 Example Ave",
        zip = "78701",
        city = "Austin",
        state = State(
            id = "1",
            code = "TX",
            name = "Texas",
            edit = true,
        ),
    ),
    recordConfig = WorkRecordConfig(
        start = WorkRecordType.PAPER,
        end = WorkRecordType.PAPER,
    ),
)

/**
 * Same facility id and contact details as paperFacility but with no fax, a geofenced address,
 * geofence start and digital end records.
 */
fun geofenceFacility(): Facility = Facility(
    id = 505,
    name = "Example Care Center",
    phone = "(555) 010-0100",
    phoneExtension = "+1(555) 010-0100,2089",
    address = Address(
        id = 0,
        street = "100 Example Ave",
        zip = "78701",
        city = "Austin",
        state = State(
            id = "1",
            code = "TX",
            name = "Texas",
            edit = true,
        ),
        geofence = geofenceTestData(),
    ),
    recordConfig = WorkRecordConfig(
        start = WorkRecordType.GEOFENCE_INVOICE,
        end = WorkRecordType.DIGITAL_INVOICE,
    ),
)
