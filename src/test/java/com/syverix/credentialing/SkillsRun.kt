package com.syverix.credentialing

import com.syverix.provider.waitOnMainLooper
import com.syverix.provider.signInThroughApi
import com.syverix.provider.destinationId
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.apptimize.Apptimize
import com.syverix.coredomain.model.shift.OrientationPacket
import com.syverix.credentialing.skill.list.SkillListContract
import com.syverix.experimentation.domain.FeatureFlag
import com.syverix.provider.ProviderApplication
import com.syverix.provider.networking.ServerEnvironment
import com.syverix.provider.ui.MainActivity
import com.syverix.stubserver.BackendStandIn
import com.syverix.stubserver.credentials.SkillsStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.LocalDate

/** Skills, their experience and EMRs (and the orientation sheet), from the app's start against the backend stand-in. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1000dp")
class SkillsRun {

    private val backend = BackendStandIn()

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app: ProviderApplication get() = ApplicationProvider.getApplicationContext()

    @Before
    fun startServer() {
        System.setProperty(ServerEnvironment.BASE_URL_PROPERTY, backend.start())
        // The flag list is reached through the class, so it is shared by every test in the JVM; it
        // is filled before launch and emptied in stopServer.
        Apptimize.featureFlagsOn.add(FeatureFlag.SKILLS_YEARS_OF_EXPERIENCE.name)
        // The flag's "Enhance your profile" dialog opens once over the start screen: these runs start after it was closed.
        app.getSharedPreferences("credentialing", android.content.Context.MODE_PRIVATE).edit().putBoolean("enhanceYourProfileDialogWasShownKey", true).commit()
    }

    @After
    fun stopServer() {
        // Cleared first so no later test sees the flag on.
        Apptimize.featureFlagsOn.clear()
        System.clearProperty(ServerEnvironment.BASE_URL_PROPERTY)
        backend.close()
    }

    @Test
    fun aSkillWithoutExperienceGetsItsFirstPeriod() {
        val skills = signInWithSkills()
        val scenario = openSkillList()

        click("ICU")
        waitUntil { hasText("Save") }
        // The date fields take month and year as digits: 012021 is stored as 2021-01-01 and 122022
        // as 2022-12-01, the first day of each month.
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput("012021")
        compose.onAllNodes(hasSetTextAction()).onLast().performTextInput("122022")
        click("Save")

        waitUntil { skills.skills.first { it.id == 1L }.experiences.isNotEmpty() }
        val period = skills.skills.first { it.id == 1L }.experiences.single()
        assertEquals(LocalDate.of(2021, 1, 1), period.start)
        assertEquals(LocalDate.of(2022, 12, 1), period.end)
        // The span from January 2021 to December 2022 is expected to show as 2 years.
        waitUntil { hasText("2 years") }
        screenshot(scenario, "skills-list.png")
        // A skill's name stands out from its card.
        assertTrue(textContrast(scenario, "Telemetry") >= 4.5)
    }

    @Test
    fun aSkillIsAddedFromTheChecklistAndKeepsTheOthers() {
        val skills = signInWithSkills()
        openSkillList()

        // The add button is found by its string resource, so the match follows the app's own text.
        compose.onNode(androidx.compose.ui.test.hasText(app.getString(R.string.add_skill))).performClick()
        waitUntil { hasText("Med-Surg") }
        compose.onNodeWithTag("Med-Surg").performClick()
        click("Save")
        // Saving the checklist first shows a notice that skills may require assessments, and the
        // test confirms it with Add before expecting the new skill.
        waitUntil { hasText(app.getString(R.string.skills_may_require_assessments)) }
        click(app.getString(R.string.add))

        waitUntil { skills.skills.size == 3 }
        assertEquals(listOf(3L, 1L, 2L), skills.skills.map { it.id })
        waitUntil { hasText("Med-Surg") }
    }

    @Test
    fun theDetailsMakeASkillPrimary() {
        val skills = signInWithSkills()
        val scenario = openSkillList()

        click("Telemetry")
        waitUntil { scenario.destinationId() == R.id.skillDetailsFragment }
        waitUntil { compose.onAllNodes(isToggleable()).fetchSemanticsNodes().isNotEmpty() }
        // The details screen must hold exactly one toggleable node, since onNode fails when
        // several match; tapping it makes the skill primary.
        compose.onNode(isToggleable()).performClick()

        waitUntil { skills.skills.first { it.id == 2L }.isPrimary }
        // Making Telemetry primary leaves no other skill primary.
        assertTrue(skills.skills.none { it.id != 2L && it.isPrimary })
    }

    @Test
    fun anEmrIsAddedFromTheChecklist() {
        val skills = signInWithSkills()
        openSkillList()

        // onLast takes the last of the nodes showing the EMR experience text.
        compose.onAllNodesWithText(app.getString(R.string.emr_experience)).onLast().performClick()
        waitUntil { hasText("Cerner") }
        compose.onNodeWithTag("Cerner").performClick()
        click("Save")

        waitUntil { skills.emrIds.isNotEmpty() }
        // Cerner is stored as EMR id 2 and is the only EMR.
        assertEquals(setOf(2L), skills.emrIds)
        waitUntil { hasText("Cerner") }
    }

    @Test
    fun anOrientationPacketIsAcceptedFromItsSheet() {
        val userId = signIn()
        val given = backend.orientation.give(userId, "3f1c", "Mercy General orientation")
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        waitUntil { scenario.destinationId() == com.syverix.provider.R.id.tab_explore }
        // Goes straight to the orientation sheet through a controller built over the shown
        // fragment, without tapping through any list.
        scenario.credentialingNavigation().navigateToOrientation(
            OrientationPacket(given.id, given.title, "<p>Parking is on level 2.</p>", "I reviewed the orientation", false, false)
        )
        waitUntil { scenario.destinationId() == R.id.orientationModalFragment }
        waitUntil { compose.onAllNodes(isToggleable()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(isToggleable()).performClick()
        click(app.getString(R.string.confirm))

        waitUntil { scenario.destinationId() == com.syverix.provider.R.id.tab_explore }
        assertNotNull(backend.orientation.packet(userId, "3f1c")!!.acceptedAt)
    }

    @Test
    fun aSkillABookedShiftNeedsStaysAndTheLastSkillIsNotSentForDeletion() {
        val skills = signInWithSkills()
        // Skill 2 is marked as needed by a booked shift, so deleting it is expected to be refused
        // with 409.
        skills.bookedShiftSkillIds.add(2L)
        // The view model is taken from the app's singleton component and driven with events; this
        // test launches no activity.
        val viewModel = app.singletonComponent.skills.skillListViewModel()
        // Null until the state is Loaded; each later !! comes after a wait that needs a Loaded
        // state.
        fun loaded() = viewModel.currentState as? SkillListContract.State.Loaded
        waitUntil { loaded() != null }

        viewModel.push(SkillListContract.Event.OnDeleteSkill("2"))
        waitUntil { loaded()!!.displayBookedShiftAlert }
        // One DELETE for skill 2, answered 409, which the view model turns into the booked-shift
        // alert.
        assertEquals(listOf(409), backend.responseCodes("DELETE", "/credentialing/api/v2/user/skills/2"))

        // The alert is dismissed before the next deletion is pushed.
        viewModel.push(SkillListContract.Event.OnDialogDismiss)
        viewModel.push(SkillListContract.Event.OnDeleteSkill("1"))
        waitUntil { loaded()!!.skills.map { it.id } == listOf("2") }
        viewModel.push(SkillListContract.Event.OnDeleteSkill("2"))
        waitUntil { loaded()!!.displayLastSkillAlert }
        assertEquals(listOf(409), backend.responseCodes("DELETE", "/credentialing/api/v2/user/skills/2"))
        assertEquals(listOf(2L), skills.skills.map { it.id })
    }

    /** ICU without experience, Telemetry worked since 2020 and still going. */
    private fun signInWithSkills(): SkillsStandIn.UserState {
        val userId = signIn()
        return backend.skills.user(userId).apply {
            skills.add(SkillsStandIn.UserSkill(1))
            skills.add(SkillsStandIn.UserSkill(2, experiences = mutableListOf(SkillsStandIn.Experience(1, LocalDate.of(2020, 3, 1), null))))
        }
    }

    /** Starts signed in, taps Skills on the Profile tab, then Skills in the Professional Info section. */
    private fun openSkillList(): ActivityScenario<MainActivity> {
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        compose.openFromProfileTab(scenario, "Skills")
        waitUntil { compose.onAllNodesWithTag("Skills").fetchSemanticsNodes().isNotEmpty() }
        // The first node tagged Skills is scrolled into view and tapped.
        compose.onAllNodesWithTag("Skills").onFirst().performScrollTo().performClick()
        waitUntil { scenario.destinationId() == R.id.skillListFragment }
        waitUntil { hasText("Telemetry") }
        return scenario
    }

    private fun signIn(): Long {
        val userId = backend.registerUser("nina@example.com", "correct-horse", "Nina", "Ortiz")
        signInThroughApi("nina@example.com")
        return userId
    }

    /**
     * Taps the first node whose whole text matches.
     */
    private fun click(text: String) = compose.onAllNodesWithText(text).onFirst().performClick()

    /**
     * Substring match, so a phrase inside a longer text counts.
     */
    private fun hasText(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()


    private fun waitUntil(condition: () -> Boolean) = compose.waitOnMainLooper(condition = condition)

    /** The contrast ratio between [text]'s most common pixel (its background) and the pixel farthest from it (its letters). */
    private fun textContrast(scenario: ActivityScenario<MainActivity>, text: String): Double {
        // Window-pixel bounds of the text node itself, from the unmerged tree; they must lie
        // inside the rendered bitmap for getPixel.
        val bounds = compose.onAllNodesWithText(text, useUnmergedTree = true).onFirst().fetchSemanticsNode().boundsInWindow
        val bitmap = render(scenario)
        // Takes every pixel in the box, column by column; after truncation to Int, the right and
        // bottom edges are excluded.
        val pixels = (bounds.left.toInt() until bounds.right.toInt()).flatMap { x -> (bounds.top.toInt() until bounds.bottom.toInt()).map { y -> bitmap.getPixel(x, y) } }
        // Relative luminance: red, green and blue (bits 16, 8 and 0) are each scaled to 0..1. Each
        // channel is linearised: values up to 0.03928 are divided by 12.92, the rest raised to the
        // power 2.4. The channels are then weighted 0.2126, 0.7152 and 0.0722, so white gives 1
        // and black 0.
        fun luminance(color: Int) = listOf(16, 8, 0).map { ((color shr it) and 0xFF) / 255.0 }
            .map { if (it <= 0.03928) it / 12.92 else Math.pow((it + 0.055) / 1.055, 2.4) }
            .let { (r, g, b) -> 0.2126 * r + 0.7152 * g + 0.0722 * b }
        // Lighter over darker with 0.05 added to each, so the ratio runs from 1 for equal colours
        // to 21 for white on black (1.05 / 0.05).
        fun contrast(a: Int, b: Int) = (maxOf(luminance(a), luminance(b)) + 0.05) / (minOf(luminance(a), luminance(b)) + 0.05)
        // The most frequent colour in the box is taken as the background; the !! fails on an empty
        // box.
        val background = pixels.groupingBy { it }.eachCount().maxByOrNull { it.value }!!.key
        // The highest ratio of any pixel against that background stands for the letters.
        return pixels.maxOf { contrast(it, background) }
    }

    private fun render(scenario: ActivityScenario<MainActivity>): android.graphics.Bitmap {
        // lateinit, because the bitmap is assigned inside onActivity, whose block runs before it
        // returns.
        lateinit var bitmap: android.graphics.Bitmap
        scenario.onActivity { activity ->
            val root = activity.window.decorView
            bitmap = android.graphics.Bitmap.createBitmap(root.width, root.height, android.graphics.Bitmap.Config.ARGB_8888)
            root.draw(android.graphics.Canvas(bitmap))
        }
        return bitmap
    }

    private fun screenshot(scenario: ActivityScenario<MainActivity>, name: String) {
        java.io.File("target").mkdirs()
        // The window is drawn fresh at call time and written as target/<name>, relative to the
        // working directory.
        java.io.FileOutputStream(java.io.File("target", name)).use { render(scenario).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
    }
}
