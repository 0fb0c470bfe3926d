package com.syverix.coredomain.model.common.testData

import com.syverix.coredomain.model.common.Address
import com.syverix.coredomain.model.common.Facility
import com.syverix.coredomain.model.common.State
import com.syverix.coredomain.model.common.WorkRecordConfig
import com.syverix.coredomain.model.common.WorkRecordType

/**
 * Facility whose start and end work records are both paper, with a secondary number set; returns a new
 * instance on each call.
 */
fun paperFacility(): Facility = Facility(
    id = 505,
    name = "Example Care Center",
    phone = "(555) 010-0100",
    phoneNumberWithExtension = "+1(555) 010-0100,2089",
    secondaryPhoneNumberWithExtension = "+1(555) 010-0199,1234",
    address = Address(
        id = 0,
        street = "100 Example Ave",
        zipCode = "78701",
        city = "Austin",
        state = State(
            id = "1",
            abbreviation = "TX",
            name = "Texas",
            isActive = true,
        ),
    ),
    workRecordConfig = WorkRecordConfig(
        clockIn = WorkRecordType.PAPER,
        clockOut = WorkRecordType.PAPER,
    ),
)

/**
 * Same facility id and contact details as paperFacility but with no secondary number, a geofenced address,
 * geofence start and digital end records.
 */
fun geofenceFacility(): Facility = Facility(
    id = 505,
    name = "Example Care Center",
    phone = "(555) 010-0100",
    phoneNumberWithExtension = "+1(555) 010-0100,2089",
    address = Address(
        id = 0,
        street = "100 Example Ave",
        zipCode = "78701",
        city = "Austin",
        state = State(
            id = "1",
            abbreviation = "TX",
            name = "Texas",
            isActive = true,
        ),
        geofence = geofenceTestData(),
    ),
    workRecordConfig = WorkRecordConfig(
        clockIn = WorkRecordType.GEOFENCE_INVOICE,
        clockOut = WorkRecordType.DIGITAL_INVOICE,
    ),
)
