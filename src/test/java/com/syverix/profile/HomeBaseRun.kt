package com.syverix.profile

import com.syverix.provider.waitOnMainLooper
import com.syverix.provider.destinationId
import com.syverix.provider.splashGone
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.syverix.navigation.navcontroller.findNavController
import com.syverix.provider.R
import com.syverix.provider.di.ProviderActivityComponent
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

/** The home base (ZIP) step of onboarding and its confirmation screen, against the backend stand-in. */
@RunWith(AndroidJUnit4::class)
class HomeBaseRun {

    private val backend = BackendStandIn()
    private var launched: ActivityScenario<MainActivity>? = null

    @get:Rule
    val compose = createEmptyComposeRule()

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
    fun aCoveredZipBecomesTheHomeBaseAndTheProfessionalInfoStepOpens() {
        val (userId, scenario) = openHomeBaseStep()
        compose.onNode(hasSetTextAction()).performTextInput("10001")
        compose.onNodeWithText(string(com.syverix.profile.R.string.next)).performClick()

        waitUntil { scenario.destinationId() == R.id.jurisdictionFragment }
        assertEquals("10001", backend.registration.user(userId)!!.homeZip)
        assertEquals(listOf(200), backend.responseCodes("GET", "/onboarding/api/v1/zip_code/supported"))
    }

    @Test
    fun aSuggestedZipOutsideTheAreaIsKeptWhenTheUserWantsToBeTheFirstToKnow() {
        val (userId, scenario) = openHomeBaseStep()
        // Three digits bring up address suggestions; taking the first Austin, TX entry fills the
        // field with 78701.
        compose.onNode(hasSetTextAction()).performTextInput("787")
        waitUntil { hasText("Austin, TX") }
        compose.onAllNodesWithText("Austin, TX", substring = true, useUnmergedTree = true)[0].performClick()
        waitUntil { hasText("78701") }
        compose.onNodeWithText(string(com.syverix.profile.R.string.next)).performClick()

        // The out-of-area screen appears and nothing is saved until Be the first to know is
        // tapped; that stores 78701 and adds TX to the user's states.
        waitUntil { hasText(string(com.syverix.profile.R.string.we_not_yet_in_this_area)) }
        assertEquals(null, backend.registration.user(userId)?.homeZip)
        compose.onNodeWithText(string(com.syverix.profile.R.string.be_the_first_to_know)).performClick()
        waitUntil { hasText(string(com.syverix.profile.R.string.explore_shifts)) }
        assertEquals("78701", backend.registration.user(userId)!!.homeZip)
        assertTrue("TX" in backend.licensure.userStateCodes(userId))

        compose.onNodeWithText(string(com.syverix.profile.R.string.explore_shifts)).performClick()
        waitUntil { scenario.destinationId() == R.id.tab_explore }
    }

    @Test
    fun aZipTheBackendRefusesShowsItsMessageOnTheField() {
        val (userId, _) = openHomeBaseStep()
        compose.onNode(hasSetTextAction()).performTextInput("1234")
        compose.onNodeWithText(string(com.syverix.profile.R.string.next)).performClick()

        waitUntil { hasText("Enter a 5-digit ZIP code.") }
        assertEquals(listOf(422), backend.responseCodes("GET", "/onboarding/api/v1/zip_code/supported"))
        assertEquals(null, backend.registration.user(userId)?.homeZip)
    }

    @Test
    fun theConfirmationScreenAsksForAFullZipBeforeSavingIt() {
        val (userId, scenario) = signIn()
        // The confirmation screen is opened through the onboarding navigation controller of the
        // activity's Hilt component, with a null ZIP.
        scenario.onActivity { (it.generatedComponent() as ProviderActivityComponent).onboardingNavigationController.navigateToZipCode(null) }
        waitUntil { scenario.destinationId() == R.id.homeBaseConfirmationFragment }

        // Confirming an empty field shows the required message.
        compose.onNodeWithText(string(com.syverix.profile.R.string.confirm)).performClick()
        waitUntil { hasText(string(com.syverix.profile.R.string.zipcode_is_required)) }
        // 9000 has four digits: the invalid message shows, no PUT reaches the home base endpoint,
        // and the screen stays.
        compose.onNode(hasSetTextAction()).performTextInput("9000")
        confirmAgainLater()
        compose.onNodeWithText(string(com.syverix.profile.R.string.confirm)).performClick()
        waitUntil { hasText(string(com.syverix.profile.R.string.zip_code_invalid)) }
        assertTrue(backend.responseCodes("PUT", "/credentialing/api/v2/users/$userId/home_base").isEmpty())
        assertEquals(R.id.homeBaseConfirmationFragment, scenario.destinationId())

        // Typing 1 after 9000 makes 90001, which is saved and leads to the Explore tab.
        compose.onNode(hasSetTextAction()).performTextInput("1")
        confirmAgainLater()
        compose.onNodeWithText(string(com.syverix.profile.R.string.confirm)).performClick()
        waitUntil { scenario.destinationId() == R.id.tab_explore }
        assertEquals("90001", backend.registration.user(userId)!!.homeZip)
    }

