/*
 * Launches MainActivity against BackendStandIn and follows the Profile tab through log-out,
 * account deletion, the ways into professional info, the web-onboarding rows and the home-base
 * banner. Each test first seeds the backend and app preferences, then signs in through signIn()
 * and opens the tab through startOnProfileTab(). A test counts the tab as loaded once the user's
 * email is shown. After each test, every launched scenario is closed and the backend is shut down,
 * and checks read both the app's singleton component and the backend's recorded requests and data.
 * Screenshots of the tab states are written as PNGs under target/.
 */
package com.syverix.profile

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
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
import com.syverix.iterable.IterableUserRegistrationStandIn
import com.syverix.provider.ProviderApplication
import com.syverix.provider.R
import com.syverix.provider.destinationId
import com.syverix.provider.networking.ServerEnvironment
import com.syverix.provider.signInThroughApi
import com.syverix.provider.ui.MainActivity
import com.syverix.provider.waitOnMainLooper
import com.syverix.stubserver.AddressStandIn
import com.syverix.stubserver.BackendStandIn
import com.syverix.stubserver.credentials.SkillsStandIn
import com.syverix.uiToolkit.form.address.ADDRESS_STREET_FIELD
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The profile tab's two states, log-out, delete account, the way to credentials and the home base, from the app's start. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileAccountRun {

    private val backend = BackendStandIn()

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * A getter, so the application context is looked up on every access.
     */
    private val app: ProviderApplication get() = ApplicationProvider.getApplicationContext()

    /**
     * Holds every scenario this test launched, so stopServer closes each of them.
     */
    private val launched = mutableListOf<ActivityScenario<*>>()

    @Before
    fun startServer() {
        // Only the URL is set here; the user is created by signIn() inside each test, so a test
        // can first choose the role and seed data.
        System.setProperty(ServerEnvironment.BASE_URL_PROPERTY, backend.start())
    }

    @After
    fun stopServer() {
        launched.forEach { it.close() }
        System.clearProperty(ServerEnvironment.BASE_URL_PROPERTY)
        backend.close()
    }

    @Test
    fun logOutForgetsTheUserAndShowsTheWelcomeScreen() {
        signIn()
        val scenario = startOnProfileTab()
        // The signed-in user's email is registered with Iterable once the app starts, so the
        // log-out check below shows it being cleared.
        assertEquals("nina@example.com", IterableUserRegistrationStandIn.registeredEmail)
        screenshot(scenario, "profile-tab-native-credentials.png")

        compose.tapProfileRow("logout")

        waitUntil { scenario.destinationId() == R.id.welcome_screen }
        // Log-out clears three things: the stored credentials, the cached account and the Iterable
        // registration.
        assertFalse(app.singletonComponent.userCredentialStore.hasCredentials())
        assertNull(app.singletonComponent.accountCache.account)
        assertNull(IterableUserRegistrationStandIn.registeredEmail)
    }

    @Test
    fun aConfirmedDeleteDeletesTheAccountAndShowsTheWelcomeScreen() {
        val userId = signIn()
        val scenario = startOnProfileTab()
        compose.tapProfileRow("Delete account")
        waitUntil { hasText("Are you sure?") }
        screenshot(scenario, "profile-tab-account-rows.png")

        compose.onNodeWithText("Confirm").performClick()

        waitUntil { scenario.destinationId() == R.id.welcome_screen }
        // Exactly one DELETE request was made, and it returned 204.
        assertEquals(listOf(204), backend.responseCodes("DELETE", "/api/v2/account"))
        assertNull(backend.account(userId))
        // Deleting the account also removes the user's refresh tokens on the backend.
        assertEquals(0, backend.refreshTokenCount(userId))
        assertFalse(hasText("Are you sure?"))
    }

    @Test
    fun anOnboardingUserOpensProfessionalInfoFromTheProfileTabAndFromAlerts() {
        signIn(role = "applicant")
        val scenario = startOnProfileTab()
        // The tab must show this text at least twice before the screenshot is taken.
        waitUntil { compose.onAllNodesWithText("Finish setting things up").fetchSemanticsNodes().size > 1 }
        screenshot(scenario, "profile-tab-onboarding.png")

        compose.tapProfileRow("Professional Info")
        waitUntil { scenario.destinationId() == com.syverix.credentialing.R.id.credentialsListFragment && hasText("Drug Screen") }
        // A system back press from the credentials list returns to the Profile tab, so the second
        // path starts from the same place.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        waitUntil { scenario.destinationId() == R.id.tab_profile }

        // The same credentials list is also reached from the alerts tab's entry.
        compose.onNodeWithTag("tab_alerts").performClick()
        waitUntil { hasText("Finish setting things up") }
        compose.onNodeWithText("Finish setting things up").performClick()
        waitUntil { scenario.destinationId() == com.syverix.credentialing.R.id.credentialsListFragment && hasText("Drug Screen") }
    }

    @Test
    fun withWebOnboardingTheTabListsSkillsStatesAndTheAddressAsItIsNow() {
        val userId = signIn()
        // Skills, states and mailing address are all seeded, and the web-onboarding flag is set,
        // before startOnProfileTab launches the activity that reads them.
        backend.skills.user(userId).skills.add(SkillsStandIn.UserSkill(1))
        backend.licensure.setUserStates(userId, listOf("TX"))
        backend.address.setMailingAddress(userId, AddressStandIn.MailingAddress("500 Main St", "Houston", 5, "77002"))
        app.singletonComponent.providerPrefsManager.webOnboardingEnabled = true
        val scenario = startOnProfileTab()
        // All three rows must show the seeded data; the address appears as one line with street,
        // city, state and zip.
        waitUntil { hasText("ICU") && hasText("Texas") && hasText("500 Main St, Houston, TX 77002") }
        screenshot(scenario, "profile-tab-web-onboarding.png")

        compose.onNodeWithText("500 Main St, Houston, TX 77002").performScrollTo().performClick()
        waitUntil { scenario.destinationId() == R.id.updateMailingAddressFragment && hasText("Houston") }
        // The address form has several editable fields, so the street field is found as the
        // editable node under the ADDRESS_STREET_FIELD tag.
        val street = compose.onNode(hasSetTextAction() and hasAnyAncestor(hasTestTag(ADDRESS_STREET_FIELD)))
        street.performTextClearance()
        // Only part of the street is typed; the test then picks the "1100 Congress Ave"
        // suggestion, which fills in the city, state and zip checked at the end.
        street.performTextInput("1100 Cong")
        waitUntil { hasText("Austin, TX") }
        compose.onNodeWithText("1100 Congress Ave").performClick()
        waitUntil { hasText("Save") }
        compose.onNodeWithText("Save").performClick()

        waitUntil { scenario.destinationId() == R.id.tab_profile && hasText("1100 Congress Ave, Austin, TX 78701") }
    }

    @Test
    fun aHomeBaseOutsideTheServedAreasIsChangedFromTheBanner() {
        val userId = signIn()
        // The home zip recorded at sign-up is what makes the tab show the banner below.
        backend.registration.onAccountCreated(userId, "73301")
        val scenario = startOnProfileTab()
        val banner = "Change your home base to request shifts in this area."
        waitUntil { hasText(banner) }
        screenshot(scenario, "profile-tab-pending.png")

        compose.onNodeWithText(banner).performClick()
        waitUntil { scenario.destinationId() == R.id.homeBaseConfirmationFragment }
        // Matched only by its set-text action, so this screen must have exactly one editable
        // field; onNode fails if more than one node matches.
        compose.onNode(hasSetTextAction()).performTextClearance()
        compose.onNode(hasSetTextAction()).performTextInput("90001")
        // The button drops a tap within 500 ms of the last one; Robolectric's clock moves only when told.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        compose.onNodeWithText("Confirm").performClick()

        // Back on the tab, the banner must be gone, and the backend must now hold the newly typed
        // zip.
        waitUntil { scenario.destinationId() == R.id.tab_profile && hasText("nina@example.com") && !hasText(banner) }
        assertEquals("90001", backend.registration.user(userId)!!.homeZip)
    }

    /**
     * Registers the user with the given role, marks profile setup complete and signs in through
     * the API, returning the backend's user id for later seeding and checks.
     */
    private fun signIn(role: String = "provider"): Long {
        val userId = backend.registerUser("nina@example.com", "correct-horse", "Nina", "Ortiz", role)
        backend.completeProfileSetUp(userId)
        signInThroughApi("nina@example.com")
        return userId
    }

    private fun startOnProfileTab(): ActivityScenario<MainActivity> {
        // Added to launched at once, so the activity is closed even if a later wait fails.
        val scenario = ActivityScenario.launch(MainActivity::class.java).also { launched += it }
        waitUntil { scenario.destinationId() == R.id.tab_explore }
        compose.onNodeWithTag("tab_profile").performClick()
        // The email appears only once the account has loaded, so it serves as the sign that the
        // tab is ready.
        waitUntil { scenario.destinationId() == R.id.tab_profile && hasText("nina@example.com") }
        return scenario
    }

    /**
     * Matches the whole text exactly, searching the unmerged tree so text inside merged rows is
     * found too.
     */
    private fun hasText(text: String) = compose.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    private fun waitUntil(condition: () -> Boolean) = compose.waitOnMainLooper(30_000, condition)

    private fun screenshot(scenario: ActivityScenario<MainActivity>, name: String) = scenario.onActivity { activity ->
        val root = activity.window.decorView
        // Draws the activity's whole decor view into an ARGB bitmap, then saves it as a PNG under
        // target/.
        val bitmap = android.graphics.Bitmap.createBitmap(root.width, root.height, android.graphics.Bitmap.Config.ARGB_8888)
        root.draw(android.graphics.Canvas(bitmap))
        java.io.File("target").mkdirs()
        java.io.FileOutputStream(java.io.File("target", name)).use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
    }
}
