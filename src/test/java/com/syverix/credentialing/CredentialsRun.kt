package com.syverix.credentialing

import com.syverix.provider.waitOnMainLooper
import com.syverix.provider.signInThroughApi
import com.syverix.provider.destinationId
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.syverix.provider.ProviderApplication
import com.syverix.provider.networking.ServerEnvironment
import com.syverix.provider.ui.MainActivity
import com.syverix.stubserver.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

/** The credentials section list and the screens it opens, from the app's start against the backend stand-in. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CredentialsRun {

    private val backend = BackendStandIn()

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app: ProviderApplication get() = ApplicationProvider.getApplicationContext()

    @Before
    fun startServer() {
        // start() gives the base URL the app is pointed at, so this has to run before any test
        // launches MainActivity.
        System.setProperty(ServerEnvironment.BASE_URL_PROPERTY, backend.start())
    }

    @After
    fun stopServer() {
        System.clearProperty(ServerEnvironment.BASE_URL_PROPERTY)
        backend.close()
    }

    @Test
    fun aDrugScreenIsRequestedFromItsRequirementCheck() {
        val userId = signInBeforeStart()
        val scenario = openProfessionalInfo()

        compose.onNodeWithTag("Drug Screen").performClick()
        waitUntil { scenario.destinationId() == R.id.requirementCheckFragment }
        waitUntil { hasText("Request drug screen") }
        compose.onNodeWithText("Request drug screen").performClick()

        waitUntil { backend.responseCodes("POST", "/credentialing/api/v2/account/credentials/drug_screen/request").isNotEmpty() }
        waitUntil { hasText("REQUESTED") }
        assertEquals("Requested", backend.credentials.group(userId, "drug_screen")!!.statusLabel)
        screenshot(scenario, "credentials-requirement-check.png")
        // Exactly one request, answered 204: a repeated tap or a retry would add a second code to
        // this list.
        assertEquals(listOf(204), backend.responseCodes("POST", "/credentialing/api/v2/account/credentials/drug_screen/request"))
    }

    @Test
    fun theHepBFormIsSignedAndSubmittedThenShowsTheCheck() {
        val userId = signInBeforeStart()
        val scenario = openProfessionalInfo()

        compose.onNodeWithTag("Hepatitis B").performClick()
        waitUntil { scenario.destinationId() == R.id.hepBFragment }
        compose.onNodeWithText("Completed").performClick()
        // The signature field is found as the text-input node anywhere under the node tagged
        // hepb_signature_label.
        compose.onNode(hasSetTextAction() and hasAnyAncestor(hasTestTag("hepb_signature_label"))).performTextInput("Nina Ortiz")
        compose.onNodeWithText("Submit").performClick()

        waitUntil { scenario.destinationId() == R.id.requirementCheckFragment }
        waitUntil { hasText("IN REVIEW") }
        // Choosing Completed is expected to store isVaccinated as true, alongside the typed
        // signature.
        val answer = backend.credentials.hepBAnswer(userId)!!
        assertEquals("Nina Ortiz", answer.signature)
        assertTrue(answer.isVaccinated)
    }

    @Test
    fun aRefusedHepBSubmitShowsAnErrorAndStaysOnTheForm() {
        val userId = signInBeforeStart()
        // The group's action is pointed at another path before launch, so the submit goes there
        // and the test expects it to be refused.
        backend.credentials.group(userId, "hep_b")!!.actionUrl = "/credentialing/api/v2/account/credentials/hep_b/retired"
        val scenario = openProfessionalInfo()

        compose.onNodeWithTag("Hepatitis B").performClick()
        waitUntil { scenario.destinationId() == R.id.hepBFragment }
        compose.onNodeWithText("Declined").performClick()
        compose.onNode(hasSetTextAction() and hasAnyAncestor(hasTestTag("hepb_signature_label"))).performTextInput("Nina Ortiz")
        compose.onNodeWithText("Submit").performClick()

        waitUntil { hasText(app.getString(com.syverix.uiToolkit.R.string.unexpected_error_retry_message)) }
        assertEquals(R.id.hepBFragment, scenario.destinationId())
        assertNull(backend.credentials.hepBAnswer(userId))
    }

    @Test
    fun theDocumentsListSplitsRequiredAndOptionalDocuments() {
        signInBeforeStart()
        val scenario = openProfessionalInfo()

        compose.onNodeWithTag("Documents").performClick()
        waitUntil { scenario.destinationId() == R.id.documentsListFragment }
        waitUntil { hasText("Resume") }
        listOf("Resume", "BLS Card", "Immunization Record").forEach { assertTrue(it, hasText(it)) }
        // Badges are tagged credentialing_item_status_badge_<name>_<status>. The unmerged tree is
        // searched so that tags on nodes inside a merged row are found too.
        assertTrue(compose.onAllNodesWithTag("credentialing_item_status_badge_BLS Card_Expired", useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty())
        screenshot(scenario, "credentials-documents.png")
    }

    @Test
    fun theCompanyInsurancePolicyIsAgreedToAndThenShowsItsNumber() {
        val userId = signInBeforeStart()
        val scenario = openProfessionalInfo()

        // performScrollTo brings the row into view before the click, since it may lie below the
        // visible part of the list.
        compose.onNodeWithTag("Occupational Accident Insurance").performScrollTo().performClick()
        waitUntil { scenario.destinationId() == R.id.oaiSKPolicyFragment }
        // Agree turns on once the policy counts as read.
        waitUntil { compose.onAllNodes(androidx.compose.ui.test.hasText("Agree") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Agree").performClick()

        waitUntil { backend.credentials.oai(userId).thirdParty == true }
        val number = backend.credentials.oai(userId).policyNumber!!
        waitUntil { compose.onAllNodesWithText(number, substring = true).fetchSemanticsNodes().isNotEmpty() }
        assertEquals(R.id.oaiSKPolicyFragment, scenario.destinationId())
    }

    @Test
    fun aFailedLoadOffersTryAgainAndTheRetryShowsTheSection() {
        // An onboarding user reaches the section from the Alerts tab before anything loaded the sections.
        backend.setRole(signInBeforeStart(), "applicant")
        backend.credentials.unavailable = true
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        waitUntil { scenario.destinationId() == com.syverix.provider.R.id.tab_explore }
        compose.onNodeWithTag("tab_alerts").performClick()
        waitUntil { hasText("Finish setting things up") }
        compose.onNodeWithText("Finish setting things up").performClick()
        waitUntil { scenario.destinationId() == R.id.credentialsListFragment }
        waitUntil { compose.onAllNodesWithTag("try_again").fetchSemanticsNodes().isNotEmpty() }

        // Turned back on before the retry, so the recorded GET codes run from 503 first to 200
        // last; any calls between them are not checked.
        backend.credentials.unavailable = false
        compose.onNodeWithTag("try_again").performClick()
        waitUntil { hasText("Drug Screen") }
        val codes = backend.responseCodes("GET", "/credentialing/api/v2/account/credentials")
        assertEquals(503, codes.first())
        assertEquals(200, codes.last())
    }

    /** Starts signed in and opens the Professional Info section from one of its rows on the Profile tab. */
    private fun openProfessionalInfo(): ActivityScenario<MainActivity> {
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        // Any row of the Professional Info section opens it; Drug Screen is the one tapped on the
        // Profile tab.
        compose.openFromProfileTab(scenario, "Drug Screen")
        waitUntil { hasText("Drug Screen") }
        return scenario
    }

    private fun signInBeforeStart(): Long {
        val userId = backend.registerUser("nina@example.com", "correct-horse", "Nina", "Ortiz")
        signInThroughApi("nina@example.com")
        return userId
    }

    /**
     * Whole-text match across all nodes, true as soon as one node shows the text.
     */
    private fun hasText(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()


    /**
     * Every wait in the class goes through waitOnMainLooper with the given condition.
     */
    private fun waitUntil(condition: () -> Boolean) = compose.waitOnMainLooper(condition = condition)

    private fun screenshot(scenario: ActivityScenario<MainActivity>, name: String) {
        // Runs inside onActivity so the decor view is drawn on the main thread, into an ARGB_8888
        // bitmap of the view's full size. It is written as target/<name>, relative to the working
        // directory; PNG is lossless, so the 100 quality has no effect.
        scenario.onActivity { activity ->
            val root = activity.window.decorView
            val bitmap = android.graphics.Bitmap.createBitmap(root.width, root.height, android.graphics.Bitmap.Config.ARGB_8888)
            root.draw(android.graphics.Canvas(bitmap))
            java.io.File("target").mkdirs()
            java.io.FileOutputStream(java.io.File("target", name)).use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