    @Test
    fun nearMeOnTheConfirmationScreenOffersTheZipCodesAroundTheDevice() {
        val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()
        // Only fine location is granted, with GPS enabled and a last-known fix at 30.27, -97.74,
        // all before the app starts.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        val locationManager = shadowOf(app.getSystemService(android.location.LocationManager::class.java))
        locationManager.setLocationEnabled(true)
        locationManager.setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true)
        locationManager.setLastKnownLocation(
            android.location.LocationManager.GPS_PROVIDER,
            android.location.Location(android.location.LocationManager.GPS_PROVIDER).apply { latitude = 30.27; longitude = -97.74; time = 1 },
        )
        val (userId, scenario) = signIn()
        scenario.onActivity { (it.generatedComponent() as ProviderActivityComponent).onboardingNavigationController.navigateToZipCode("") }
        waitUntil { scenario.destinationId() == R.id.homeBaseConfirmationFragment }

        // Near me must list 78701 and not 77002; taking 78701 and confirming saves it.
        compose.onNodeWithText(string(com.syverix.profile.R.string.near_me)).performClick()
        waitUntil { hasText("78701") }
        assertTrue(!hasText("77002"))
        compose.onAllNodesWithText("78701", substring = true, useUnmergedTree = true)[0].performClick()
        compose.onNodeWithText(string(com.syverix.profile.R.string.confirm)).performClick()
        waitUntil { scenario.destinationId() == R.id.tab_explore }
        assertEquals("78701", backend.registration.user(userId)!!.homeZip)
    }

    /**
     * Signs in, opens the home base step by its in-app link, and waits until its text field exists
     * so that typing finds it.
     */
    private fun openHomeBaseStep(): Pair<Long, ActivityScenario<MainActivity>> {
        val (userId, scenario) = signIn()
        scenario.onActivity { it.findNavController().navigate(android.net.Uri.parse("syverix://app/onboarding/home_base")) }
        waitUntil { scenario.destinationId() == R.id.signUpHomeBaseFragment }
        waitUntil { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        return userId to scenario
    }

    /**
     * Registers Rio with a finished profile, signs in through the form once the splash is gone,
     * and waits for the Explore tab; returns the user id and the scenario.
     */
    private fun signIn(): Pair<Long, ActivityScenario<MainActivity>> {
        val userId = backend.registerUser("rio@example.com", "correct-horse", "Rio", "Santos")
        backend.completeProfileSetUp(userId)
        val scenario = ActivityScenario.launch(MainActivity::class.java).also { launched = it }
        waitUntil { scenario.splashGone() }
        compose.onAllNodesWithText("Sign in")[0].performClick()
        compose.onNodeWithTag("sign_in_email").performTextInput("rio@example.com")
        compose.onNodeWithTag("sign_in_password").performTextInput("correct-horse")
        compose.onNodeWithTag("sign_in_button").performClick()
        waitUntil { scenario.destinationId() == R.id.tab_explore }
        return userId to scenario
    }

    // The button drops a tap that follows the last one within 500 ms; Robolectric's clock only moves when told.
    private fun confirmAgainLater() = shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))

    /**
     * Resolves a string resource with the application context, so the assertions follow the
     * resource text.
     */
    private fun string(id: Int): String =
        androidx.test.core.app.ApplicationProvider.getApplicationContext<android.content.Context>().getString(id)

    /**
     * Uses substring matching on the unmerged tree: any node whose text contains text counts.
     */
    private fun hasText(text: String) =
        compose.onAllNodesWithText(text, substring = true, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()


    /**
     * Polls for at most 30 000 ms.
     */
    private fun waitUntil(condition: () -> Boolean) = compose.waitOnMainLooper(30_000, condition)
}
