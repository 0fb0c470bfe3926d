package com.syverix.explore

import android.content.Intent
import com.syverix.provider.waitOnMainLooper
import com.syverix.provider.signInThroughApi
import com.syverix.provider.destinationId
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.syverix.explore.ui.highlights.ShiftHighlightsFragment
import com.syverix.provider.R
import com.syverix.provider.networking.ServerEnvironment
import com.syverix.provider.ui.MainActivity
import com.syverix.stubserver.BackendStandIn
import com.syverix.stubserver.HighlightsStandIn.OpenShift
import java.math.BigDecimal
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

/** A shift-highlights link opens the app on the highlights sheet: the link's texts and the matching shifts, by day. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShiftHighlightsRun {

    private val backend = BackendStandIn()
    private val day1 = LocalDate.now().plusDays(1)
    private val day2 = LocalDate.now().plusDays(2)

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun startServer() {
        System.setProperty(ServerEnvironment.BASE_URL_PROPERTY, backend.start())
        val userId = backend.registerUser("ana@example.com", "correct-horse", "Ana", "Ruiz")
        // Wraps whole hours in LocalTime and the rate in BigDecimal; skill defaults to 7, one of
        // the link's two skill ids.
        fun add(id: Int, day: LocalDate, start: Int, end: Int, facility: String, rate: Int, skill: Int = 7, eligible: Set<Long>? = null) =
            backend.shifts.highlights.add(
                OpenShift(id, day, LocalTime.of(start, 0), LocalTime.of(end, 0), id, facility, BigDecimal(rate), skill, 3, "ICU", eligible)
            )
        // Shifts 1 to 3 have skill 7 and rates of 45, 50 and 42, all at least the link's min_rate
        // of 40. Shift 4 has skill 9, shift 5 pays 38, and shift 6 may be booked by userId + 1
        // only.
        add(1, day1, 7, 15, "Pawnee Care", 45)
        add(2, day1, 19, 23, "Eagleton Clinic", 50)
        add(3, day2, 9, 17, "Snakehole Health", 42)
        add(4, day2, 9, 17, "Ramsett Park", 60, skill = 9)
        add(5, day1, 7, 15, "Sweetums Clinic", 38)
        add(6, day1, 7, 15, "Gryzzl Health", 55, eligible = setOf(userId + 1))
        signInBeforeStart()
    }

    @After
    fun stopServer() {
        System.clearProperty(ServerEnvironment.BASE_URL_PROPERTY)
        backend.close()
    }

    @Test
    fun aHighlightsLinkOpensTheSheetWithTheLinksShiftsByDay() {
        val scenario = launch()
        // The destination is reached before the shifts arrive, so the first facility name is
        // awaited before any assertion.
        waitUntil { compose.onAllNodesWithText("Pawnee Care").fetchSemanticsNodes().isNotEmpty() }

        compose.onNodeWithText("Weekend picks").assertExists()
        compose.onNodeWithText("Picked for ICU").assertExists()
        compose.onNodeWithText(day1.format(WEEK_DAY)).assertExists()
        compose.onNodeWithText(day2.format(WEEK_DAY)).assertExists()
        // Shifts 5 and 6 share these day1 hours with shift 1. onNodeWithText fails when several
        // nodes match, so this assertion also proves that both are left out.
        compose.onNodeWithText("7:00 AM - 3:00 PM").assertExists()
        listOf("Eagleton Clinic", "Snakehole Health").forEach { compose.onNodeWithText(it).assertExists() }
        // Another skill, under the link's minimum rate, not bookable by this user.
        listOf("Ramsett Park", "Sweetums Clinic", "Gryzzl Health").forEach {
            assertEquals(0, compose.onAllNodesWithText(it).fetchSemanticsNodes().size)
        }
        // Exactly one request, answered 200: the sheet loaded once.
        assertEquals(listOf(200), backend.responseCodes("GET", "/api/v2/shifts/highlights"))
        screenshot(scenario)

        compose.onNodeWithContentDescription("Close").performClick()
        waitUntil { scenario.destinationId() == R.id.tab_explore }
    }

    @Test
    fun aFailedLoadOffersARetry() {
        backend.shifts.highlights.available = false
        launch()
        waitUntil { compose.onAllNodesWithText("Could not load shift highlights.").fetchSemanticsNodes().isNotEmpty() }

        backend.shifts.highlights.available = true
        compose.onNodeWithText("Retry").performClick()
        waitUntil { compose.onAllNodesWithText("Pawnee Care").fetchSemanticsNodes().isNotEmpty() }
        // The failure is not retried on its own: one 503, then one 200 from the Retry tap.
        assertEquals(listOf(503, 200), backend.responseCodes("GET", "/api/v2/shifts/highlights"))
    }

    private fun launch(): ActivityScenario<MainActivity> {
        // The route and its percent-encoded query come after '#': skill_ids[] twice (7 and 8), a
        // title, a subtitle and min_rate=40.
        val link = "https://app.syverix.example/app#/highlighted_shifts?title=Weekend%20picks&subtitle=Picked%20for%20ICU&skill_ids%5B%5D=7&skill_ids%5B%5D=8&min_rate=40"
        // setClass makes the VIEW intent explicit, so it reaches MainActivity without intent
        // resolution.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
        val scenario = ActivityScenario.launch<MainActivity>(intent)
        waitUntil { scenario.destinationId() == R.id.shiftHighlightsFragment }
        return scenario
    }

    private fun screenshot(scenario: ActivityScenario<MainActivity>) = scenario.onActivity { activity ->
        val navHost = activity.supportFragmentManager.findFragmentById(com.syverix.navigation.R.id.nav_host_fragment) as NavHostFragment
        val sheet = navHost.childFragmentManager.fragments.filterIsInstance<ShiftHighlightsFragment>().single()
        // The sheet is a dialog with its own window, so the activity's decorView would not show
        // it.
        val root = sheet.requireDialog().window!!.decorView
        val bitmap = android.graphics.Bitmap.createBitmap(root.width, root.height, android.graphics.Bitmap.Config.ARGB_8888)
        root.draw(android.graphics.Canvas(bitmap))
        java.io.File("target").mkdirs()
        java.io.FileOutputStream(java.io.File("target", "shift-highlights.png")).use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun signInBeforeStart() {
        signInThroughApi("ana@example.com")
    }


    private fun waitUntil(condition: () -> Boolean) = compose.waitOnMainLooper(condition = condition)

    private companion object {
        // A fixed locale keeps the expected weekday names independent of the machine's default
        // locale.
        val WEEK_DAY: DateTimeFormatter = DateTimeFormatter.ofPattern("EEEE", Locale.US)
    }
}
