/*
 * Runs MainActivity through Compose semantics against the in-process backend from BackendStandIn,
 * whose URL reaches the app through a system property. Each test registers and signs in a user,
 * seeds backend data and launches the activity. It opens a Profile row, then walks the screens,
 * waiting for text or a destination before each step. The assertions read back what the backend
 * stored. Setup starts the server; teardown closes every launched scenario, clears the property
 * and stops the backend.
 */
package com.syverix.credentialing

import com.syverix.provider.waitOnMainLooper
import com.syverix.provider.signInThroughApi
import com.syverix.provider.destinationId
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.syverix.provider.networking.ServerEnvironment
import com.syverix.provider.ui.MainActivity
import com.syverix.stubserver.BackendStandIn
import com.syverix.stubserver.credentials.LicensureStandIn
import com.syverix.uiToolkit.form.address.ADDRESS_CITY_FIELD
import com.syverix.uiToolkit.form.address.ADDRESS_STREET_FIELD
import com.syverix.uiToolkit.form.address.ADDRESS_ZIP_FIELD
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** Licences, state memberships and the W-9, opened from the app's start against the backend stand-in. */
@RunWith(AndroidJUnit4::class)
class LicensureStatesW9Run {

    /**
     * JUnit 4 creates a new instance for each test method, so each test gets its own backend.
     */
    private val backend = BackendStandIn()

    /**
     * The empty rule launches no activity itself. start() launches one, and the rule works on its
     * Compose content.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun startServer() {
        // Set before any activity launches, so the app reads this backend's URL.
        System.setProperty(ServerEnvironment.BASE_URL_PROPERTY, backend.start())
    }

    /**
     * Every launched scenario is recorded here so that teardown closes it.
     */
    private val launched = mutableListOf<ActivityScenario<*>>()

    @After
    fun stopServer() {
        // Scenarios are closed before the property is cleared and the backend stops.
        launched.forEach { it.close() }
        System.clearProperty(ServerEnvironment.BASE_URL_PROPERTY)
        backend.close()
    }

    @Test
    fun aLicenceOpensFromTheCredentialsListWithItsDetails() {
        // Sign-in comes first, so the app launches signed in. The licence is then added for the
        // returned user id.
        val userId = signInBeforeStart()
        // The last list names the fields this licence asks to validate, here only the licence
        // number.
        backend.licensure.addLicence(userId, LicensureStandIn.Licence("501", "Registered Nurse", "license", "TX", "2027-06-30", listOf("license_number")))
        val scenario = start("Licensure")
        waitUntil { hasText("Licensure") }

        compose.onNodeWithTag("Licensure").performClick()
        // Each step waits for the screen and then its content, because navigation and loading run
        // asynchronously.
        waitUntil { scenario.destinationId() == R.id.licensureInfoFragment }
        waitUntil { hasText("Registered Nurse") }
        compose.onNodeWithText("Registered Nurse").performClick()

        // Tapping the licence opens its detail screen, which offers Update.
        waitUntil { scenario.destinationId() == R.id.licensureInfoChildFragment }
        waitUntil { hasText("Update") }
    }

