package com.syverix.credentialing.oai

import android.Manifest
import com.syverix.provider.waitOnMainLooper
import com.syverix.provider.signInThroughApi
import com.syverix.provider.destinationId
import android.app.Activity
import android.provider.MediaStore
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.syverix.coredomain.model.credentials.CredentialsSectionType
import com.syverix.credentialing.R
import com.syverix.credentialing.navigation.CredentialingNavigationControllerImpl
import com.syverix.documents.picker.DocumentPickerActivity
import com.syverix.documents.picker.camera.CameraActivity
import com.syverix.navigation.deeplink.NavDeepLinkRequestFactory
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
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.LocalDate

/** The insurance (OAI) screens from the app's start: the own-policy upload through the document picker and camera, and the coverage choice asked at launch. */
@RunWith(AndroidJUnit4::class)
class OaiRun {

    private val backend = BackendStandIn()

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app: ProviderApplication get() = ApplicationProvider.getApplicationContext()

    @Before
    fun startServer() {
        System.setProperty(ServerEnvironment.BASE_URL_PROPERTY, backend.start())
    }

    /**
     * Every scenario a test launches goes here, so stopServer closes them all, the picker and
     * camera ones included.
     */
    private val launched = mutableListOf<ActivityScenario<*>>()

    @Before
    fun forgetFileProviderRoots() {
        // FileProvider keeps each authority's roots in a static map; an earlier test's data directory would stay there.
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    @After
    fun stopServer() {
        launched.forEach { it.close() }
        System.clearProperty(ServerEnvironment.BASE_URL_PROPERTY)
        backend.close()
    }

    @Test
    fun anOwnPolicyPhotoIsTakenThroughThePickerAndUploaded() {
        val userId = signInBeforeStart()
        val main = ActivityScenario.launch(MainActivity::class.java).also { launched += it }
        waitUntil { main.destinationId() == com.syverix.provider.R.id.tab_explore }
        main.onActivity { activity ->
            val host = activity.supportFragmentManager.findFragmentById(com.syverix.navigation.R.id.nav_host_fragment) as NavHostFragment
            // Builds the credentialing navigation controller over the fragment shown in the main
            // host and jumps to the Professional Info section from the start screen.
            CredentialingNavigationControllerImpl(host.childFragmentManager.primaryNavigationFragment!!, app.singletonComponent.credentialing.experimentation, NavDeepLinkRequestFactory(activity))
                .navigateToSection(CredentialsSectionType.PROFESSIONAL_INFO)
        }
        waitUntil { shows("Occupational Accident Insurance") }
        compose.onNodeWithTag("Occupational Accident Insurance").performScrollTo().performClick()
        waitUntil { shows("I have my own coverage") }
        compose.onNodeWithText("I have my own coverage").performClick()
        // Both at once: the own-policy screen is current and has drawn its Add button.
        waitUntil { main.destinationId() == R.id.oai3rdPartyPolicyFragment && shows("Add") }
        // [0] taps the first of the nodes reading Add.
        compose.onAllNodesWithText("Add")[0].performClick()

        // The fragment opens the document picker (at most 5 files); the picker takes a camera picture.
        val pickerRequest = startedForResult { shadowOf(activity(main)).nextStartedActivityForResult }
        // Robolectric records the request instead of starting it; the component shows it targets
        // DocumentPickerActivity.
        assertEquals(DocumentPickerActivity::class.java.name, pickerRequest.intent.component!!.className)
        // Granted before the picker launches, so tapping Use camera leads to the camera screen
        // rather than a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        // Launched with the captured intent so it gets the fragment's arguments;
        // launchActivityForResult lets the test read its result later.
        val picker = ActivityScenario.launchActivityForResult<DocumentPickerActivity>(pickerRequest.intent).also { launched += it }
        waitUntil { shows("0 of 5 added") }
        compose.onNodeWithText("Use camera").performClick()
        val cameraRequest = startedForResult { shadowOf(activity(picker)).nextStartedActivityForResult }
        assertEquals(CameraActivity::class.java.name, cameraRequest.intent.component!!.className)

        // The camera screen hands the device camera a new file of the app's FileProvider and returns it once written.
        val camera = ActivityScenario.launchActivityForResult<CameraActivity>(cameraRequest.intent).also { launched += it }
        waitUntil { shows("Take photo") }
        compose.onNodeWithText("Take photo").performClick()
        val capture = startedForResult { shadowOf(activity(camera)).nextStartedActivityForResult }
        // The capture intent names, in EXTRA_OUTPUT, the URI the device camera would write to.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
        val photoUri = capture.intent.getParcelableExtra<android.net.Uri>(MediaStore.EXTRA_OUTPUT)!!
        // The output URI belongs to the app's FileProvider authority.
        assertEquals("com.syverix.provider.fileprovider", photoUri.authority)
        // Does the device camera's part: writes a few bytes to cacheDir/public/<last path
        // segment>, the file behind that URI, before reporting success.
        File(File(app.cacheDir, "public"), photoUri.lastPathSegment!!).writeBytes(byteArrayOf(-1, -40, -1, -32, 1, 2, 3))
        // RESULT_OK with no data, as a capture to EXTRA_OUTPUT returns; the camera screen then
        // finishes with the photo URI as its result.
        camera.onActivity { shadowOf(it).receiveResult(capture.intent, Activity.RESULT_OK, null) }
        waitUntil { camera.result != null }
        assertEquals(photoUri, camera.result.resultData.data)

        // The camera screen's result data is passed on to the picker as the answer to its camera
        // request.
        picker.onActivity { shadowOf(it).receiveResult(cameraRequest.intent, Activity.RESULT_OK, camera.result.resultData) }
        waitUntil { shows("1 of 5 added") }
        compose.onNodeWithText("Done").performClick()
        waitUntil { picker.result != null }
        // The picker returns the chosen files as a string list extra named uris.
        assertEquals(listOf(photoUri.toString()), picker.result.resultData.getStringArrayListExtra("uris"))

        // Back on the policy screen the file is uploaded and the screen shows the policy under review.
        main.onActivity { shadowOf(it).receiveResult(pickerRequest.intent, Activity.RESULT_OK, picker.result.resultData) }
        // The upload lands as one page on the user's OAI record, with thirdParty false for an own
        // policy.
        waitUntil { backend.credentials.oai(userId).pages == 1 }
        assertEquals(false, backend.credentials.oai(userId).thirdParty)
        waitUntil { shows("Third-party policy") }
    }

    @Test
    fun coverageIsAskedAtLaunchOnceTheElectionPeriodIsOverAndAcceptingItGoesOn() {
        val userId = signInBeforeStart()
        // An election period that ended yesterday, in ISO form, makes the launch open the coverage
        // question.
        backend.credentials.oai(userId).electionPeriodEnd = LocalDate.now().minusDays(1).toString()
        val main = ActivityScenario.launch(MainActivity::class.java).also { launched += it }
        waitUntil { main.destinationId() == R.id.acceptOAICoverageFragment }
        waitUntil { backend.credentials.oai(userId).startedAt != null }
        readThePolicy()
        compose.onNodeWithText("Accept coverage").performClick()

        waitUntil { main.destinationId() == com.syverix.provider.R.id.tab_explore }
        val oai = backend.credentials.oai(userId)
        // Accepting sets thirdParty to true and stamps today's date as the election date; the user
        // ends on the explore tab.
        assertEquals(true, oai.thirdParty)
        assertEquals(LocalDate.now().toString(), oai.electionDate)
    }

    @Test
    fun choosingOwnCoverageAtLaunchShowsWhereToSendTheProof() {
        val userId = signInBeforeStart()
        backend.credentials.oai(userId).electionPeriodEnd = LocalDate.now().minusDays(1).toString()
        val main = ActivityScenario.launch(MainActivity::class.java).also { launched += it }
        waitUntil { main.destinationId() == R.id.acceptOAICoverageFragment }
        readThePolicy()
        compose.onNodeWithText("I have my own coverage").performClick()

        waitUntil { main.destinationId() == R.id.selfCoverageFragment }
        waitUntil { shows("Change selection") }
        // The own-coverage choice shows up as an election date, while thirdParty stays null.
        waitUntil { backend.credentials.oai(userId).electionDate != null }
        assertNull(backend.credentials.oai(userId).thirdParty)
    }

    /** Without the camera permission the picker opens no camera and adds nothing. */
    @Test
    fun aRefusedCameraPermissionAddsNoPage() {
        // Arguments built here, allowing at most 2 documents.
        val args = com.syverix.documents.picker.DocumentPickerActivityArgs("Proof of coverage", "Policy photo", "Policy photo", maxNumberOfDocuments = 2)
        // Opens the picker alone through the TakePicture contract's intent, without MainActivity.
        val picker = ActivityScenario.launch<DocumentPickerActivity>(DocumentPickerActivity.TakePicture().createIntent(app, args)).also { launched += it }
        waitUntil { shows("0 of 2 added") }
        compose.onNodeWithText("Use camera").performClick()
        // The camera permission is never granted in this test, so the tap asks for it;
        // lastRequestedPermission is polled until it appears.
        val request = startedForResult { shadowOf(activity(picker)).lastRequestedPermission }
        assertTrue(Manifest.permission.CAMERA in request.requestedPermissions)
        // Answers with -1, PERMISSION_DENIED, for every permission asked.
        picker.onActivity { it.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { -1 }) }
        // The condition is already true; the call only passes once through waitOnMainLooper before
        // the checks.
        waitUntil { true }
        val shadow = shadowOf(activity(picker))
        // Drains every start-for-result the shadow recorded and checks that none targets
        // CameraActivity.
        assertTrue(generateSequence { shadow.nextStartedActivityForResult }.none { it.intent.component?.className == CameraActivity::class.java.name })
        assertTrue(shows("0 of 2 added"))
    }

