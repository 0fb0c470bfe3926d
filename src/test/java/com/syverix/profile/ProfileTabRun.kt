package com.syverix.profile

import android.graphics.Bitmap
import android.graphics.Canvas
import com.syverix.provider.waitOnMainLooper
import com.syverix.credentialing.tapProfileRow
import com.syverix.provider.destinationId
import com.syverix.provider.splashGone
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.syverix.provider.ProviderApplication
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
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

/** The profile tab and its options, reached from the app's start after signing in. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileTabRun {

    private val backend = BackendStandIn()
    /**
     * Set by signIn; it stays null if a test fails before launching, which the safe call in
     * stopServer tolerates.
     */
    private var launched: ActivityScenario<MainActivity>? = null

    /**
     * An empty rule hosts no content itself, so nodes are only found after signIn has launched
     * MainActivity.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun startServer() {
        // This must run before signIn launches the activity.
        System.setProperty(ServerEnvironment.BASE_URL_PROPERTY, backend.start())
    }

    @After
    fun stopServer() {
        launched?.close()
        System.clearProperty(ServerEnvironment.BASE_URL_PROPERTY)
        backend.close()
    }

    @Test
    fun theEmailIsChangedFromTheProfileTabThroughPersonalInfo() {
        val userId = backend.registerUser("nina@example.com", "correct-horse", "Nina", "Ortiz")
        backend.completeProfileSetUp(userId)
        // signIn always types the password used at registration here, so only the email varies.
        val scenario = signIn("nina@example.com")
        compose.onNodeWithTag("tab_profile").performClick()
        waitUntil { scenario.destinationId() == R.id.tab_profile }
        // The account's email appearing on the tab shows that the profile has loaded.
        waitUntil { compose.onAllNodesWithText("nina@example.com").fetchSemanticsNodes().isNotEmpty() }

        compose.tapProfileRow("Personal")
        waitUntil { scenario.destinationId() == R.id.personalInfoFragment }
        waitUntil { compose.onAllNodesWithText("Nina Ortiz").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Email").performClick()
        waitUntil { scenario.destinationId() == R.id.updateEmailFragment }
        waitUntil { compose.onAllNodesWithText("nina@example.com").fetchSemanticsNodes().isNotEmpty() }

        // The email screen is expected to hold a single editable node; onNode fails if it matches
        // more than one.
        compose.onNode(hasSetTextAction()).performTextClearance()
        compose.onNode(hasSetTextAction()).performTextInput("nina.ortiz@example.com")
        compose.onNodeWithText("Save").performClick()
        waitUntil { scenario.destinationId() == R.id.personalInfoFragment }

        // This is checked only after navigation back to personal info, so the PUT has already been
        // answered.
        assertEquals("nina.ortiz@example.com", backend.account(userId)!!.email)
        waitUntil { compose.onAllNodesWithText("nina.ortiz@example.com").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun anEmailTakenByAnotherAccountIsRefusedAndTheScreenStays() {
        // A second account already owns the target address, so the later change collides with it.
        backend.registerUser("taken@example.com", "correct-horse", "Tom", "Hill")
        val userId = backend.registerUser("nina@example.com", "correct-horse", "Nina", "Ortiz")
        backend.completeProfileSetUp(userId)
        val scenario = signIn("nina@example.com")
        compose.onNodeWithTag("tab_profile").performClick()
        compose.tapProfileRow("Personal")
        waitUntil { scenario.destinationId() == R.id.personalInfoFragment }
        waitUntil { compose.onAllNodesWithText("Nina Ortiz").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Email").performClick()
        waitUntil { scenario.destinationId() == R.id.updateEmailFragment }
        waitUntil { compose.onAllNodesWithText("nina@example.com").fetchSemanticsNodes().isNotEmpty() }

        compose.onNode(hasSetTextAction()).performTextClearance()
        // A blank address is refused on the screen: no Save is offered.
        waitUntil { compose.onAllNodesWithText("This field is required.").fetchSemanticsNodes().isNotEmpty() }
        assertTrue(compose.onAllNodesWithText("Save").fetchSemanticsNodes().isEmpty())
        compose.onNode(hasSetTextAction()).performTextInput("taken@example.com")
        compose.onNodeWithText("Save").performClick()
        // A refusal leaves the screen in place, so the test waits for the recorded response
        // instead of a destination. waitForIdle then lets the app handle the reply before the
        // asserts run.
        waitUntil { backend.responseCodes("PUT", "/credentialing/api/v2/users/$userId/email").isNotEmpty() }
        compose.waitForIdle()

        // Exactly one PUT was made, and it was answered with 422.
        assertEquals(listOf(422), backend.responseCodes("PUT", "/credentialing/api/v2/users/$userId/email"))
        // The screen stays, the stored email is unchanged, and Save is offered again for another
        // try.
        assertEquals(R.id.updateEmailFragment, scenario.destinationId())
        assertEquals("nina@example.com", backend.account(userId)!!.email)
        assertTrue(compose.onAllNodesWithText("Save").fetchSemanticsNodes().isNotEmpty())
    }

    @Test
    fun thePhoneNumberIsChangedFromPersonalInfo() {
        val userId = backend.registerUser("nina@example.com", "correct-horse", "Nina", "Ortiz")
        backend.completeProfileSetUp(userId)
        // A number is on file, but texts start out off.
        backend.setPhone(userId, "5551234567")
        val scenario = signIn("nina@example.com")
        compose.onNodeWithTag("tab_profile").performClick()
        compose.tapProfileRow("Personal")
        waitUntil { scenario.destinationId() == R.id.personalInfoFragment }
        waitUntil { compose.onAllNodesWithText("Phone number").fetchSemanticsNodes().isNotEmpty() }
        // With texts off the number opens their opt-in; Back leaves it for the screen before.
        compose.onNodeWithText("Phone number").performClick()
        waitUntil { scenario.destinationId() == R.id.enableTextMessagesFragment }
        // Back is sent through the activity's dispatcher, the same path a system back takes.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        waitUntil { scenario.destinationId() == R.id.personalInfoFragment }
        waitUntil { compose.onAllNodesWithText("Phone number").fetchSemanticsNodes().isNotEmpty() }

        backend.registration.setTextMessagesEnabled(userId, true)
        compose.onNodeWithText("Phone number").performClick()
        waitUntil { scenario.destinationId() == R.id.updatePhoneNumberFragment }
        // The editable field is awaited before it is cleared, since the screen may still be
        // composing.
        waitUntil { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }

        compose.onNode(hasSetTextAction()).performTextClearance()
        compose.onNode(hasSetTextAction()).performTextInput("5559876543")
        compose.onNodeWithText("Save").performClick()
        waitUntil { scenario.destinationId() == R.id.personalInfoFragment }

        assertEquals("5559876543", backend.account(userId)!!.phone)
        // Exactly one PUT to the mobile-number path was made, and it succeeded.
        assertEquals(listOf(200), backend.responseCodes("PUT", "/credentialing/api/v2/users/$userId/mobile_number"))
    }

    @Test
    fun aShortNumberIsRefusedWithItsReasonWhenNoNumberIsSaved() {
        // No phone is seeded, so the Phone number row opens the opt-in screen straight away.
        val userId = backend.registerUser("nina@example.com", "correct-horse", "Nina", "Ortiz")
        backend.completeProfileSetUp(userId)
        val scenario = signIn("nina@example.com")
        compose.onNodeWithTag("tab_profile").performClick()
        compose.tapProfileRow("Personal")
        waitUntil { compose.onAllNodesWithText("Phone number").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Phone number").performClick()
        waitUntil { scenario.destinationId() == R.id.enableTextMessagesFragment }
        waitUntil { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }

        // Nine digits, one short of the ten that the error message asks for.
        compose.onNode(hasSetTextAction()).performTextInput("555123456")
        compose.onNodeWithTag("enable_text_messages").performClick()
        waitUntil { compose.onAllNodesWithText("Enter a 10-digit phone number.", useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        assertEquals(listOf(422), backend.responseCodes("POST", "/credentialing/api/v2/users/$userId/text_messages/confirmation_code"))
    }

    @Test
    fun directDepositIsChosenAsThePaymentMethodFromTheProfileTab() {
        val userId = backend.registerUser("nina@example.com", "correct-horse", "Nina", "Ortiz")
        backend.completeProfileSetUp(userId)
        // This seeded SSN matches the one typed into the fourth field later.
        backend.setSsn(userId, "123456789")
        // With no method on file the payment-method row is the web-onboarding content's.
        ApplicationProvider.getApplicationContext<ProviderApplication>().singletonComponent.providerPrefsManager.webOnboardingEnabled = true
        val scenario = signIn("nina@example.com")
        compose.onNodeWithTag("tab_profile").performClick()
        waitUntil { compose.onAllNodesWithText("Payment method").fetchSemanticsNodes().isNotEmpty() }
        // The row is scrolled into view first because it may sit below the visible part of the
        // list.
        compose.onNodeWithText("Payment method").performScrollTo().performClick()
        waitUntil { scenario.destinationId() == R.id.choosePaymentMethodFragment }
        waitUntil { compose.onAllNodesWithText("Direct deposit").fetchSemanticsNodes().isNotEmpty() }

        compose.onNodeWithText("Direct deposit").performScrollTo().performClick()
        // Matching with isEnabled makes the wait last until choosing Direct deposit has enabled
        // Next, not just until the button exists.
        waitUntil { compose.onAllNodes(hasText("Next") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Next").performScrollTo().performClick()
        waitUntil { scenario.destinationId() == R.id.updateDirectDepositFragment }
        // The indices are positions among editable nodes: index 1 feeds the routing number checked
        // at the end, 2 the password and 3 the SSN. The field order on screen therefore matters.
        val fields = compose.onAllNodes(hasSetTextAction())
        fields[0].performTextInput("000123456789")
        fields[1].performTextInput("021000021")
        // Save is offered once the password and the SSN are given too (the fields' labels name them).
        assertTrue(compose.onAllNodesWithText("Save").fetchSemanticsNodes().isEmpty())
        assertTrue(compose.onAllNodesWithText("Password", useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty())
        // A wrong password first, so that the first save is refused.
        fields[2].performTextInput("wrong-horse")
        fields[3].performTextInput("123456789")
        saveAndConfirm()
        // The refusal names the field that is wrong.
        waitUntil { compose.onAllNodesWithText("The password is incorrect.").fetchSemanticsNodes().isNotEmpty() }
        screenshot(scenario, "direct-deposit-wrong-password.png")
        // The field is cleared before retyping, because input is inserted rather than replacing
        // the wrong password.
        fields[2].performTextClearance()
        fields[2].performTextInput("correct-horse")
        saveAndConfirm()

        // Saved, the payment-method screens close on the profile tab.
        waitUntil { scenario.destinationId() == R.id.tab_profile }
        // Two PUTs in order: 422 for the wrong password, then 204 for the retry.
        assertEquals(listOf(422, 204), backend.responseCodes("PUT", "/credentialing/api/v2/users/$userId/payment_method/direct_deposit"))
        assertEquals("direct_deposit", backend.account(userId)!!.paymentMethod)
        assertEquals("021000021", backend.account(userId)!!.routingNumber)
    }

    /**
     * Save leads to a second step that Update completes. Each button is awaited because neither is
     * present at once.
     */
    private fun saveAndConfirm() {
        waitUntil { compose.onAllNodesWithText("Save").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Save").performClick()
        waitUntil { compose.onAllNodesWithText("Update").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Update").performClick()
    }

    /**
     * Draws the decor view at its current size into an ARGB_8888 bitmap and writes it as a PNG at
     * quality 100 under target. The path is relative to the working directory, and mkdirs does
     * nothing if target already exists.
     */
    private fun screenshot(scenario: ActivityScenario<MainActivity>, name: String) = scenario.onActivity { activity ->
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target").mkdirs()
        FileOutputStream(File("target", name)).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * Launches a fresh activity and stores it in launched. Several nodes may read Sign in, so the
     * first is clicked. Sign-in counts as done when the explore tab becomes the destination.
     */
    private fun signIn(email: String): ActivityScenario<MainActivity> {
        val scenario = ActivityScenario.launch(MainActivity::class.java).also { launched = it }
        waitUntil { scenario.splashGone() }
        compose.onAllNodesWithText("Sign in")[0].performClick()
        compose.onNodeWithTag("sign_in_email").performTextInput(email)
        compose.onNodeWithTag("sign_in_password").performTextInput("correct-horse")
        compose.onNodeWithTag("sign_in_button").performClick()
        waitUntil { scenario.destinationId() == R.id.tab_explore }
        return scenario
    }


    /**
     * No limit is passed, so waitOnMainLooper's default one applies.
     */
    private fun waitUntil(condition: () -> Boolean) = compose.waitOnMainLooper(condition = condition)
}