    @Test
    fun theUpdateFormSendsTheLicenceNumberBirthDateAndAddressState() {
        val userId = signInBeforeStart()
        // New York is a state of the address but issues no licences.
        backend.address.jurisdictionCodes.remove("NY")
        // Both the number and the date of birth are listed, so the form asks for both.
        backend.licensure.addLicence(userId, LicensureStandIn.Licence("501", "Registered Nurse", "license", "TX", "2027-06-30", listOf("license_number", "dob")))
        val scenario = start("Licensure")
        waitUntil { hasText("Licensure") }
        compose.onNodeWithTag("Licensure").performClick()
        waitUntil { hasText("Registered Nurse") }
        compose.onNodeWithText("Registered Nurse").performClick()
        waitUntil { hasText("Update") }
        compose.onNodeWithText("Update").performClick()
        waitUntil { scenario.destinationId() == R.id.licensureUpdateFormFragment }
        waitUntil { hasText("Submit") }

        field("licensure_licensing_number").performTextInput("RN12345")
        // The date field is found by its label among editable nodes. It is typed as 04/12/1990 and
        // expected back as 1990-04-12.
        compose.onNode(hasSetTextAction() and androidx.compose.ui.test.hasText("Date of birth")).performTextInput("04/12/1990")
        // The tag sits on an inner node, so the unmerged tree is searched. The node is scrolled
        // into view before the click.
        compose.onNodeWithTag("state", useUnmergedTree = true).performScrollTo().performClick()
        waitUntil { hasText("New York") }
        compose.onNodeWithText("New York").performClick()
        compose.onNodeWithText("Submit").performScrollTo().performClick()

        // Going back to the info screen marks the submit as done. The single stored licence must
        // then be in review with the entered values.
        waitUntil { scenario.destinationId() == R.id.licensureInfoFragment }
        val licence = backend.licensure.licences(userId).single()
        assertEquals(listOf("In review", "RN12345", "1990-04-12", "NY"),
            listOf(licence.statusLabel, licence.validationData["license_number"], licence.validationData["dob"], licence.validationData["state_abbreviation"]))
    }

    @Test
    fun aStateIsAddedToTheStateMemberships() {
        val userId = signInBeforeStart()
        // The user already holds Texas, so adding one more state makes two.
        backend.licensure.setUserStates(userId, listOf("TX"))
        val scenario = start("State Membership")
        waitUntil { hasText("State Membership") }
        compose.onNodeWithTag("State Membership").performScrollTo().performClick()
        waitUntil { scenario.destinationId() == R.id.propertyCredentialFragment }
        waitUntil { hasText("Texas") }
        // The add link shows its description beside it, and its chevron after its text.
        compose.onNodeWithText("Add the states where you hold a license.", useUnmergedTree = true).assertIsDisplayed()
        // The link text's right edge must not pass the icon's left edge, which means the chevron
        // comes after the text.
        val linkText = compose.onNodeWithText("Add states", useUnmergedTree = true).getUnclippedBoundsInRoot()
        assertTrue(linkText.right <= compose.onNodeWithContentDescription("Add data", useUnmergedTree = true).getUnclippedBoundsInRoot().left)

        compose.onNodeWithText("Add states").performClick()
        waitUntil { scenario.destinationId() == R.id.addPropertyCredentialFragment }
        waitUntil { hasText("Florida") }
        // The state row is chosen by its test tag. A confirmation dialog follows.
        compose.onNodeWithTag("3").performClick()
        waitUntil { hasText("Add this state?") }
        compose.onNodeWithText("Confirm").performClick()

        // Waits until the backend holds two states, then checks their order: the existing one
        // first, the new one appended.
        waitUntil { backend.licensure.userStateCodes(userId).size == 2 }
        assertEquals(listOf("TX", "FL"), backend.licensure.userStateCodes(userId))
    }

