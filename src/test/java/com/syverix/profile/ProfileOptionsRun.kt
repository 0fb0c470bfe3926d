/*
 * Runs the profile's option screens end to end under Robolectric, with MainActivity talking to
 * BackendStandIn: emergency contacts, text-message setup with a texted code, change password and
 * payment method. start() registers the user and marks profile setup complete, and each test seeds
 * its data before openProfile() signs in, launches the activity and opens the Profile tab. Helpers
 * build on each other: openContactEdit goes through openEmergencyContacts, and
 * openEmergencyContacts goes through openProfile. Text fields are picked by their order on screen,
 * and Save is tapped only once it is enabled. Outcomes are checked against the backend's stored
 * data, the destination reached and Robolectric's latest toast.
 */
package com.syverix.profile

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText as textIs
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.syverix.credentialing.tapProfileRow
import com.syverix.provider.ProviderApplication
import com.syverix.provider.R
import com.syverix.provider.destinationId
import com.syverix.provider.networking.ServerEnvironment
import com.syverix.provider.signInThroughApi
import com.syverix.provider.ui.MainActivity
import com.syverix.provider.waitOnMainLooper
import com.syverix.stubserver.AddressStandIn
import com.syverix.stubserver.BackendStandIn
import com.syverix.uiToolkit.form.address.ADDRESS_STREET_FIELD
import java.io.File
import java.io.FileOutputStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** The profile's option screens (emergency contacts, text messages, change password, payment method), from the Profile tab. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileOptionsRun {

    private val backend = BackendStandIn()
    /**
     * Set in start() by registerUser and used by every seeding call and backend check.
     */
    private var userId = 0L
    /**
     * Assigned only in openProfile(), so stop() checks whether it was ever set.
     */
    private lateinit var scenario: ActivityScenario<MainActivity>

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun start() {
        System.setProperty(ServerEnvironment.BASE_URL_PROPERTY, backend.start())
        userId = backend.registerUser(EMAIL, "correct-horse", "Nina", "Ortiz")
        // The user is not signed in here; openProfile() does that, after each test has added its
        // own data.
        backend.completeProfileSetUp(userId)
    }

    @After
    fun stop() {
        // Without the isInitialized guard, a test that failed before openProfile would throw again
        // on teardown.
        if (::scenario.isInitialized) scenario.close()
        System.clearProperty(ServerEnvironment.BASE_URL_PROPERTY)
        backend.close()
    }

    @Test
    fun anEmergencyContactIsAddedWhileUnderTheMaximum() {
        backend.addEmergencyContact(userId, "Ana Ortiz", "5550001111", "sibling")
        backend.addEmergencyContact(userId, "Bo Ortiz", "5550002222", "parent")
        openEmergencyContacts()
        waitUntil { hasText("Bo Ortiz") }
        screenshot("emergency-contacts.png")

        compose.onNodeWithText("Add emergency contact").performClick()
        waitUntil { scenario.destinationId() == R.id.addEmergencyContactFragment && hasText("Relationship") }
        // Index 0 is the name field and index 1 is the phone field, in the order the form lays
        // them out.
        textField(0).performTextInput("Cy Ortiz")
        textField(1).performTextInput("5550003333")
        compose.onNodeWithTag("relationship").performClick()
        waitUntil { hasText("Friend") }
        compose.onNodeWithText("Friend").performClick()
        screenshot("emergency-contact-add.png")
        tapSave()

        waitUntil { scenario.destinationId() == R.id.emergencyContactsFragment && hasText("Cy Ortiz") }
        // The new contact is stored after the two seeded ones, and the chosen "Friend" option is
        // stored in lower case.
        assertEquals(listOf("Ana Ortiz", "Bo Ortiz", "Cy Ortiz"), backend.emergencyContacts(userId).map { it.name })
        assertEquals("friend", backend.emergencyContacts(userId).last().relationship)
        // The third contact is the most the backend takes: no more are offered.
        assertFalse(hasText("Add emergency contact"))
    }

    @Test
    fun anEmergencyContactIsSeenAndEdited() {
        backend.addEmergencyContact(userId, "Ana Ortiz", "5550001111", "sibling")
        openContactEdit()

        textField(0).performTextClearance()
        // Clearing first matters: without it the new name would be appended to "Ana Ortiz".
        textField(0).performTextInput("Ana Ruiz")
        tapSave()

        waitUntil { scenario.destinationId() == R.id.emergencyContactDetailFragment && hasText("Ana Ruiz") }
        // The edit renames the one contact in place instead of adding a second one.
        assertEquals("Ana Ruiz", backend.emergencyContacts(userId).single().name)
    }

    @Test
    fun leavingTheEditWithChangesAsksToDiscardThem() {
        backend.addEmergencyContact(userId, "Ana Ortiz", "5550001111", "sibling")
        openContactEdit()

        // Appending makes the form differ from what is stored, and the enabled Save confirms the
        // view model has received the change.
        textField(0).performTextInput(" Jr")
        waitUntil { saveEnabled() }
        compose.onNodeWithTag("back").performClick()
        waitUntil { hasText("Unsaved changes") }
        // While the dialog is shown, the app is still on the edit screen.
        assertEquals(R.id.editEmergencyContactFragment, scenario.destinationId())
        compose.onNodeWithText("Discard").performClick()

        waitUntil { scenario.destinationId() == R.id.emergencyContactDetailFragment && hasText("Ana Ortiz") }
        // The detail screen shows the old name again, and the backend contact is unchanged.
        assertEquals("Ana Ortiz", backend.emergencyContacts(userId).single().name)
    }

    @Test
    fun anEmergencyContactIsRemovedAfterConfirming() {
        backend.addEmergencyContact(userId, "Ana Ortiz", "5550001111", "sibling")
        openEmergencyContacts()
        waitUntil { hasText("Ana Ortiz") }
        compose.onNodeWithText("Ana Ortiz").performClick()
        waitUntil { scenario.destinationId() == R.id.emergencyContactDetailFragment && hasText("Sibling") }

        compose.onNodeWithTag("remove_emergency_contact").performClick()
        waitUntil { hasText("Do you want to remove this emergency contact?") }
        // Nothing has been removed while the question is still on screen; removal happens only
        // after Yes.
        assertEquals(1, backend.emergencyContacts(userId).size)
        compose.onNodeWithText("Yes").performClick()

        waitUntil { scenario.destinationId() == R.id.emergencyContactsFragment && hasText("Add emergency contact") }
        assertTrue(backend.emergencyContacts(userId).isEmpty())
        // After the removal, the list offers "Add emergency contact" again and a confirmation
        // toast is shown.
        assertEquals("Emergency contact removed", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun textMessagesAreTurnedOnWithTheCodeTextedToThePhone() {
        backend.setPhone(userId, "5551234567")
        openProfile()
        compose.tapProfileRow("Notifications")
        waitUntil { scenario.destinationId() == R.id.enableTextMessagesFragment && hasText("5551234567") }
        screenshot("text-messages.png")

        compose.onNodeWithTag("enable_text_messages").performClick()
        waitUntil { scenario.destinationId() == R.id.enableTextMessagesConfirmationFragment }
        // Types the one code the backend recorded as texted to this number; single() fails if none
        // or several were sent.
        textField(0).performTextInput(backend.profileOptions.codesSentTo("5551234567").single())
        screenshot("text-messages-code.png")
        compose.onNodeWithTag("submit").performClick()

        waitUntil { scenario.destinationId() == R.id.tab_profile }
        assertTrue(backend.registration.user(userId)!!.textMessagesEnabled)
        // The toast can come after the navigation, so the test waits for it before comparing its
        // text.
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Text messages are on", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aWrongCodeIsRefusedAndTheRightOneChangesTheNumberTextsGoTo() {
        backend.setPhone(userId, "5551234567")
        backend.registration.setTextMessagesEnabled(userId, true)
        openProfile()
        compose.tapProfileRow("Notifications")
        // Texts are already on, so the screen is the one that changes their number.
        waitUntil { scenario.destinationId() == R.id.enableTextMessagesFragment && hasText("Update phone number") }
        textField(0).performTextClearance()
        textField(0).performTextInput("5559876543")
        compose.onNodeWithTag("enable_text_messages").performClick()
        waitUntil { scenario.destinationId() == R.id.enableTextMessagesConfirmationFragment }
        val code = backend.profileOptions.codesSentTo("5559876543").single()

        // Whichever of "0000" and "1111" differs from the real code is typed, so this entry is
        // always wrong.
        textField(0).performTextInput(if (code == "0000") "1111" else "0000")
        compose.onNodeWithTag("submit").performClick()
        waitUntil { hasText("Invalid confirmation code") }
        screenshot("text-messages-wrong-code.png")
        assertEquals(R.id.enableTextMessagesConfirmationFragment, scenario.destinationId())
        // The refused code leaves the user on the code screen, and the stored phone is still the
        // old one.
        assertEquals("5551234567", backend.account(userId)!!.phone)

        textField(0).performTextClearance()
        textField(0).performTextInput(code)
        compose.onNodeWithTag("submit").performClick()
        waitUntil { scenario.destinationId() == R.id.tab_profile }
        // Only the right code moves the stored phone to the new number.
        assertEquals("5559876543", backend.account(userId)!!.phone)
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Phone number updated", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aChangePasswordLinkIsRequestedAndBackToProfileReturnsToTheTab() {
        openProfile()
        compose.tapProfileRow("Change password")
        waitUntil { scenario.destinationId() == R.id.changePasswordFragment && hasText("Send link") }
        screenshot("change-password.png")

        compose.onNodeWithText("Send link").performClick()
        waitUntil { scenario.destinationId() == R.id.changePasswordConfirmationFragment && hasText("Your request was sent") }
        // Exactly one password-change link was sent, and it went to the user's email.
        assertEquals(listOf(EMAIL), backend.profileOptions.passwordChangeLinksSent())
        screenshot("change-password-sent.png")

        compose.onNodeWithText("Back to profile").performClick()
        waitUntil { scenario.destinationId() == R.id.tab_profile }
    }

    @Test
    fun aBankOnFileIsMadeThePaymentMethod() {
        // The stored payment method starts as "pay_card", so the bank account shown on the screen
        // is not yet the one in use.
        backend.setBankAccount(userId, "000123456789", "021000021")
        backend.setPaymentMethod(userId, "pay_card")
        openProfile()
        compose.tapProfileRow("Payment method")
        waitUntil { scenario.destinationId() == R.id.updatePaymentMethodFragment && hasText("Set as payment method") }
        // hasText matches substrings, so this finds the account number's last four digits within a
        // longer label.
        assertTrue(hasText("6789"))
        screenshot("payment-method.png")

        compose.onNodeWithText("Set as payment method").performClick()
        // The request may finish after the tap, so the test waits for both the stored method to
        // become "direct_deposit" and the button to disappear.
        waitUntil { backend.account(userId)!!.paymentMethod == "direct_deposit" && !hasText("Set as payment method") }
    }

    @Test
    fun aPayCardWithoutAMailingAddressAsksForTheFirstOne() {
        // With no method on file the payment-method row is the web-onboarding content's.
        ApplicationProvider.getApplicationContext<ProviderApplication>().singletonComponent.providerPrefsManager.webOnboardingEnabled = true
        openProfile()
        compose.onNodeWithText("Payment method").performScrollTo().performClick()
        waitUntil { scenario.destinationId() == R.id.choosePaymentMethodFragment && hasText("Pay card") }
        compose.onNodeWithText("Pay card").performScrollTo().performClick()
        // Next takes taps once the choice is made.
        waitUntil { compose.onAllNodes(textIs("Next") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Next").performScrollTo().performClick()

        waitUntil { scenario.destinationId() == R.id.updateMailingAddressFragment && hasText("Your pay card will be mailed to this address.") }
        // The pay card is stored as the method as soon as Next is tapped, before any address has
        // been entered.
        assertEquals("pay_card", backend.account(userId)!!.paymentMethod)
        screenshot("pay-card-mailing-address.png")
        val street = compose.onNode(hasSetTextAction() and hasAnyAncestor(hasTestTag(ADDRESS_STREET_FIELD)))
        // No clearance is needed, since no mailing address was seeded for this user.
        street.performTextInput("1100 Cong")
        waitUntil { hasText("Austin, TX") }
        compose.onNodeWithText("1100 Congress Ave").performClick()
        waitUntil { hasText("Save") }
        compose.onNodeWithText("Save").performClick()

        // Saving the first address returns to the payment-method choice, not to the Profile tab.
        waitUntil { scenario.destinationId() == R.id.choosePaymentMethodFragment }
        assertEquals(AddressStandIn.MailingAddress("1100 Congress Ave", "Austin", 5, "78701"), backend.address.mailingAddress(userId))
    }

    /**
     * Signs in, then launches the activity, which lets the tests seed backend data first; the
     * email shown on the tab means the account has loaded.
     */
    private fun openProfile() {
        signInThroughApi(EMAIL)
        scenario = ActivityScenario.launch(MainActivity::class.java)
        waitUntil { scenario.destinationId() == R.id.tab_explore }
        compose.onNodeWithTag("tab_profile").performClick()
        waitUntil { scenario.destinationId() == R.id.tab_profile && hasText(EMAIL) }
    }

    private fun openEmergencyContacts() {
        openProfile()
        compose.tapProfileRow("Emergency contacts")
        waitUntil { scenario.destinationId() == R.id.emergencyContactsFragment && hasText("Emergency contacts") }
    }

    private fun openContactEdit() {
        openEmergencyContacts()
        waitUntil { hasText("Ana Ortiz") }
        compose.onNodeWithText("Ana Ortiz").performClick()
        // The phone stored as 5550001111 is displayed as "(555) 000-1111", and that text shows the
        // contact's data has loaded.
        waitUntil { scenario.destinationId() == R.id.emergencyContactDetailFragment && hasText("(555) 000-1111") }
        screenshot("emergency-contact-detail.png")
        compose.onNodeWithTag("edit").performClick()
        waitUntil { scenario.destinationId() == R.id.editEmergencyContactFragment && hasText("Sibling") }
    }

    /** The form's Save is enabled from the view model's state, once the typed values have reached it. */
    private fun saveEnabled() = compose.onAllNodes(hasTestTag("save") and isEnabled()).fetchSemanticsNodes().isNotEmpty()

    private fun tapSave() {
        // Waits until Save is enabled, so the click does not land on a disabled button while the
        // typed values are still reaching the view model.
        waitUntil { saveEnabled() }
        compose.onNodeWithTag("save").performClick()
    }

    /**
     * Indexes every editable node in semantics order, so the indices depend on the order of the
     * screen's fields.
     */
    private fun textField(index: Int) = compose.onAllNodes(hasSetTextAction())[index]

    /**
     * Matches text anywhere within a node's text and searches the unmerged tree, unlike the exact
     * match used on the profile tab.
     */
    private fun hasText(text: String) = compose.onAllNodesWithText(text, substring = true, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    private fun waitUntil(condition: () -> Boolean) = compose.waitOnMainLooper(30_000, condition)

    private fun screenshot(name: String) {
        // Waits for Compose to go idle, so the picture shows the last input and recomposition.
        compose.waitForIdle()
        scenario.onActivity { activity ->
            val root = activity.window.decorView
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File("target").mkdirs()
            FileOutputStream(File("target", name)).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    private companion object {
        /**
         * The one user's email, used for registration, sign-in and both the tab's and the password
         * link's checks.
         */
        const val EMAIL = "nina@example.com"
    }
}
