package com.syverix.credentialing

import android.app.Activity
import com.syverix.provider.waitOnMainLooper
import com.syverix.provider.signInThroughApi
import com.syverix.provider.destinationId
import com.syverix.navigation.navcontroller.findNavController
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.content.FileProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.syverix.coredomain.model.shift.RequiredCredentials
import com.syverix.documents.picker.DocumentPickerActivity
import com.syverix.documents.picker.DocumentPickerActivityArgs
import com.syverix.provider.ProviderApplication
import com.syverix.provider.networking.ServerEnvironment
import com.syverix.provider.ui.MainActivity
import com.syverix.stubserver.BackendStandIn
import java.io.File
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** A document's details opened from the documents list (replaced through the picker), and the shift-detail missing-credentials sheet. */
@RunWith(AndroidJUnit4::class)
class CredentialingDetailsRun {

    private val backend = BackendStandIn()

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app: ProviderApplication get() = ApplicationProvider.getApplicationContext()

    @Before
    fun startServer() {
        System.setProperty(ServerEnvironment.BASE_URL_PROPERTY, backend.start())
    }

    /**
     * Every scenario a test launches, so that stopServer can close all of them whichever test ran.
     */
    private val launched = mutableListOf<ActivityScenario<*>>()

    @After
    fun stopServer() {
        launched.forEach { it.close() }
        System.clearProperty(ServerEnvironment.BASE_URL_PROPERTY)
        backend.close()
    }

    @Test
    fun aDocumentOpensFromTheListAndIsReplacedThroughThePicker() {
        val userId = signInBeforeStart()
        // A one-page image/jpeg file is stored as the user's resume before the app starts, so the
        // Documents list has an entry to open.
        backend.credentials.storeDocumentFile(userId, "resume", "image/jpeg", byteArrayOf(-1, -40, 9))
        val scenario = ActivityScenario.launch(MainActivity::class.java).also { launched += it }
        compose.openFromProfileTab(scenario, "Documents")
        waitUntil { hasText("Documents") }
        compose.onNodeWithTag("Documents").performClick()
        waitUntil { hasText("Resume") }
        compose.onNodeWithText("Resume").performClick()

        waitUntil { scenario.destinationId() == R.id.documentDetailsFragment && hasText("Replace") }
        compose.onNodeWithText("Replace").performClick()
        var request: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        // Polls until the Replace tap has started an activity for result; the request is kept so
        // that the same intent is checked and later answered.
        waitUntil { scenario.onActivity { request = shadowOf(it).nextStartedActivityForResult }; request != null }
        assertEquals(DocumentPickerActivity::class.java.name, request!!.intent.component!!.className)
        val args = DocumentPickerActivityArgs.fromIntent(request!!.intent)
        assertEquals("Add Resume", args.title)
        assertEquals(3, args.maxNumberOfDocuments)

        // The replacement page is written under cacheDir/public and shared as a content URI
        // through the app's FileProvider authority. The picker's result carries it as a string in
        // the uris extra and is delivered as RESULT_OK straight to the activity.
        val scan = File(File(app.cacheDir, "public").apply { mkdirs() }, "scan.jpg").apply { writeBytes(byteArrayOf(-1, -40, 1, 2, 3)) }
        val uri = FileProvider.getUriForFile(app, "com.syverix.provider.fileprovider", scan)
        val result = Intent().putStringArrayListExtra("uris", arrayListOf(uri.toString()))
        scenario.onActivity { shadowOf(it).receiveResult(request!!.intent, Activity.RESULT_OK, result) }

        waitUntil { scenario.destinationId() == R.id.documentsListFragment && hasText("IN REVIEW") }
        assertArrayEquals(byteArrayOf(-1, -40, 1, 2, 3), backend.credentials.documentPages(userId, "resume").single().second)
    }

    @Test
    fun theMissingCredentialsSheetOpensTheCredentialsWithItsButton() {
        signInBeforeStart()
        val scenario = ActivityScenario.launch(MainActivity::class.java).also { launched += it }
        compose.openFromProfileTab(scenario, "Documents")
        // The sheet opens from a shift's details, which the Profile tab does not lead to.
        scenario.credentialingNavigation().navigateToMissingCredentialsList(RequiredCredentials(listOf(RequiredCredentials.Type.DOCUMENTS)))

        waitUntil { scenario.destinationId() == R.id.missingCredentialsFragment && hasText("Go to credentials") }
        compose.onNodeWithText("Go to credentials").performClick()
        waitUntil { scenario.destinationId() == com.syverix.provider.R.id.webViewFragment }
        var url: String? = null
        scenario.onActivity { url = it.findNavController().currentBackStackEntry?.arguments?.getString("url") }
        assertEquals(backend.baseUrl + "web/credentials", url)
    }

    private fun signInBeforeStart(): Long {
        val userId = backend.registerUser("nina@example.com", "correct-horse", "Nina", "Ortiz")
        signInThroughApi("nina@example.com")
        return userId
    }

    private fun hasText(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()


    private fun waitUntil(condition: () -> Boolean) = compose.waitOnMainLooper(condition = condition)
}