    @Test
    fun anIndividualW9IsFilledInWithTheAddressFormAndSubmitted() {
        val userId = signInBeforeStart()
        // No data is seeded, so the W-9 starts empty.
        val scenario = start("W-9")
        waitUntil { hasText("W-9") }
        compose.onNodeWithTag("W-9").performClick()
        waitUntil { scenario.destinationId() == R.id.w9FormFragment }
        waitUntil { hasText("Individual") }
        compose.onNodeWithText("Individual").performClick()
        // clickWhenEnabled is used because Next stays disabled until the choice is applied.
        clickWhenEnabled("Next")
        waitUntil { hasText("Name") }
        field("name").performTextInput("Nina Ortiz")
        clickWhenEnabled("Next")

        waitUntil { hasText("Street address") }
        // The address fields are found by the tags of the toolkit's address form.
        field(ADDRESS_STREET_FIELD).performTextInput("100 Congress Ave")
        field(ADDRESS_CITY_FIELD).performTextInput("Austin")
        field(ADDRESS_ZIP_FIELD).performTextInput("78701")
        compose.onNodeWithTag("state", useUnmergedTree = true).performClick()
        waitUntil { hasText("Texas") }
        compose.onNodeWithText("Texas").performClick()
        clickWhenEnabled("Next")
        waitUntil { hasText("Submit") }
        // The signature is typed into the field found by this tag.
        field("hepb_signature_label").performTextInput("Nina Ortiz")
        clickWhenEnabled("Submit")

        // After submit the app lands on the requirement check. The stored W-9 must hold the five
        // entered values, and the w9 group must be in review.
        waitUntil { scenario.destinationId() == R.id.requirementCheckFragment }
        val w9 = backend.licensure.w9(userId)!!
        assertEquals(listOf("Nina Ortiz", "100 Congress Ave", "Austin", "TX", "78701"),
            listOf("full_name", "street", "city", "state", "zip").map { w9.get(it).asString })
        assertEquals("In review", backend.credentials.group(userId, "w9")!!.statusLabel)
    }

    @Test
    fun aBusinessLeavesTheOptionalExemptionCodesBlank() {
        signInBeforeStart()
        val scenario = start("W-9")
        waitUntil { hasText("W-9") }
        compose.onNodeWithTag("W-9").performClick()
        // The destination and the text are awaited together in one condition.
        waitUntil { scenario.destinationId() == R.id.w9FormFragment && hasText("Business") }
        compose.onNodeWithText("Business").performClick()
        clickWhenEnabled("Next")
        waitUntil { hasText("C corporation") }
        compose.onNodeWithText("C corporation").performClick()
        clickWhenEnabled("Next")

        // Both labels present marks the exemption step. Next with nothing entered there must still
        // advance.
        waitUntil { hasText("Exempt payee code") && hasText("Optional") }
        clickWhenEnabled("Next")
        // Reaching the name step shows that the blank optional codes did not block the wizard.
        waitUntil { hasText("Name as shown on your tax return") }
    }

    // The wizard's view model applies a choice off the main thread, so Next is enabled a moment later.
    private fun clickWhenEnabled(text: String) {
        // fetchSemanticsNodes returns an empty list instead of throwing, so the condition can be
        // polled. onNode then needs exactly one enabled match, or the click fails.
        waitUntil { compose.onAllNodes(androidx.compose.ui.test.hasText(text) and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(androidx.compose.ui.test.hasText(text) and isEnabled()).performClick()
    }

    /**
     * Finds the editable node inside the tagged container. The unmerged tree is needed because the
     * text field is nested below the tag.
     */
    private fun field(tag: String) = compose.onNode(hasSetTextAction() and hasAnyAncestor(hasTestTag(tag)), useUnmergedTree = true)

    /** Starts signed in and opens the section of [row] by tapping it on the Profile tab. */
    private fun start(row: String): ActivityScenario<MainActivity> {
        // The scenario is recorded before the profile row is opened, so teardown closes it even if
        // opening fails.
        val scenario = ActivityScenario.launch(MainActivity::class.java).also { launched += it }
        compose.openFromProfileTab(scenario, row)
        return scenario
    }

    private fun signInBeforeStart(): Long {
        // Registration and sign-in through the API happen before the launch, so the app's launch
        // sequence finds credentials.
        val userId = backend.registerUser("nina@example.com", "correct-horse", "Nina", "Ortiz")
        signInThroughApi("nina@example.com")
        return userId
    }

    /**
     * Checks for matches without asserting, so it can be polled. One or more matches give true.
     */
    private fun hasText(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()


    /**
     * Every wait in these tests goes through waitOnMainLooper with the same limit.
     */
    private fun waitUntil(condition: () -> Boolean) = compose.waitOnMainLooper(30_000, condition)
}
