package com.syverix.credentialing

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyChild
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.apptimize.Apptimize
import com.syverix.coredomain.model.credentials.CredentialsSectionType
import com.syverix.coredomain.model.shift.OrientationPacket
import com.syverix.experimentation.domain.FeatureFlag
import com.syverix.provider.ProviderApplication
import com.syverix.provider.destinationId
import com.syverix.provider.networking.ServerEnvironment
import com.syverix.provider.signInThroughApi
import com.syverix.provider.ui.MainActivity
import com.syverix.provider.waitOnMainLooper
import com.syverix.stubserver.BackendStandIn
import com.syverix.stubserver.credentials.SkillsStandIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import java.time.LocalDate

/**
 * Choices made on the credential screens, from the app's start against the backend stand-in: the insurance
 * coverage changed at launch, an acknowledge-only orientation packet, the W-9's employer number, a licence
 * added for a new state, an ongoing skill period, EMRs added to the ones kept, and the "Enhance your profile"
 * prompt shown once.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CredentialingChoicesRun {

    private val backend = BackendStandIn()

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app: ProviderApplication get() = ApplicationProvider.getApplicationContext()
    /**
     * Every launched scenario is kept so that teardown can close it.
     */
    private val launched = mutableListOf<ActivityScenario<MainActivity>>()

    @Before
    fun startServer() {
        System.setProperty(ServerEnvironment.BASE_URL_PROPERTY, backend.start())
    }

    @After
    fun stopServer() {
        // Activities are closed first, so no screen is still running when the flags are cleared
        // and the server is closed.
        launched.forEach { it.close() }
        // featureFlagsOn is shared across tests, so a flag added by one test would otherwise stay
        // on for the next.
        Apptimize.featureFlagsOn.clear()
        System.clearProperty(ServerEnvironment.BASE_URL_PROPERTY)
        backend.close()
    }

    @Test
    fun ownCoverageIsChangedBackToTheCompanyPolicy() {
        val userId = signIn()
        // An election period that ended yesterday is set before launch; the test then expects the
        // app to open on the coverage screen.
        backend.credentials.oai(userId).electionPeriodEnd = LocalDate.now().minusDays(1).toString()
        val main = launch()
        waitUntil { main.destinationId() == R.id.acceptOAICoverageFragment }
        waitUntil { shows("Occupational accident insurance covers") }
        // The policy is expected as rendered text, with no raw "<p>" markup left visible.
        assertFalse(shows("<p>"))
        screenshot(main, "oai-coverage.png")
        // The coverage buttons stay disabled until the policy has been scrolled, and
        // clickWhenEnabled waits for them to turn on.
        readThePolicy()
        clickWhenEnabled("I have my own coverage")
        waitUntil { main.destinationId() == R.id.selfCoverageFragment && backend.credentials.oai(userId).electionDate != null }

        // The last "Change selection" node is clicked, for the case where several are on screen.
        compose.onAllNodesWithText("Change selection").onLast().performClick()
        waitUntil { main.destinationId() == R.id.acceptOAICoverageFragment && shows("Occupational accident insurance covers") }
        readThePolicy()
        clickWhenEnabled("Accept coverage")

        waitUntil { main.destinationId() == com.syverix.provider.R.id.tab_explore }
        assertEquals(true, backend.credentials.oai(userId).thirdParty)
    }

    @Test
    fun anAcknowledgeOnlyPacketIsDoneWithoutASwitch() {
        val userId = signIn()
        val given = backend.orientation.give(userId, "7d2e", "Mercy General badge pickup")
        val main = launchToExplore()
        // The orientation screen is opened directly through credentialing navigation, with a
        // packet built from the one just given.
        main.credentialingNavigation().navigateToOrientation(
            OrientationPacket(given.id, given.title, "<p>Pick up your badge at the front desk.</p>", "Acknowledged", true, false)
        )
        waitUntil { main.destinationId() == R.id.orientationModalFragment && shows("Acknowledged") }
        // An acknowledge-only packet shows no toggleable node at all, so only the Done button
        // completes it.
        assertEquals(0, compose.onAllNodes(isToggleable()).fetchSemanticsNodes().size)
        clickWhenEnabled(app.getString(R.string.done))

        waitUntil { main.destinationId() == com.syverix.provider.R.id.tab_explore }
        assertNotNull(backend.orientation.packet(userId, "7d2e")!!.acceptedAt)
    }

    @Test
    fun anEmployerNumberNeedsNineDigits() {
        signIn()
        val main = openSection()
        // The section list may place the W-9 row off screen, so it is scrolled into view before
        // the click.
        compose.onNodeWithTag("W-9").performScrollTo().performClick()
        waitUntil { main.destinationId() == R.id.w9FormFragment && shows("Single-member LLC") }
        compose.onAllNodesWithText("Single-member LLC").onFirst().performClick()
        clickWhenEnabled("Next")
        waitUntil { shows("Employer ID number (EIN)") }
        // After choosing Single-member LLC, the number question is shown and the form-type
        // question is not.
        assertEquals(listOf(true, false), listOf(shows(app.getString(R.string.w9_number_question)), shows(app.getString(R.string.w9_form_type_question))))
        compose.onAllNodesWithText("Employer ID number (EIN)").onFirst().performClick()
        clickWhenEnabled("Next")

        waitUntil { shows("Employer identification number") }
        // The editable node sits under the element tagged w9_employer_number. It is searched in
        // the unmerged tree so that the text field itself, not a merged parent, receives the
        // input.
        val ein = compose.onNode(hasSetTextAction() and hasAnyAncestor(hasTestTag("w9_employer_number")), useUnmergedTree = true)
        // Typed a digit at a time, as the wizard's state follows each one: Next stays off until the ninth.
        "12345678".forEach { digit ->
            ein.performTextInput(digit.toString())
            // A short pause and a wait follow each digit, so the checks below see the state after
            // that digit.
            Thread.sleep(50)
            waitUntil { shows("Enter exactly 9 characters.") }
            // For one to eight digits, no enabled Next node exists.
            assertEquals(0, compose.onAllNodes(hasText("Next") and isEnabled()).fetchSemanticsNodes().size)
        }
        // The ninth digit satisfies the length rule, and Next becomes clickable.
        ein.performTextInput("9")
        clickWhenEnabled("Next")
        waitUntil { shows(app.getString(R.string.w9_tax_name_hint)) }
    }

    @Test
    fun aLicenceAddedForANewStateIsListed() {
        val userId = signIn()
        // The account's creation is recorded and its specialty cleared before launch; the test
        // then picks a specialty on the licence form.
        backend.registration.onAccountCreated(userId, "73301")
        backend.skills.user(userId).specialtyId = null
        val main = openSection()
        compose.onNodeWithTag("Licensure").performScrollTo().performClick()
        waitUntil { main.destinationId() == R.id.licensureInfoFragment && shows("Add license") }
        compose.onAllNodesWithText("Add license").onFirst().performClick()

        waitUntil { shows("Specialty") }
        compose.onAllNodesWithText("Specialty").onFirst().performClick()
        waitUntil { shows("Emergency Room") }
        // The last "Emergency Room" node is clicked, which selects it from the list that has just
        // opened. California is picked the same way below.
        compose.onAllNodesWithText("Emergency Room").onLast().performClick()
        compose.onAllNodesWithText("State").onFirst().performClick()
        waitUntil { shows("California") }
        compose.onAllNodesWithText("California").onLast().performClick()
        clickWhenEnabled("Submit")

        waitUntil { main.destinationId() == R.id.licensureInfoFragment && shows("California license") }
        assertEquals(listOf("CA"), backend.licensure.licences(userId).map { it.jurisdiction })
        screenshot(main, "licence-list.png")
    }

    @Test
    fun aSkillWithAPastPeriodGetsAnOngoingOne() {
        val userId = signIn()
        // Skill 1 starts with a single closed period, from 2018-01-01 to 2019-06-01.
        val icu = SkillsStandIn.UserSkill(1, experiences = mutableListOf(SkillsStandIn.Experience(1, LocalDate.of(2018, 1, 1), LocalDate.of(2019, 6, 1))))
        backend.skills.user(userId).skills.add(icu)
        val main = openSkillList()
        waitUntil { shows("ICU") }
        compose.onAllNodesWithText("ICU").onFirst().performClick()
        waitUntil { main.destinationId() == R.id.skillDetailsFragment && shows(app.getString(R.string.add_experience)) }
        compose.onAllNodesWithText(app.getString(R.string.add_experience)).onLast().performClick()

        // The matcher finds a toggleable node whose parent also holds the "currently working"
        // label, which locates the ongoing switch without a test tag.
        val present = isToggleable() and hasParent(hasAnyChild(hasText(app.getString(R.string.skills_add_experience_currently_working_this_skill))))
        waitUntil { compose.onAllNodes(present and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        // With only a past period recorded, the text for a disabled switch is not shown.
        assertFalse(shows(app.getString(R.string.skills_add_single_previous_experience_disabled_switcher_text)))
        compose.onNode(present).performClick()
        // The typed "012022" is expected below to become a start date of 2022-01-01.
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput("012022")
        waitUntil { true }
        // The dialog has a window of its own, so its decor view is captured instead of the
        // activity's.
        screenshot(dialogView(main), "experience-dialog.png")
        clickWhenEnabled(app.getString(R.string.save))

        waitUntil { icu.experiences.size == 2 }
        // The new period starts on 2022-01-01 and has no end, which makes it ongoing.
        assertEquals(LocalDate.of(2022, 1, 1), icu.experiences.last().start)
        assertNull(icu.experiences.last().end)
    }

    @Test
    fun emrsAreAddedToTheOnesKept() {
        val userId = signIn()
        // EMR 1 is kept before the list opens; the saved set must still contain it.
        val skills = backend.skills.user(userId).apply { emrIds.add(1L) }
        openSkillList()
        waitUntil { shows("Epic") }
        compose.onAllNodesWithText(app.getString(R.string.add_emr)).onLast().performClick()
        waitUntil { shows("Meditech") }
        compose.onNodeWithTag("Meditech").performClick()
        // Choosing Other brings up a text field for the name, which the test waits for.
        compose.onNodeWithTag("Other").performClick()
        waitUntil { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction()).performTextInput("NextGen")
        clickWhenEnabled(app.getString(R.string.save))

        waitUntil { skills.emrIds.size == 3 }
        // The saved set holds the kept id 1, id 3 and OTHER_EMR_ID, and otherEmr holds the typed
        // "NextGen".
        assertEquals(listOf(setOf(1L, 3L, SkillsStandIn.OTHER_EMR_ID), "NextGen"), listOf(skills.emrIds, skills.otherEmr))
        waitUntil { shows("Epic") && shows("NextGen") }
    }

    @Test
    fun withoutTheExperienceFlagSkillsAreAddedFromTheirList() {
        val userId = signIn()
        // The experience flag is not added here, so Skills opens the property credential list;
        // skill 1 is already present.
        val skills = backend.skills.user(userId).apply { this.skills.add(SkillsStandIn.UserSkill(1)) }
        val main = openSection()
        compose.onAllNodesWithTag("Skills").onFirst().performScrollTo().performClick()
        waitUntil { main.destinationId() == R.id.propertyCredentialFragment && shows("ICU") }
        compose.onAllNodesWithText(app.getString(R.string.add_skills)).onFirst().performClick()
        waitUntil { main.destinationId() == R.id.addPropertyCredentialFragment && shows("Med-Surg") }
        // The option tagged "3" is chosen, and the check below expects skill ids 1 and 3 in that
        // order.
        compose.onNodeWithTag("3").performClick()
        clickWhenEnabled(app.getString(R.string.confirm))

        waitUntil { skills.skills.size == 2 }
        assertEquals(listOf(1L, 3L), skills.skills.map { it.id })
    }

    @Test
    fun enhanceYourProfileIsAskedOnceOverTheStartScreen() {
        // The flag is added before sign-in and launch, and the prompt is then expected at start.
        Apptimize.featureFlagsOn.add(FeatureFlag.SKILLS_YEARS_OF_EXPERIENCE.name)
        signIn()
        val main = launch()
        waitUntil { main.destinationId() == R.id.enhanceYourProfileDialogFragment && shows("What's new") }
        compose.onNodeWithContentDescription(app.getString(R.string.close)).performClick()

        waitUntil { main.destinationId() == com.syverix.provider.R.id.tab_explore }
        // Closing the prompt must cause shouldShowEnhanceYourProfileDialog to report false. The
        // test polls it, because the change may land after navigation.
        waitUntil { !runBlocking { app.singletonComponent.skills.shouldShowEnhanceYourProfileDialog()() } }
    }

    /** Scrolling the policy to its end counts it as read, which turns the buttons on. */
    private fun readThePolicy() = compose.onAllNodesWithText("Occupational accident insurance covers", substring = true).onFirst()
        .performSemanticsAction(SemanticsActions.ScrollBy) { it(0f, 10_000f) }

    /**
     * Registers the same fixed user each time and returns its id. signInThroughApi then signs the
     * app in without going through any sign-in screen.
     */
    private fun signIn(): Long = backend.registerUser("nina@example.com", "correct-horse", "Nina", "Ortiz").also { signInThroughApi("nina@example.com") }

    private fun launch() = ActivityScenario.launch(MainActivity::class.java).also { launched += it }

    /**
     * Returns only after the explore tab is showing, so callers can navigate from a settled start.
     */
    private fun launchToExplore() = launch().also { main -> waitUntil { main.destinationId() == com.syverix.provider.R.id.tab_explore } }

    /** The Professional Info section, as the Profile tab opens it. */
    private fun openSection() = launchToExplore().also { main ->
        main.credentialingNavigation().navigateToSection(CredentialsSectionType.PROFESSIONAL_INFO)
        // The section counts as open once both the Licensure and W-9 rows are visible.
        waitUntil { shows("Licensure") && shows("W-9") }
    }

    /** The skill list (the skills-experience flag on, its prompt already closed). */
    private fun openSkillList(): ActivityScenario<MainActivity> {
        Apptimize.featureFlagsOn.add(FeatureFlag.SKILLS_YEARS_OF_EXPERIENCE.name)
        // commit() writes the shown flag synchronously before the activity starts, so the prompt
        // does not open over the skill list.
        app.getSharedPreferences("credentialing", android.content.Context.MODE_PRIVATE).edit().putBoolean("enhanceYourProfileDialogWasShownKey", true).commit()
        val main = openSection()
        waitUntil { compose.onAllNodesWithTag("Skills").fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithTag("Skills").onFirst().performScrollTo().performClick()
        waitUntil { main.destinationId() == R.id.skillListFragment }
        return main
    }

    private fun clickWhenEnabled(text: String) {
        // The wait and the click use the same matcher, so a disabled node with the same text is
        // never clicked.
        waitUntil { compose.onAllNodes(hasText(text) and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasText(text) and isEnabled()).onFirst().performClick()
    }

    /**
     * Matches on a substring, so a longer label containing the text also counts.
     */
    private fun shows(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    /**
     * Every wait in this class shares this 30-second limit.
     */
    private fun waitUntil(condition: () -> Boolean) = compose.waitOnMainLooper(30_000, condition)

    /** The window of the dialog the shown screen opened. */
    private fun dialogView(main: ActivityScenario<MainActivity>): View {
        // onActivity runs its block on the main thread before it returns, so the view is set by
        // the time it is read.
        var view: View? = null
        main.onActivity { activity ->
            val host = activity.supportFragmentManager.findFragmentById(com.syverix.navigation.R.id.nav_host_fragment) as NavHostFragment
            // primaryNavigationFragment is the screen currently shown. single() requires exactly
            // one DialogFragment among its children.
            val screen = host.childFragmentManager.primaryNavigationFragment!!
            view = screen.childFragmentManager.fragments.filterIsInstance<DialogFragment>().single().dialog!!.window!!.decorView
        }
        return view!!
    }

    private fun screenshot(main: ActivityScenario<MainActivity>, name: String) {
        var view: View? = null
        main.onActivity { view = it.window.decorView }
        screenshot(view!!, name)
    }

    private fun screenshot(root: View, name: String) {
        // The bitmap has the view's size, so the view must be laid out; createBitmap rejects a
        // width or height of zero.
        val bitmap = android.graphics.Bitmap.createBitmap(root.width, root.height, android.graphics.Bitmap.Config.ARGB_8888)
        root.draw(android.graphics.Canvas(bitmap))
        // The target folder is created relative to the working directory before the file is
        // written.
        java.io.File("target").mkdirs()
        java.io.FileOutputStream(java.io.File("target", name)).use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
    }
}
