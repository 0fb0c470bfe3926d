package com.syverix.provider

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.syverix.coreui.common.LaunchState
import com.syverix.provider.networking.ServerEnvironment
import com.syverix.provider.ui.MainActivity
import com.syverix.stubserver.BackendStandIn
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The app's launch sequence, run from its start (the launcher Activity) against the backend
 * stand-in: signed in → main screen with tabs; a required upgrade; the OAuth refresh on a 401.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLaunchRun {

    /**
     * A new instance per test method, so recorded response codes start empty in each test.
     */
    private val backend = BackendStandIn()

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * A getter, so every read asks ApplicationProvider again; the cast gives access to
     * singletonComponent.
     */
    private val app: ProviderApplication get() = ApplicationProvider.getApplicationContext()

    @Before
    fun startServer() {
        System.setProperty(ServerEnvironment.BASE_URL_PROPERTY, backend.start())
    }

    @After
    fun stopServer() {
        // Clearing the property keeps one test's URL from reaching the next test.
        System.clearProperty(ServerEnvironment.BASE_URL_PROPERTY)
        backend.close()
    }

    @Test
    fun signedInItReachesTheMainScreenWithItsTabs() {
        // The user is registered but no session is saved, so the launch lands on the welcome
        // screen and the test signs in through the UI.
        backend.registerUser("nina@example.com", "correct-horse", "Nina", "Ortiz")
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        waitUntil { scenario.splashGone() }
        compose.onNodeWithTag("welcome_screen").assertExists()
        // More than one node can carry the "Sign in" text; the first is tapped.
        compose.onAllNodesWithText("Sign in")[0].performClick()
        compose.onNodeWithTag("sign_in_email").performTextInput("nina@example.com")
        compose.onNodeWithTag("sign_in_password").performTextInput("correct-horse")
        compose.onNodeWithTag("sign_in_button").performClick()
        waitUntil { scenario.destinationId() == R.id.tab_explore }

        // Each tab label only has to exist at least once in the semantics tree; being on screen is
        // not checked.
        listOf("Explore", "Schedule", "Earnings", "Alerts", "Profile").forEach {
            assertTrue(it, compose.onAllNodesWithText(it).fetchSemanticsNodes().isNotEmpty())
        }
        compose.onNodeWithTag("tab_earnings").performClick()
        waitUntil { scenario.destinationId() == R.id.tab_earnings }
        // No earnings yet: the tab's intro and its way to shifts.
        waitUntil { compose.onAllNodesWithText(app.getString(R.string.earnings_intro_header)).fetchSemanticsNodes().isNotEmpty() }
        // The wait above only proves the node exists; this also checks it is displayed.
        compose.onNodeWithText(app.getString(R.string.earnings_intro_header)).assertIsDisplayed()
        compose.onNodeWithText(app.getString(R.string.find_shifts)).assertIsDisplayed()
        // A single account GET, answered 200: signing in and switching tabs caused no further
        // account request.
        assertEquals(listOf(200), backend.responseCodes("GET", "/api/v2/account"))
        screenshot(scenario, "main-screen.png")
    }

    @Test
    fun aRequiredUpgradeStopsTheLaunchOnTheUpgradeScreen() {
        // The minimum and recommended versions are equal, and the test expects the launch to stop
        // on the required-upgrade screen.
        backend.setPlatformVersions(BackendStandIn.PlatformVersions(minimumVersion = "1.70.0", recommendedVersion = "1.70.0", message = null))
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        waitUntil { scenario.destinationId() == R.id.requiredAppUpgradeFragment }
        // Lets the screen's composition settle before its text is read.
        compose.waitForIdle()
        assertTrue(compose.onAllNodesWithText(app.getString(R.string.required_update_message)).fetchSemanticsNodes().isNotEmpty())
        // The launch stops here: nobody asked for the account, the welcome screen never came.
        assertTrue(backend.responseCodes("GET", "/api/v2/account").isEmpty())
        // The splash is hidden even though the launch went no further.
        scenario.onActivity { assertEquals(View.GONE, it.findViewById<View>(R.id.splash_screen)!!.visibility) }
        screenshot(scenario, "required-upgrade.png")
    }

    @Test
    fun aRecommendedUpgradeShowsTheServersMessageAndTheLaunchGoesOnWhenItCloses() {
        // The minimum of 1.0.0 stays below the recommended 1.70.0, so the expected screen is the
        // recommended one, which carries the server's message.
        backend.setPlatformVersions(BackendStandIn.PlatformVersions(minimumVersion = "1.0.0", recommendedVersion = "1.70.0", message = "Shift swaps are here."))
        // A saved session lets the launch go on to the account once the upgrade screen closes.
        signInBeforeStart()
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        waitUntil { scenario.destinationId() == R.id.recommendedAppUpgradeFragment }
        compose.waitForIdle()
        compose.onNodeWithText("Shift swaps are here.").assertIsDisplayed()
        // The update title string must appear on exactly two nodes of this screen.
        assertEquals(2, compose.onAllNodesWithText(app.getString(R.string.update_app_title)).fetchSemanticsNodes().size)
        screenshot(scenario, "recommended-upgrade.png")

        // To the background and back while it shows (the process stops 700 ms after the activity).
        scenario.moveToState(Lifecycle.State.CREATED)
        // One second of main-looper time is past the 700 ms after which the process stops.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Even after the trip to the background, the launch waits in LoadingAccount while the
        // upgrade screen is open.
        assertEquals(LaunchState.LoadingAccount, app.singletonComponent.appLaunchStateRepository.launchState)
        scenario.moveToState(Lifecycle.State.RESUMED)
        // Back closes the upgrade screen, and the launch then has to reach the tabs on its own.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        waitUntil { scenario.destinationId() == R.id.tab_explore }
    }

    @Test
    fun anExpiredTokenIsRefreshedOnceOnA401AndTheCallGoesThrough() {
        val userId = signInBeforeStart()
        backend.expireAccessTokens(userId)
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        waitUntil { scenario.destinationId() == R.id.tab_explore }

        // The first account GET gets 401; after one refresh the same call is sent again and gets
        // 200.
        assertEquals(listOf(401, 200), backend.responseCodes("GET", "/api/v2/account"))
        assertEquals(listOf(200), backend.responseCodes("POST", "/auth/api/v2/oauth/token/refresh"))
        // The refreshed tokens are still saved.
        assertTrue(app.singletonComponent.userCredentialStore.hasCredentials())
    }

    @Test
    fun aFailedRefreshSignsTheUserOut() {
        val userId = signInBeforeStart()
        backend.expireAccessTokens(userId)
        // With the refresh token revoked too, the refresh request itself is refused.
        backend.revokeRefreshTokens(userId)
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        // welcome_screen is also the graph's start: wait for the refresh to be refused first.
        waitUntil { backend.responseCodes("POST", "/auth/api/v2/oauth/token/refresh").isNotEmpty() }
        // Credentials must be cleared before the welcome destination counts, since welcome_screen
        // is also where the graph starts.
        waitUntil { !app.singletonComponent.userCredentialStore.hasCredentials() }
        waitUntil { scenario.destinationId() == R.id.welcome_screen }

        // After the failed refresh, the account call is not sent again.
        assertEquals(listOf(401), backend.responseCodes("GET", "/api/v2/account"))
        assertEquals(listOf(401), backend.responseCodes("POST", "/auth/api/v2/oauth/token/refresh"))
        compose.onNodeWithTag("welcome_screen").assertExists()
    }

    /** Signs in through the stand-in's token endpoint with the app's own Retrofit, before the app starts. */
    private fun signInBeforeStart(): Long {
        val userId = backend.registerUser("sam@example.com", "correct-horse", "Sam", "Lee")
        // Saves the returned tokens in the credential store, so the next launch starts signed in.
        signInThroughApi("sam@example.com")
        return userId
    }


    /**
     * Uses the shared 15 s default timeout.
     */
    private fun waitUntil(condition: () -> Boolean) = compose.waitOnMainLooper(condition = condition)

    private fun screenshot(scenario: ActivityScenario<MainActivity>, name: String) {
        scenario.onActivity { activity ->
            val root = activity.window.decorView
            // The bitmap has the decor view's laid-out size and is filled by drawing the view
            // hierarchy into a Canvas.
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // target is resolved against the working directory; a file from an earlier run with
            // the same name is overwritten.
            File("target").mkdirs()
            // PNG at quality 100; use closes the stream once compress returns.
            FileOutputStream(File("target", name)).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
