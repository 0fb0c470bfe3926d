package com.syverix.profile

import com.syverix.provider.waitOnMainLooper
import com.syverix.provider.destinationId
import com.syverix.provider.splashGone
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.test.platform.app.InstrumentationRegistry
import com.syverix.navigation.navcontroller.findNavController
import com.syverix.provider.R
import com.syverix.provider.networking.ServerEnvironment
import com.syverix.provider.ui.MainActivity
import com.syverix.stubserver.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Registration from the welcome screen's "Get started", against the backend stand-in. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RegistrationStartRun {

    private val backend = BackendStandIn()
    /**
     * Set in openDisciplineSelection; it stays null if a test fails before launching, which the
     * safe call in stopServer tolerates.
     */
    private var launched: ActivityScenario<MainActivity>? = null

    /**
     * An empty rule hosts no content itself, so nodes are only found once an activity has been
     * launched.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun startServer() {
        // This must run before openDisciplineSelection launches the activity.
        System.setProperty(ServerEnvironment.BASE_URL_PROPERTY, backend.start())
    }

    @After
    fun stopServer() {
        launched?.close()
        // openDisciplineSelection turns touch mode on, so it is turned off again here and the next
        // test starts from the same setting.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        System.clearProperty(ServerEnvironment.BASE_URL_PROPERTY)
        backend.close()
    }

    @Test
    fun aDisciplineWithManyShiftsInTheZipShowsTheOpportunities() {
        val scenario = openDisciplineSelection()
        chooseDiscipline(scenario, "Registered Nurse")
        // The zip field is found by its Confirm area text and receives the zip typed into it.
        compose.onNodeWithText("Confirm area").performScrollTo().performTextInput("90001")
        compose.onNodeWithText("Next").performScrollTo().performClick()

        waitUntil { scenario.destinationId() == R.id.disciplineOpportunitiesFragment }
        // The count is matched as a substring, so it may sit inside longer text. It comes from the
        // single shift-count GET, which was answered with 200.
        assertTrue(compose.onAllNodesWithText("250", substring = true).fetchSemanticsNodes().isNotEmpty())
        assertEquals(listOf(200), backend.responseCodes("GET", "/onboarding/api/v1/shift/available_shift_count"))

        // Back on the selection, the field shows the discipline that is still chosen.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        waitUntil { scenario.destinationId() == R.id.discipline_selection_screen }
        // The unmerged tree is searched because the text may sit inside a merged field node.
        compose.onNodeWithText("Registered Nurse", useUnmergedTree = true).assertExists()
    }

    @Test
    fun aZipOutsideEveryRegionLeadsToTheUnsupportedScreenWhichKeepsTheEmail() {
        val scenario = openDisciplineSelection()
        chooseDiscipline(scenario, "Registered Nurse")
        compose.onNodeWithText("Confirm area").performScrollTo().performTextInput("30301")
        compose.onNodeWithText("Next").performScrollTo().performClick()
        waitUntil { scenario.destinationId() == R.id.disciplineUnsupportedFragment }
        // For 30301 the shift count was answered with 422, and the app showed the unsupported
        // screen.
        assertEquals(listOf(422), backend.responseCodes("GET", "/onboarding/api/v1/shift/available_shift_count"))

        // The unsupported screen is expected to hold a single editable field, the email.
        compose.onNode(hasSetTextAction()).performTextInput("ana@example.com")
        compose.onNodeWithText("Done").performClick()
        waitUntil { scenario.destinationId() == R.id.welcome_screen }
        // single() fails unless exactly one lead was stored.
        val lead = backend.onboarding.leads().single()
        assertEquals("zip_code_not_supported", lead.kind)
        // Besides the email, the lead carries the chosen discipline's id "1" and the zip that was
        // typed.
        assertEquals(mapOf("email" to "ana@example.com", "discipline_id" to "1", "zip" to "30301"), lead.fields)
    }

    @Test
    fun someoneOutsideHealthcareLeavesAnEmailAndIsThanked() {
        val scenario = openDisciplineSelection()
        // The option is chosen by its resource string, so the test follows whatever text the app
        // shows.
        chooseDiscipline(scenario, string(com.syverix.profile.R.string.discipline_not_listed))
        compose.onNodeWithText("Next").performScrollTo().performClick()
        waitUntil { scenario.destinationId() == R.id.disciplineNotListedFragment }

        compose.onNodeWithText(string(com.syverix.profile.R.string.discipline_not_listed_not_in_healthcare)).performClick()
        // The first submit only picks the branch; the email is sent by the second submit on the
        // next screen.
        compose.onNodeWithText(string(com.syverix.profile.R.string.submit)).performClick()
        waitUntil { scenario.destinationId() == R.id.disciplineNotListedNotInHealthcareFragment }
        compose.onNode(hasSetTextAction()).performTextInput("lee@example.com")
        compose.onNodeWithText(string(com.syverix.profile.R.string.submit)).performClick()

        waitUntil { scenario.destinationId() == R.id.disciplineThanksForInterestFragment }
        // Exactly one lead was stored, of the not-in-healthcare kind.
        assertEquals("not_in_healthcare", backend.onboarding.leads().single().kind)
        compose.onNodeWithText(string(com.syverix.profile.R.string.discipline_thanks_for_interest_title)).assertIsDisplayed()
        compose.onNodeWithText(string(com.syverix.profile.R.string.discipline_thanks_for_interest_not_in_healthcare_description)).assertIsDisplayed()
        // The screenshot is taken only after both texts are shown, so the thanks screen has been
        // drawn.
        screenshot(scenario, "discipline-thanks.png")
    }

    @Test
    fun aStudentLeavesGraduationStateAndEmailAndIsThanked() {
        val scenario = openDisciplineSelection()
        chooseDiscipline(scenario, string(com.syverix.profile.R.string.student))
        compose.onNodeWithText("Next").performScrollTo().performClick()
        waitUntil { scenario.destinationId() == R.id.disciplineStudentFlowFragment }
        // The student form loads states; waiting for that GET means the state options can be
        // opened.
        waitUntil { backend.responseCodes("GET", "/onboarding/api/v1/states").isNotEmpty() }

        // The same tagged search field now picks the discipline on the student form.
        chooseDiscipline(scenario, "Registered Nurse")
        // Always a future year. For a year Y, "06Y" is typed and "Y-06" is expected in the lead.
        val year = java.time.Year.now().value + 1
        // Index 1 among editable nodes is the graduation field.
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("06$year")
        // The state picker is the node with editable text but no SetText action, so it cannot be
        // typed into. Focusing it is followed by waitForIdle so its options are present before one
        // is clicked.
        compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.EditableText) and SemanticsMatcher.keyNotDefined(SemanticsActions.SetText)).performSemanticsAction(SemanticsActions.RequestFocus)
        compose.waitForIdle()
        // The option is activated through its semantics action rather than a touch gesture.
        compose.onNodeWithText("New York").performSemanticsAction(SemanticsActions.OnClick)
        // The last editable node is the email field, scrolled into view before typing.
        compose.onAllNodes(hasSetTextAction()).onLast().performScrollTo().performTextInput("kim@example.com")
        compose.onNodeWithText("Next").performClick()

        waitUntil { scenario.destinationId() == R.id.disciplineThanksForInterestFragment }
        val lead = backend.onboarding.leads().single()
        assertEquals("student", lead.kind)
        // The lead holds the discipline id, the graduation date in year-month form, the picked
        // state's id and the email.
        assertEquals(mapOf("discipline_id" to "1", "graduation_date" to "$year-06", "state_id" to "33", "email" to "kim@example.com"), lead.fields)
    }

    @Test
    fun aHealthcareProfessionalWithAnUnlistedDisciplineIsKeptAsALead() {
        val scenario = openDisciplineSelection()
        chooseDiscipline(scenario, string(com.syverix.profile.R.string.discipline_not_listed))
        compose.onNodeWithText("Next").performScrollTo().performClick()
        waitUntil { scenario.destinationId() == R.id.disciplineNotListedFragment }
        compose.onNodeWithText(string(com.syverix.profile.R.string.discipline_not_listed_healthcare_professional)).performClick()
        compose.onNodeWithText(string(com.syverix.profile.R.string.submit)).performClick()
        waitUntil { scenario.destinationId() == R.id.disciplineHealthcareProfessionalFragment }
        // States must be fetched before the picker is used.
        waitUntil { backend.responseCodes("GET", "/onboarding/api/v1/states").isNotEmpty() }

        waitUntil { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        // Index 0 is the free-text discipline field on this form.
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("Phlebotomist")
        // The same read-only picker pattern as on the student form, followed by the same wait.
        compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.EditableText) and SemanticsMatcher.keyNotDefined(SemanticsActions.SetText)).performSemanticsAction(SemanticsActions.RequestFocus)
        compose.waitForIdle()
        compose.onNodeWithText("Texas").performSemanticsAction(SemanticsActions.OnClick)
        compose.onAllNodes(hasSetTextAction()).onLast().performScrollTo().performTextInput("pat@example.com")
        compose.onNodeWithText(string(com.syverix.profile.R.string.submit)).performClick()

        waitUntil { scenario.destinationId() == R.id.disciplineThanksForInterestFragment }
        val lead = backend.onboarding.leads().single()
        assertEquals("not_listed", lead.kind)
        // The typed discipline is kept as text, since no id exists for it.
        assertEquals(mapOf("discipline" to "Phlebotomist", "state_id" to "44", "email" to "pat@example.com"), lead.fields)
    }

    @Test
    fun aNewAccountIsCreatedForTheChosenDisciplineAndZipAndKeepsItsTokens() {
        val scenario = openCreateAccount("ana.lima@example.com")
        // In 10001 a successful sign-up ends on the sign-in screen.
        waitUntil { scenario.destinationId() == R.id.signInScreen }

        val id = backend.accountId("ana.lima@example.com")!!
        assertEquals("Lima", backend.account(id)!!.lastName)
        assertEquals("1", backend.account(id)!!.discipline)
        assertEquals("10001", backend.registration.user(id)!!.homeZip)
        // One states GET follows account creation.
        assertEquals(listOf(200), backend.responseCodes("GET", "/credentialing/api/v2/user/states"))
        // The credential store is read from the application's component; tokens kept from sign-up
        // make hasCredentials true.
        assertTrue(credentialStore().hasCredentials())
    }

    @Test
    fun anEmailAlreadyRegisteredIsShownOnItsFieldAndTheFormStays() {
        backend.registerUser("ana.lima@example.com", "correct-horse", "Ana", "Lima")
        val scenario = openCreateAccount("ana.lima@example.com")
        // The test waits for the POST itself first, then for the error text on the email field.
        waitUntil { backend.responseCodes("POST", "/api/v2/account").isNotEmpty() }
        waitUntil { compose.onAllNodesWithText("This email is already registered.", substring = true).fetchSemanticsNodes().isNotEmpty() }

        // The refusal keeps the form on screen and stores no credentials.
        assertEquals(listOf(422), backend.responseCodes("POST", "/api/v2/account"))
        assertEquals(R.id.createAccountFragment, scenario.destinationId())
        assertFalse(credentialStore().hasCredentials())
    }

    @Test
    fun aNewApplicantPicksASpecialtyAndEntersLicensureData() {
        val scenario = openCreateAccount("kai@example.com")
        waitUntil { scenario.destinationId() == R.id.signInScreen }
        val id = backend.accountId("kai@example.com")!!

        // Goes straight to the specialty step through a deep link on the activity's nav controller
        // instead of walking there.
        scenario.onActivity { it.findNavController().navigate(android.net.Uri.parse("syverix://app/onboarding/specialty")) }
        waitUntil { scenario.destinationId() == R.id.jurisdictionFragment }
        // The specialty picker is again a node with editable text but no SetText action, searched
        // in the unmerged tree.
        val specialtyField = SemanticsMatcher.keyIsDefined(SemanticsProperties.EditableText) and SemanticsMatcher.keyNotDefined(SemanticsActions.SetText)
        waitUntil { compose.onAllNodes(specialtyField, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(specialtyField, useUnmergedTree = true).performSemanticsAction(SemanticsActions.RequestFocus)
        compose.waitForIdle()
        compose.onNodeWithText("Medical-Surgical", substring = true).performSemanticsAction(SemanticsActions.OnClick)
        compose.onNodeWithText(string(com.syverix.profile.R.string.continue_action)).performScrollTo().performClick()
        waitUntil { scenario.destinationId() == R.id.signUpLicensureFragment }
        assertEquals(12L, backend.registration.user(id)!!.specialtyId)

        // The date of birth is typed as 01/15/1990 and expected as 1990-01-15 on the account.
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("01/15/1990")
        // Index 1 is the second editable field on the licensure form.
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("123456789")
        compose.onNodeWithText(string(com.syverix.profile.R.string.submit)).performScrollTo().performClick()
        waitUntil { scenario.destinationId() == R.id.signInScreen }
        assertEquals("1990-01-15", backend.account(id)!!.dateOfBirth)
    }

    @Test
    fun aNewApplicantWithNotificationsAllowedOptsInToPushAndMovesOnToLicensure() {
        val scenario = openCreateAccount("lee.park@example.com")
        waitUntil { scenario.destinationId() == R.id.signInScreen }
        val id = backend.accountId("lee.park@example.com")!!
        // Granting POST_NOTIFICATIONS on the shadow application before the opt-in step means the
        // app finds the permission granted.
        shadowOf(androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>())
            .grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)

        scenario.onActivity { it.findNavController().navigate(android.net.Uri.parse("syverix://app/onboarding/notifications")) }
        waitUntil { scenario.destinationId() == R.id.optInNotificationsFragment }
        compose.onNodeWithText(string(com.syverix.profile.R.string.yes_notify_me)).performClick()

        waitUntil { scenario.destinationId() == R.id.signUpLicensureFragment }
        assertEquals(true, backend.registration.user(id)!!.pushOptIn)
    }

    /** From "Get started" to a sent sign-up form: Registered Nurse in 10001 (few shifts) leads to Create account. */
    private fun openCreateAccount(email: String): ActivityScenario<MainActivity> {
        val scenario = openDisciplineSelection()
        chooseDiscipline(scenario, "Registered Nurse")
        compose.onNodeWithText("Confirm area").performScrollTo().performTextInput("10001")
        compose.onNodeWithText("Next").performScrollTo().performClick()
        // Registered Nurse in 10001 leads to the create-account form rather than the opportunities
        // screen.
        waitUntil { scenario.destinationId() == R.id.createAccountFragment }
        compose.onNodeWithText(string(com.syverix.profile.R.string.first_name)).performTextInput("Ana")
        compose.onNodeWithText(string(com.syverix.profile.R.string.last_name)).performTextInput("Lima")
        compose.onNodeWithText(string(com.syverix.profile.R.string.email)).performTextInput(email)
        compose.onNodeWithText(string(com.syverix.profile.R.string.password)).performScrollTo().performTextInput("Sunny-Day-42")
        // Nothing is awaited after Sign up; each caller waits for its own outcome, either success
        // or a field error.
        compose.onNodeWithText(string(com.syverix.profile.R.string.sign_up)).performScrollTo().performClick()
        return scenario
    }

    /**
     * Each call reads the store again from the application component.
     */
    private fun credentialStore() =
        androidx.test.core.app.ApplicationProvider.getApplicationContext<com.syverix.provider.ProviderApplication>().singletonComponent.userCredentialStore

    private fun openDisciplineSelection(): ActivityScenario<MainActivity> {
        // As on a phone being touched: a cleared focus is not handed back to the first field.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        val scenario = ActivityScenario.launch(MainActivity::class.java).also { launched = it }
        waitUntil { scenario.splashGone() }
        compose.onNodeWithText("Get started").performClick()
        waitUntil { scenario.destinationId() == R.id.discipline_selection_screen }
        // Waiting for the discipline GET means the search field has its list before
        // chooseDiscipline types into it.
        waitUntil { backend.responseCodes("GET", "/onboarding/api/v1/discipline").isNotEmpty() }
        return scenario
    }

    /**
     * The tag is the discipline string resource, resolved at run time. Typing the name and then
     * sending the IME action chooses it, and waitForIdle lets the choice settle before the next
     * step.
     */
    private fun chooseDiscipline(scenario: ActivityScenario<MainActivity>, name: String) {
        val tag = string(com.syverix.profile.R.string.discipline)
        waitUntil { compose.onAllNodesWithTag(tag, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        val search = compose.onNodeWithTag(tag, useUnmergedTree = true)
        search.performTextInput(name)
        search.performImeAction()
        compose.waitForIdle()
    }

    /**
     * Draws the decor view at its current size into an ARGB_8888 bitmap and writes it as a PNG at
     * quality 100 under target, relative to the working directory.
     */
    private fun screenshot(scenario: ActivityScenario<MainActivity>, name: String) = scenario.onActivity { activity ->
        val root = activity.window.decorView
        val bitmap = android.graphics.Bitmap.createBitmap(root.width, root.height, android.graphics.Bitmap.Config.ARGB_8888)
        root.draw(android.graphics.Canvas(bitmap))
        java.io.File("target").mkdirs()
        java.io.FileOutputStream(java.io.File("target", name)).use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * Resolves resources through the application context, so the text matches what the app shows.
     */
    private fun string(id: Int): String =
        androidx.test.core.app.ApplicationProvider.getApplicationContext<android.content.Context>().getString(id)


    /**
     * No limit is passed, so waitOnMainLooper's default one applies.
     */
    private fun waitUntil(condition: () -> Boolean) = compose.waitOnMainLooper(condition = condition)
}
