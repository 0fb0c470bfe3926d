package com.syverix.profile

import com.syverix.credentialing.tapProfileRow
import com.syverix.provider.waitOnMainLooper
import com.syverix.provider.destinationId
import com.syverix.provider.splashGone
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.syverix.provider.R
import com.syverix.provider.networking.ServerEnvironment
import com.syverix.provider.ui.MainActivity
import com.syverix.stubserver.AddressStandIn
import com.syverix.stubserver.BackendStandIn
import com.syverix.uiToolkit.form.address.ADDRESS_STREET_FIELD
import com.syverix.uiToolkit.form.address.ADDRESS_ZIP_FIELD
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** The mailing address, changed from the profile tab through Account info with the address form. */
@RunWith(AndroidJUnit4::class)
class MailingAddressRun {

    private val backend = BackendStandIn()

    /**
     * An empty rule hosts no content of its own, so it only finds nodes once ActivityScenario has
     * launched MainActivity.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun startServer() {
        // Set before any launch so the property is already in place when the app starts.
        System.setProperty(ServerEnvironment.BASE_URL_PROPERTY, backend.start())
    }

    /**
     * Set by openMailingAddress when it launches. It stays null if a test fails before that point,
     * which the safe call in stopServer allows.
     */
    private var launched: ActivityScenario<MainActivity>? = null

    @After
    fun stopServer() {
        launched?.close()
        System.clearProperty(ServerEnvironment.BASE_URL_PROPERTY)
        backend.close()
    }

    @Test
    fun aPickedStreetSuggestionFillsTheAddressWhichIsSaved() {
        val (userId, scenario) = openMailingAddress()

        // The field is cleared first because performTextInput inserts text, so the typed street
        // would otherwise follow the seeded one.
        field(ADDRESS_STREET_FIELD).performTextClearance()
        field(ADDRESS_STREET_FIELD).performTextInput("1100 Cong")
        // The suggestion list is recognised by its city text, and only then can the wanted
        // suggestion be clicked.
        waitUntil { hasText("Austin, TX") }
        compose.onNodeWithText("1100 Congress Ave").performClick()
        // Save may not be present right after the pick, so it is awaited rather than clicked at
        // once.
        waitUntil { hasText("Save") }
        compose.onNodeWithText("Save").performClick()

        // The save counts as finished once personal info is shown again. The expected record keeps
        // the seeded 5, so only the street, city and zip change.
        waitUntil { scenario.destinationId() == R.id.personalInfoFragment }
        assertEquals(AddressStandIn.MailingAddress("1100 Congress Ave", "Austin", 5, "78701"), backend.address.mailingAddress(userId))
    }

    @Test
    fun anInvalidZipCodeShowsItsErrorAndOffersNoSave() {
        val (userId, _) = openMailingAddress()

        field(ADDRESS_ZIP_FIELD).performTextClearance()
        // 7700 has four digits, one short of a zip code.
        field(ADDRESS_ZIP_FIELD).performTextInput("7700")
        waitUntil { hasText("Enter a valid zip code.") }

        // While the zip is invalid, no Save node is expected at all, not even a disabled one.
        assertTrue(compose.onAllNodesWithText("Save").fetchSemanticsNodes().isEmpty())
        assertEquals("77002", backend.address.mailingAddress(userId)!!.zipCode)
    }

    private fun openMailingAddress(): Pair<Long, ActivityScenario<MainActivity>> {
        val userId = backend.registerUser("nina@example.com", "correct-horse", "Nina", "Ortiz")
        backend.completeProfileSetUp(userId)
        backend.address.setMailingAddress(userId, AddressStandIn.MailingAddress("500 Main St", "Houston", 5, "77002"))
        val scenario = ActivityScenario.launch(MainActivity::class.java).also { launched = it }
        waitUntil { scenario.splashGone() }
        // Several nodes may read Sign in; the first one is clicked.
        compose.onAllNodesWithText("Sign in")[0].performClick()
        compose.onNodeWithTag("sign_in_email").performTextInput("nina@example.com")
        compose.onNodeWithTag("sign_in_password").performTextInput("correct-horse")
        compose.onNodeWithTag("sign_in_button").performClick()
        // Sign-in counts as done once the explore tab is the current destination.
        waitUntil { scenario.destinationId() == R.id.tab_explore }
        compose.onNodeWithTag("tab_profile").performClick()
        compose.tapProfileRow("Personal")
        // The row takes clicks once the account shows it as editable; it is tapped until it opens.
        waitUntil {
            if (hasText("500 Main St, Houston, TX 77002")) {
                // The list may recompose between the look and the tap; a missed tap is tried again.
                runCatching { compose.onNode(androidx.compose.ui.test.hasText("500 Main St, Houston, TX 77002"), useUnmergedTree = true).performClick() }
            }
            scenario.destinationId() == R.id.updateMailingAddressFragment
        }
        // Houston, taken from the seeded address, shows the form has loaded its data before any
        // field is edited.
        waitUntil { hasText("Houston") }
        return userId to scenario
    }

    /**
     * The tag sits on an ancestor, so this matches the editable node inside the tagged field
     * rather than the tagged node itself.
     */
    private fun field(tag: String) = compose.onNode(hasSetTextAction() and hasAnyAncestor(hasTestTag(tag)))

    /**
     * Searches the unmerged tree and returns false instead of failing when nothing matches, which
     * makes it usable as a polling condition.
     */
    private fun hasText(text: String) = compose.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()


    /**
     * Every wait in this class passes the same limit of 30_000 to waitOnMainLooper.
     */
    private fun waitUntil(condition: () -> Boolean) = compose.waitOnMainLooper(30_000, condition)
}
