package com.syverix.provider

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.syverix.provider.networking.ServerEnvironment
import com.syverix.provider.ui.MainActivity
import com.syverix.stubserver.BackendStandIn
import com.syverix.stubserver.ShiftsStandIn
import java.math.BigDecimal
import java.time.Duration
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * From the app's start: an onboarding account's "Finish setting things up" opens the step its
 * progress still lacks; back from the background, the account and the shown week are loaded again.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OnboardingAndReturnRun {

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
    fun anApplicantWithAHomeBaseButNoSpecialtyIsSentToTheSpecialtyStep() {
        val userId = backend.registerUser("kai@example.com", "correct-horse", "Kai", "Moss", role = "applicant")
        // As a sign-up leaves it: a home base (its state is the user's state), no specialty yet.
        backend.registration.onAccountCreated(userId, "10001")
        // With specialtyId cleared, the tap further down is expected to land on
        // jurisdictionFragment.
        backend.skills.user(userId).specialtyId = null
        signInThroughApi("kai@example.com")
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        // Waiting for the Explore tab means the launch has routed before any tap.
        waitUntil { scenario.destinationId() == R.id.tab_explore }

        compose.onNodeWithTag("tab_earnings").performClick()
        // The text is polled for, since it need not be composed right after the tab switch.
        waitUntil { compose.onAllNodesWithText("Finish setting things up").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Finish setting things up").performClick()

        waitUntil { scenario.destinationId() == R.id.jurisdictionFragment }
    }

    @Test
    fun backFromTheBackgroundTheAccountAndTheScheduleAreLoadedAgain() {
        val userId = backend.registerUser("ana@example.com", "correct-horse", "Ana", "Ruiz")
        signInThroughApi("ana@example.com")
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        waitUntil { scenario.destinationId() == R.id.tab_explore }
        compose.onNodeWithTag("tab_schedule").performClick()
        waitUntil { compose.onAllNodesWithText("You have no shifts scheduled.").fetchSemanticsNodes().isNotEmpty() }

        // Booked while the app is in the background (the process stops 700 ms after the last activity).
        scenario.moveToState(Lifecycle.State.CREATED)
        // One second of looper time passes the stop delay noted above, so the app counts as
        // backgrounded before the shift is added.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The shift is dated today, so it falls in the week already shown.
        backend.shifts.addShift(userId, ShiftsStandIn.Shift("s1", LocalDate.now(), "07:00", "15:00", 11, "Pawnee Care", "assigned", BigDecimal("240")))
        scenario.moveToState(Lifecycle.State.RESUMED)

        waitUntil { compose.onAllNodesWithText("Pawnee Care").fetchSemanticsNodes().isNotEmpty() }
        // Exactly two week loads, both 200: one when the tab opened and one on return.
        assertEquals(listOf(200, 200), backend.responseCodes("GET", "/api/v2/shifts/dated"))
        // The second account fetch can land after the shift shows, so it is waited for rather than
        // asserted.
        waitUntil { backend.responseCodes("GET", "/api/v2/account").size == 2 }
    }

    /**
     * Uses the default timeout of waitOnMainLooper.
     */
    private fun waitUntil(condition: () -> Boolean) = compose.waitOnMainLooper(condition = condition)
}