    /** Scrolling the policy to its end counts it as read, which turns the buttons on. */
    private fun readThePolicy() {
        waitUntil { shows("Occupational accident insurance covers", substring = true) }
        // A ScrollBy of 10000 pixels down is sent to the node holding the policy text, to reach
        // its end.
        compose.onNodeWithText("Occupational accident insurance covers", substring = true)
            .performSemanticsAction(SemanticsActions.ScrollBy) { it(0f, 10_000f) }
        // Waits for Accept coverage to be enabled; the test that taps the other choice also relies
        // on this wait.
        waitUntil { compose.onAllNodes(hasText("Accept coverage") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
    }

    private fun signInBeforeStart(role: String = "provider"): Long {
        val userId = backend.registerUser("nina@example.com", "correct-horse", "Nina", "Ortiz", role)
        signInThroughApi("nina@example.com")
        return userId
    }

    /**
     * onActivity runs its block before it returns, so the reference is set by the time it is read.
     */
    private fun <T : Activity> activity(scenario: ActivityScenario<T>): T {
        var activity: T? = null
        scenario.onActivity { activity = it }
        return activity!!
    }

    /**
     * Polls next until it gives a non-null value and returns that value. With
     * nextStartedActivityForResult, each poll takes a request off the shadow's queue, so a found
     * request is not seen again.
     */
    private fun <R : Any> startedForResult(next: () -> R?): R {
        var request: R? = null
        waitUntil { request = next(); request != null }
        return request!!
    }

    /**
     * Whole-text match by default; substring only when asked.
     */
    private fun shows(text: String, substring: Boolean = false) =
        compose.onAllNodesWithText(text, substring = substring).fetchSemanticsNodes().isNotEmpty()


    private fun waitUntil(condition: () -> Boolean) = compose.waitOnMainLooper(condition = condition)
}
