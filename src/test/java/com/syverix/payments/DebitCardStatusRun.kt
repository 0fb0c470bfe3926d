package com.syverix.payments

import android.graphics.Bitmap
import com.syverix.provider.waitOnMainLooper
import com.syverix.provider.destinationId
import com.syverix.provider.splashGone
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.syverix.navigation.navcontroller.findNavController
import com.syverix.provider.R
import com.syverix.provider.networking.ServerEnvironment
import com.syverix.provider.ui.MainActivity
import com.syverix.stubserver.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

/** The debit card status sheet, opened by its in-app link from the main screen. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DebitCardStatusRun {

    private val backend = BackendStandIn()

    @get:Rule
    val compose = createEmptyComposeRule()

    private var launched: ActivityScenario<MainActivity>? = null

    @Before
    fun startServer() {
        System.setProperty(ServerEnvironment.BASE_URL_PROPERTY, backend.start())
    }

    @After
    fun stopServer() {
        launched?.close()
        System.clearProperty(ServerEnvironment.BASE_URL_PROPERTY)
        backend.close()
    }

    @Test
    fun aTimedOutReviewIsCheckedAgainAndAConfirmedCardBecomesThePaymentMethod() {
        val userId = backend.registerUser("dana@example.com", "correct-horse", "Dana", "Reyes")
        backend.completeProfileSetUp(userId)
        // The card is submitted with a name, a number and address fields, then its review is
        // finished as timeout before the app starts, so the screen first shows the delayed state.
        val card = backend.payments.submit(userId, "Dana Reyes", "4242 4242 4242 4242", mapOf("primary_address" to "100 Main St", "city" to "Austin", "zip_code" to "78701"))!!
        backend.payments.finishReview(userId, card.id, "timeout")
        val scenario = openStatus(card.id)

        waitUntil { hasText("This is taking longer than usual") }
        // The review turns to success while the timeout text is shown, so only Check again can
        // bring in the new state.
        backend.payments.finishReview(userId, card.id, "success")
        // The sheet is taller than the default screen: the button is pressed through its click action.
        compose.onNodeWithText("Check again").performSemanticsAction(SemanticsActions.OnClick)
        waitUntil { hasText("Your debit card is ready") }
        screenshot(scenario)
        // The button keeps its tap debouncer across the two states: the user reads a moment first.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        compose.onNodeWithText("Continue").performSemanticsAction(SemanticsActions.OnClick)

        waitUntil { scenario.destinationId() == R.id.tab_explore }
        assertEquals("pay_card", backend.account(userId)!!.paymentMethod)
    }

    @Test
    fun aCardOfNobodyShowsTheRetryView() {
        val userId = backend.registerUser("dana@example.com", "correct-horse", "Dana", "Reyes")
        backend.completeProfileSetUp(userId)
        openStatus("no-such-card")

        waitUntil { hasText("Try again") }
        // The retry view must replace the in-review text, not sit beside it.
        assertTrue(compose.onAllNodesWithText("Your debit card is in review").fetchSemanticsNodes().isEmpty())
    }

    private fun openStatus(cardId: String): ActivityScenario<MainActivity> {
        val scenario = ActivityScenario.launch(MainActivity::class.java).also { launched = it }
        waitUntil { scenario.splashGone() }
        // More than one node may read Sign in; the first is taken.
        compose.onAllNodesWithText("Sign in")[0].performClick()
        compose.onNodeWithTag("sign_in_email").performTextInput("dana@example.com")
        compose.onNodeWithTag("sign_in_password").performTextInput("correct-horse")
        compose.onNodeWithTag("sign_in_button").performClick()
        waitUntil { scenario.destinationId() == R.id.tab_explore }
        // The card id goes into the path of the status link.
        scenario.onActivity { it.findNavController().navigate(Uri.parse("syverix://app/payments/debit_cards/$cardId/status")) }
        waitUntil { scenario.destinationId() == R.id.debitCardStatusFragment }
        return scenario
    }

    /**
     * Draws the first DialogFragment among the primary navigation fragment's children, or the
     * activity's window when there is none, to target/debit-card-status.png. Width and height are
     * kept at least 1 because Bitmap.createBitmap rejects zero.
     */
    private fun screenshot(scenario: ActivityScenario<MainActivity>) = scenario.onActivity { activity ->
        val sheet = activity.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments
            ?.filterIsInstance<DialogFragment>()?.firstOrNull()
        val root = sheet?.dialog?.window?.decorView ?: activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        FileOutputStream(File("target", "debit-card-status.png")).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * Matches exact text on the unmerged tree.
     */
    private fun hasText(text: String) = compose.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()


    /**
     * Polls for at most 30 000 ms.
     */
    private fun waitUntil(condition: () -> Boolean) = compose.waitOnMainLooper(30_000, condition)
}
