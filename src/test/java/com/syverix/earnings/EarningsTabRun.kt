package com.syverix.earnings

import com.syverix.provider.waitOnMainLooper
import com.syverix.provider.signInThroughApi
import com.syverix.provider.destinationId
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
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
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

/** The Earnings tab from the app's start: a signed-in provider sees the year's paid and pending sums from the backend. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EarningsTabRun {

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
    fun theEarningsTabShowsTheYearsSums() {
        val userId = backend.registerUser("ana@example.com", "correct-horse", "Ana", "Ruiz")
        // 8 h at $30 minus a $10 fee, paid; 4 h at $25 plus $5 tips, pending.
        backend.shifts.addEarning(userId, ShiftsStandIn.Earning(
            "e1", "s1", LocalDate.of(2025, 3, 4), "Pawnee Care", BigDecimal("30"), BigDecimal("8"),
            deductions = mapOf("Service fee" to BigDecimal("10")), paidOn = LocalDate.of(2025, 3, 10)
        ))
        backend.shifts.addEarning(userId, ShiftsStandIn.Earning(
            "e2", "s2", LocalDate.of(2025, 5, 6), "Eagleton Clinic", BigDecimal("25"), BigDecimal("4"), tips = BigDecimal("5")
        ))
        signInBeforeStart()
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        // The app lands on the explore tab once signed in; waiting for it makes sure the bottom
        // bar is there before tab_earnings is clicked.
        waitUntil { scenario.destinationId() == R.id.tab_explore }

        compose.onNodeWithTag("tab_earnings").performClick()
        waitUntil { compose.onAllNodesWithText("2025").fetchSemanticsNodes().isNotEmpty() }

        // Exactly one summary request, answered with 200: the tab loads the year's sums once.
        assertEquals(listOf(200), backend.responseCodes("GET", "/payments/api/v1/account/earnings/summary"))
        // $230.00 is the paid shift, 8 × $30 = $240 less the $10 fee, and +$105.00 is the pending
        // one, 4 × $25 = $100 plus $5.
        compose.onAllNodesWithText("$230.00")[0].assertExists()
        compose.onAllNodesWithText("+$105.00")[0].assertExists()
    }

    @Test
    fun aWeekOpensItsShiftsEarnings() {
        val userId = backend.registerUser("ana@example.com", "correct-horse", "Ana", "Ruiz")
        backend.shifts.addEarning(userId, ShiftsStandIn.Earning(
            "e1", "s1", LocalDate.of(2025, 3, 4), "Pawnee Care", BigDecimal("30"), BigDecimal("8"), paidOn = LocalDate.of(2025, 3, 10)
        ))
        // 12 March falls in the week after 4 March, so this shift must not be listed when the
        // first week is opened.
        backend.shifts.addEarning(userId, ShiftsStandIn.Earning(
            "e2", "s2", LocalDate.of(2025, 3, 12), "Eagleton Clinic", BigDecimal("25"), BigDecimal("4")
        ))
        signInBeforeStart()
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        waitUntil { scenario.destinationId() == R.id.tab_explore }
        compose.onNodeWithTag("tab_earnings").performClick()
        waitUntil { compose.onAllNodesWithText("Week").fetchSemanticsNodes().isNotEmpty() }

        // Switches to the week view, where $240.00 is e1's 8 × $30 with no deductions, the only
        // earning in its week.
        compose.onAllNodesWithText("Week")[0].performClick()
        waitUntil { compose.onAllNodesWithText("$240.00").fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithText("$240.00")[0].performClick()
        waitUntil { compose.onAllNodesWithText("Pawnee Care").fetchSemanticsNodes().isNotEmpty() }

        assertEquals(R.id.earningsShiftsFragment, scenario.destinationId())
        assertEquals(listOf(200), backend.responseCodes("GET", "/payments/api/v1/account/earnings"))
        // Eagleton Clinic is absent because the opened week holds only e1.
        assertEquals(0, compose.onAllNodesWithText("Eagleton Clinic").fetchSemanticsNodes().size)
        compose.onAllNodesWithText("$240.00")[0].assertExists()
        // Draws the activity's window into a bitmap of the decor view's size and saves it as
        // target/earnings-week.png, so the opened week can be looked at after the run.
        scenario.onActivity { activity ->
            val root = activity.window.decorView
            val bitmap = android.graphics.Bitmap.createBitmap(root.width, root.height, android.graphics.Bitmap.Config.ARGB_8888)
            root.draw(android.graphics.Canvas(bitmap))
            java.io.File("target").mkdirs()
            java.io.FileOutputStream(java.io.File("target", "earnings-week.png")).use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    private fun signInBeforeStart() {
        signInThroughApi("ana@example.com")
    }


    /**
     * Every wait goes through waitOnMainLooper on the compose rule.
     */
    private fun waitUntil(condition: () -> Boolean) = compose.waitOnMainLooper(condition = condition)
}
