/*
 * Seeds a BackendStandIn user with three shifts a week from today and two shifts from two weeks
 * back. The three are two assigned shifts at one facility, one with premium pay, and a pending
 * request at another facility. The test signs in, launches MainActivity and opens next week on the
 * Schedule tab. It checks the shift loads made, the time-range text, the Booked labels, the
 * attendance percentage, card alignment from semantics bounds, and that the pending request
 * appears only once its banner is opened. A screenshot of the decor view is written midway.
 */
package com.syverix.schedule

import com.syverix.provider.waitOnMainLooper
import com.syverix.provider.signInThroughApi
import com.syverix.provider.destinationId
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.syverix.provider.R
import com.syverix.provider.networking.ServerEnvironment
import com.syverix.provider.ui.MainActivity
import com.syverix.stubserver.BackendStandIn
import com.syverix.stubserver.ShiftsStandIn
import java.math.BigDecimal
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

/** The Schedule tab from the app's start: next week's day shows its booked shift, the attendance record and, on the banner, its requested one. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScheduleTabRun {

    private val backend = BackendStandIn()

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun startServer() {
        System.setProperty(ServerEnvironment.BASE_URL_PROPERTY, backend.start())
    }

    @After
    fun stopServer() {
        System.clearProperty(ServerEnvironment.BASE_URL_PROPERTY)
        backend.close()
    }

    @Test
    fun nextWeeksDayShowsItsShifts() {
        val userId = backend.registerUser("ana@example.com", "correct-horse", "Ana", "Ruiz")
        // A week ahead, so the current week's view stays empty until next week is opened.
        val day = LocalDate.now().plusWeeks(1)
        backend.shifts.addShift(userId, ShiftsStandIn.Shift("s1", day, "07:00", "15:00", 11, "Pawnee Care", "assigned", BigDecimal("240"), hasPremiumPay = true))
        backend.shifts.addShift(userId, ShiftsStandIn.Shift("s5", day, "16:00", "18:00", 11, "Pawnee Care", "assigned", BigDecimal("60")))
        // request_pending keeps this shift off the day's list and counts it on the
        // requested-shifts banner.
        backend.shifts.addShift(userId, ShiftsStandIn.Shift("s2", day, "19:00", "23:00", 12, "Eagleton Clinic", "request_pending", BigDecimal("100")))
        // Two weeks ago: one shift worked, one missed.
        val past = LocalDate.now().minusWeeks(2)
        backend.shifts.addShift(userId, ShiftsStandIn.Shift("s3", past, "07:00", "15:00", 11, "Pawnee Care", "payment_posted", BigDecimal("240")))
        backend.shifts.addShift(userId, ShiftsStandIn.Shift("s4", past, "19:00", "23:00", 11, "Pawnee Care", "no_show", BigDecimal("0")))
        // Signs in after seeding and before launch, so the first loads already see these shifts.
        signInBeforeStart()
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        waitUntil { scenario.destinationId() == R.id.tab_explore }

        compose.onNodeWithTag("tab_schedule").performClick()
        waitUntil { compose.onAllNodesWithText("You have no shifts scheduled.").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("schedule_next_week").performClick()
        waitUntil { compose.onAllNodesWithText("Pawnee Care").fetchSemanticsNodes().isNotEmpty() }

        assertEquals(R.id.tab_schedule, scenario.destinationId())
        // Two shift loads, both 200: the current week and next week.
        assertEquals(listOf(200, 200), backend.responseCodes("GET", "/api/v2/shifts/dated"))
        // The 07:00 to 15:00 shift shows in 12-hour form with AM and PM.
        compose.onNodeWithText("7:00 AM - 3:00 PM").assertExists()
        // "Booked": the two shifts' status and the attendance record's label.
        assertEquals(3, compose.onAllNodesWithText("Booked").fetchSemanticsNodes().size)
        // 50% matches one worked shift out of the two past ones.
        compose.onNodeWithText("50%").assertExists()
        // Each card's time range starts where its facility does; with premium pay it ends before the badge.
        fun bounds(text: String) = compose.onAllNodesWithText(text, ignoreCase = true, useUnmergedTree = true)[0].fetchSemanticsNode().boundsInRoot
        val premium = bounds("7:00 AM - 3:00 PM")
        // Both time ranges share the left edge of the facility name.
        assertEquals(listOf(bounds("Pawnee Care").left, bounds("Pawnee Care").left), listOf(premium.left, bounds("4:00 PM - 6:00 PM").left))
        // The premium card's time range ends at or before the badge's left edge.
        assertTrue(premium.right <= bounds("Premium pay").left)
        // The pending request is not shown on the day yet.
        assertEquals(0, compose.onAllNodesWithText("Eagleton Clinic").fetchSemanticsNodes().size)

        scenario.onActivity { activity ->
            val root = activity.window.decorView
            val bitmap = android.graphics.Bitmap.createBitmap(root.width, root.height, android.graphics.Bitmap.Config.ARGB_8888)
            root.draw(android.graphics.Canvas(bitmap))
            // Creates target first so the stream can open the file inside it.
            java.io.File("target").mkdirs()
            java.io.FileOutputStream(java.io.File("target", "schedule-tab.png")).use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        }

        // One request_pending shift gives the count 1. The banner is scrolled into view before it
        // is clicked.
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("1 requested shifts"))
        compose.onNodeWithText("1 requested shifts").performClick()
        waitUntil { compose.onAllNodesWithText("Eagleton Clinic").fetchSemanticsNodes().isNotEmpty() }
        // Once the banner is opened, the request shows with Requested as its status.
        compose.onNodeWithText("Requested").assertExists()
    }

    /**
     * Only the email is given; the helper's default password is the one registered above.
     */
    private fun signInBeforeStart() {
        signInThroughApi("ana@example.com")
    }


    private fun waitUntil(condition: () -> Boolean) = compose.waitOnMainLooper(condition = condition)
}
