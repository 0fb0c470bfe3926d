/*
 * Checks that the business-hours adapter reads and writes start and end times and rejects a
 * missing or null value. It also checks that, on an active schedule, the windows decide
 * isWithinBusinessHours.
 */
package com.salesforce.android.smi.core.data.domain.businessHours

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class BusinessHoursJsonAdapterTest {
    private val adapter = BusinessHoursJsonAdapter(Moshi.Builder().build())

    @Test
    fun parsesHoursSkippingUnknownKeysAndWritesThemBack() {
        // The unknown zone key holds a nested object and sits between the known keys, yet it is
        // skipped whole.
        val hours = adapter.fromJson("""{"startTime":1000,"zone":{"id":"UTC"},"endTime":2000}""")!!
        assertEquals(BusinessHours(1000, 2000), hours)
        assertEquals("""{"startTime":1000,"endTime":2000}""", adapter.toJson(hours))
    }

    @Test(expected = JsonDataException::class)
    fun missingEndTimeIsRejected() {
        adapter.fromJson("""{"startTime":1000}""")
    }

    @Test(expected = JsonDataException::class)
    fun nullStartTimeIsRejected() {
        adapter.fromJson("""{"startTime":null,"endTime":2000}""")
    }

    @Test
    fun withinBusinessHoursCountsBothEndsAndNeedsAnActiveSchedule() {
        // With windows 1000 to 2000 and 5000 to 6000, both ends of a window count, 3000 falls
        // between the windows, and an inactive schedule refuses even 1500.
        val info = BusinessHoursInfo("support", true, listOf(BusinessHours(1000, 2000), BusinessHours(5000, 6000)), 0)
        assertTrue(info.isWithinBusinessHours(1000))
        assertTrue(info.isWithinBusinessHours(6000))
        assertFalse(info.isWithinBusinessHours(3000))
        assertFalse(info.copy(isActive = false).isWithinBusinessHours(1500))
    }
}
