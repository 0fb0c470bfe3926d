package com.syverix.provider

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.syverix.coreui.common.LaunchState
import com.syverix.navigation.navcontroller.findNavController
import com.syverix.provider.di.ProviderActivityComponent
import com.syverix.provider.networking.ServerEnvironment
import com.syverix.provider.ui.MainActivity
import com.syverix.provider.ui.common.webview.WebViewFragment
import com.syverix.stubserver.BackendStandIn
import com.syverix.stubserver.ShellStandIn
import java.io.File
import java.time.Duration
import java.io.FileOutputStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.annotation.GraphicsMode

/**
 * The shell's screens, each opened from the app's start against the backend stand-in:
 * licences, web view link routing, identity check, alerts tab, web onboarding.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShellScreensTest {

    private val backend = BackendStandIn()

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * A getter, read anew on each use, cast to reach singletonComponent and the app's resources.
     */
    private val app: ProviderApplication get() = ApplicationProvider.getApplicationContext()

    @Before
    fun startServer() {
        System.setProperty(ServerEnvironment.BASE_URL_PROPERTY, backend.start())
    }

    @After
    fun stopServer() {
        // Cleared and stopped after each test; the scenario is not closed here.
        System.clearProperty(ServerEnvironment.BASE_URL_PROPERTY)
        backend.close()
    }

    @Test
    fun licencesAreListedByFirstLetterAndATapOpensTheLicenceInTheWebView() {
        val scenario = launchSignedIn()
        // Goes straight to the licence list through the NavController, with no UI entry point
        // involved.
        scenario.onActivity { it.findNavController().navigate(R.id.ossLicensesListFragment) }
        waitUntil { compose.onAllNodesWithText("Activity Compose").fetchSemanticsNodes().isNotEmpty() }
        // The "A" node is the first-letter header above entries such as "Activity Compose".
        assertTrue(compose.onAllNodesWithText("A").fetchSemanticsNodes().isNotEmpty())
        screenshot(scenario, "oss-licences.png")

        // Several licence entries can show the same URL; the first one is tapped.
        compose.onAllNodesWithText("http://www.apache.org/licenses/LICENSE-2.0.txt").onFirst().performClick()
        waitUntil { scenario.destinationId() == R.id.webViewFragment }
        // The tap must load the licence URL into the web view fragment now shown.
        assertEquals("http://www.apache.org/licenses/LICENSE-2.0.txt", webViewFragment(scenario).url)
    }

    @Test
    fun webViewLinksGoInAppToTheGraphOrFallBackToAnotherWebView() {
        val scenario = launchSignedIn()
        val page = backend.baseUrl + "web/help"
        // Opened through the activity component's web view controller with a title, which the
        // screen then shows.
        scenario.onActivity { activityComponent(it).webViewNavigationController.openWebView(page, title = "Help") }
        waitUntil { scenario.destinationId() == R.id.webViewFragment }
        compose.onAllNodesWithText("Help").onFirst().assertExists()
        // The web view sends the saved access token as a Bearer Authorization header, and nothing
        // else.
        assertEquals(mapOf("Authorization" to "Bearer " + app.singletonComponent.userCredentialStore.loadAuthToken()!!.accessToken),
            webViewFragment(scenario).headers)
        screenshot(scenario, "web-view.png")

        // Outside link: no custom-tabs browser here, so it opens in a new web view.
        assertTrue(clickLink(scenario, "https://docs.example.org/terms"))
        // A new web view fragment is shown, so its URL is read only after the wait.
        waitUntil { webViewFragment(scenario).url == "https://docs.example.org/terms" }
        // The page's own URL loads in place.
        assertEquals(false, clickLink(scenario, "https://docs.example.org/terms"))
        // A link of the app's own domain is routed in-app through its deep link.
        assertTrue(clickLink(scenario, backend.baseUrl + "web/app#/schedule?start=2022-02-16&shift_id=2282052"))
        // The deep link routes to the schedule tab instead of loading the page.
        waitUntil { scenario.destinationId() == R.id.tab_schedule }
    }

    @Test
    fun aDocumentLinkInTheWebViewIsDownloadedAndOpened() {
        // Only the id and the saved session are needed; the launch is done by hand below.
        val userId = signInBeforeStart()
        // Stores a document named "resume" of type application/pdf for this user, so the download
        // below has content to fetch.
        backend.credentials.storeDocumentFile(userId, "resume", "application/pdf", "%PDF-1.4 resume".toByteArray())
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        waitUntil { scenario.destinationId() == R.id.tab_explore }
        scenario.onActivity { activityComponent(it).webViewNavigationController.openWebView(backend.baseUrl + "web/help") }
        waitUntil { scenario.destinationId() == R.id.webViewFragment }

        // true means the client took over this URL to download it instead of loading it in the web
        // view.
        assertTrue(clickLink(scenario, backend.baseUrl + "credentialing/api/v2/account/credentials/document/resume?download=1"))
        var opened: android.content.Intent? = null
        // nextStartedActivity returns, and removes, the next intent the activity started; it is
        // polled because the download finishes off the main thread.
        waitUntil("document opened") { scenario.onActivity { opened = shadowOf(it).nextStartedActivity }; opened != null }
        assertEquals(android.content.Intent.ACTION_VIEW, opened!!.action)
        // A content URI of the app's FileProvider for the downloaded copy in cacheDir/public.
        val uri = opened!!.data!!
        // The intent carries a content URI under the app's FileProvider authority, not a file
        // path.
        assertEquals("com.syverix.provider.fileprovider", uri.authority)
        assertEquals("%PDF-1.4 resume", java.io.File(app.cacheDir, "public/" + uri.lastPathSegment).readText())
        assertTrue(uri.lastPathSegment!!.endsWith(".pdf"))
    }

    @Test
    fun identityCheckSendsACodeRejectsAWrongOneAndReturnsTheRouteOnTheRightOne() {
        val scenario = launchSignedIn()
        // The screen's progress spinner animates without end: the test moves the clock itself.
        compose.mainClock.autoAdvance = false
        // Filled by the fragment result listener below; it stays null until the verification
        // screen sends its result.
        var returnedRoute: String? = null
        scenario.onActivity { activity ->
            val host = activity.supportFragmentManager.findFragmentById(com.syverix.navigation.R.id.nav_host_fragment) as NavHostFragment
            // The listener sits on the fragment shown before verification, under the key the
            // verification screen sends to, and reads its ROUTE_KEY entry.
            host.childFragmentManager.primaryNavigationFragment!!.setFragmentResultListener("VERIFY_IDENTITY_KEY") { _, bundle ->
                returnedRoute = bundle.getString("ROUTE_KEY")
            }
            // The route passed in here must come back unchanged in the result.
            activityComponent(activity).identityNavigationController.navigateToVerifyIdentity("edit_direct_deposit")
        }
        waitUntil { compose.onAllNodesWithText(app.getString(R.string.send_verification_code)).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithText(app.getString(R.string.send_verification_code)).onFirst().performClick()
        waitUntil { backend.shell.codesSentTo(EMAIL).isNotEmpty() }
        waitUntil { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }

        // single() fails the test unless exactly one code was sent.
        val code = backend.shell.codesSentTo(EMAIL).single()
        // Any code that differs from the sent one: a sent "000000" gives "111111", and any other
        // code gives "000000".
        val wrong = if (code == "000000") "111111" else "000000"
        compose.onNode(hasSetTextAction()).performTextInput(wrong)
        // Waits until the typed text is in the field, so submit carries the wrong code.
        waitUntil("wrong code typed") { compose.onAllNodes(hasSetTextAction() and hasText(wrong)).fetchSemanticsNodes().isNotEmpty() }
        waitUntil("submit enabled") { compose.onAllNodes(hasText(app.getString(R.string.submit)) and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the button drops a second tap within 500 ms
        compose.onAllNodesWithText(app.getString(R.string.submit)).onFirst().performClick()
        // Exactly one verify call, answered 422 for the wrong code.
        waitUntil("code checked") { backend.responseCodes("POST", "/api/v1/identity/verification_code/verify") == listOf(422) }
        waitUntil { compose.onAllNodesWithText("The verification code is invalid or has expired.").fetchSemanticsNodes().isNotEmpty() }
        screenshot(scenario, "verify-identity-wrong-code.png")

        // The field is cleared and the wait below confirms it, so the right code is not appended
        // to the wrong one.
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextClearance()
        waitUntil("field cleared") { compose.onAllNodes(hasSetTextAction() and hasText(wrong)).fetchSemanticsNodes().isEmpty() }
        compose.onNode(hasSetTextAction()).performTextInput(code)
        waitUntil("code typed") { compose.onAllNodes(hasSetTextAction() and hasText(code)).fetchSemanticsNodes().isNotEmpty() }
        waitUntil("submit enabled") { compose.onAllNodes(hasText(app.getString(R.string.submit)) and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        compose.onAllNodesWithText(app.getString(R.string.submit)).onFirst().performClick()
        // The result comes back through the listener once the right code is accepted.
        waitUntil { returnedRoute != null }
        assertEquals("edit_direct_deposit", returnedRoute)
        // Once the route is returned, the verification screen is no longer shown.
        assertNotEquals(R.id.verifyIdentityFragment, scenario.destinationId())
    }

    @Test
    fun alertsTabPagesItsAlertsAndReportsAPageThatFailsToLoad() {
        val userId = signInBeforeStart()
        (1..25).forEach { i ->
            backend.shell.addAlert(userId, ShellStandIn.Alert("a$i", "SHIFT_RESOLVED", "Alert $i", "Body $i", null, "2022-04-29T15:31:00Z"))
        }
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        waitUntil { scenario.destinationId() == R.id.tab_explore }
        compose.onNodeWithTag("tab_alerts").performClick()
        // Waits for "Alert 25"'s node, the sign that the first page has loaded.
        waitUntil { compose.onAllNodesWithText("Alert 25").fetchSemanticsNodes().isNotEmpty() }
        screenshot(scenario, "alerts.png")
        // The tab's badge check and the tab's first page.
        assertEquals(listOf(200, 200), backend.responseCodes("GET", "/api/v1/notifications"))

        backend.shell.notificationsUnavailable = true
        // The list is found by the resource entry name of its view id, and the unmerged tree is
        // searched.
        compose.onNodeWithTag(app.resources.getResourceEntryName(R.id.alert_notifications), useUnmergedTree = true)
            .performScrollToIndex(19)
        screenshot(scenario, "alerts-end.png")
        // The third notifications GET is the request for the next page, made after the scroll.
        waitUntil("load more asked") { backend.responseCodes("GET", "/api/v1/notifications").size == 3 }
        // The activity shows the broadcast error as a toast.
        waitUntil("toast") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.alerts_load_more_error), ShadowToast.getTextOfLatestToast())
        // The failed page is not asked again on its own.
        assertEquals(listOf(200, 200, 503), backend.responseCodes("GET", "/api/v1/notifications"))
        // Rows already loaded stay on screen after the failed page.
        assertTrue(compose.onAllNodesWithText("Alert 6").fetchSemanticsNodes().isNotEmpty())

    }

    @Test
    fun webOnboardingShowsForAnOnboardingAccountAndClosesOnTheTabsOnceItIsAProvider() {
        // The fifth argument sets the role; the account starts as an applicant and becomes a
        // provider below.
        val userId = backend.registerUser("ines@example.com", "correct-horse", "Ines", "Vidal", "applicant")
        // The preference is set before launch so the launch can route to web onboarding.
        app.singletonComponent.providerPrefsManager.webOnboardingEnabled = true
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        waitUntil { scenario.splashGone() }
        compose.onAllNodesWithText("Sign in")[0].performClick()
        compose.onNodeWithTag("sign_in_email").performTextInput("ines@example.com")
        compose.onNodeWithTag("sign_in_password").performTextInput("correct-horse")
        compose.onNodeWithTag("sign_in_button").performClick()
        // After sign-in, this account goes to web onboarding instead of the tabs.
        waitUntil { scenario.destinationId() == R.id.webOnboardingFragment }
        compose.onAllNodesWithText(app.getString(R.string.onboarding)).onFirst().assertExists()
        assertEquals(backend.baseUrl + "web/onboarding", webOnboardingUrl(scenario))
        screenshot(scenario, "web-onboarding.png")
        // Shown for three seconds: the launch's account and the page's one refresh, no stream.
        val shownUntil = System.currentTimeMillis() + 3_000
        waitUntil { System.currentTimeMillis() > shownUntil }
        // Two account GETs over the three seconds: the launch's one and the page's single refresh.
        assertEquals(listOf(200, 200), backend.responseCodes("GET", "/api/v2/account"))

        // Finished on the web meanwhile; back in the app, the account is loaded again.
        backend.setRole(userId, "provider")
        // A trip to the background and back, while the role is now provider, gets the account
        // loaded again.
        scenario.moveToState(Lifecycle.State.CREATED)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        scenario.moveToState(Lifecycle.State.RESUMED)
        waitUntil { scenario.destinationId() == R.id.tab_explore }
        // The launch sequence counts as finished once the tabs show.
        assertTrue(app.singletonComponent.appLaunchStateRepository.launchState is LaunchState.LaunchSequenceCompleted)
        // An upper bound instead of an exact count of account GETs.
        assertTrue(backend.responseCodes("GET", "/api/v2/account").size <= 5)
    }

    // ---- helpers ----

    private fun launchSignedIn(): ActivityScenario<MainActivity> {
        // Saves a session first so the launch goes straight to the tabs.
        signInBeforeStart()
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        waitUntil { scenario.destinationId() == R.id.tab_explore }
        return scenario
    }

    private fun signInBeforeStart(): Long {
        // Uses the shared EMAIL, so codesSentTo in the identity test looks up the same address;
        // registerUser returns the user's id.
        val userId = backend.registerUser(EMAIL, "correct-horse", "Sam", "Lee")
        signInThroughApi(EMAIL)
        return userId
    }

    /**
     * The cast gives access to the activity-scoped web view and identity navigation controllers.
     */
    private fun activityComponent(activity: MainActivity) = activity.generatedComponent() as ProviderActivityComponent

    /**
     * Returns the nav host's last child fragment, which is taken as the shown destination, or null
     * when there is none; callers cast it.
     */
    private fun currentFragment(scenario: ActivityScenario<MainActivity>): Any? {
        var fragment: Any? = null
        scenario.onActivity {
            val host = it.supportFragmentManager.findFragmentById(com.syverix.navigation.R.id.nav_host_fragment) as NavHostFragment
            fragment = host.childFragmentManager.fragments.lastOrNull()
        }
        return fragment
    }

    /**
     * The cast fails the test at once if the shown fragment is not a WebViewFragment.
     */
    private fun webViewFragment(scenario: ActivityScenario<MainActivity>) = currentFragment(scenario) as WebViewFragment

    private fun webOnboardingUrl(scenario: ActivityScenario<MainActivity>): String {
        var url = ""
        // Reads the onboarding fragment's url inside onActivity and returns it; it starts as an
        // empty string.
        scenario.onActivity { url = (currentFragment(scenario) as com.syverix.provider.ui.onboarding.WebOnboardingFragment).url }
        return url
    }

    /** Hands [url] to the shown web view's client, as a tap on a link in the page would. */
    private fun clickLink(scenario: ActivityScenario<MainActivity>, url: String): Boolean {
        var handled = false
        scenario.onActivity {
            // The shown fragment must be a DialogFragment whose view contains the web view.
            val fragment = currentFragment(scenario) as DialogFragment
            // !! fails the test if no WebView is found in the fragment's view tree.
            val webView = findWebView(fragment.requireView())!!
            // Built as a main-frame GET with a gesture and no redirect or headers, which is what a
            // tap on a page link looks like to the client.
            val request = object : WebResourceRequest {
                override fun getUrl() = android.net.Uri.parse(url)
                override fun isForMainFrame() = true
                override fun isRedirect() = false
                override fun hasGesture() = true
                override fun getMethod() = "GET"
                override fun getRequestHeaders() = emptyMap<String, String>()
            }
            // The client's answer is returned: true when the app takes over the URL, false when
            // the web view loads it in place.
            handled = shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request)
        }
        return handled
    }

    /**
     * Depth-first over children in index order; the first WebView found wins, and null comes back
     * when the tree has none.
     */
    private fun findWebView(view: android.view.View): WebView? = when (view) {
        is WebView -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }


    /**
     * what names the awaited condition in the timeout message; the deadline is 15 s.
     */
    private fun waitUntil(what: String = "", condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "Timed out: $what" }
            shadowOf(Looper.getMainLooper()).idle()
            // Needed because the identity test sets autoAdvance to false; without this frame the
            // screen would not recompose while the test waits.
            compose.mainClock.advanceTimeByFrame() // the screens recompose on the test's frame clock
            Thread.sleep(20)
        }
        // One more idle once the condition holds, so later assertions see a settled UI.
        compose.waitForIdle()
    }

    private fun screenshot(scenario: ActivityScenario<MainActivity>, name: String) {
        compose.waitForIdle()
        scenario.onActivity { activity ->
            val dialog = (currentFragment(scenario) as? DialogFragment)?.dialog
            val root = dialog?.window?.decorView ?: activity.window.decorView
            // coerceAtLeast(1) keeps both sizes at least 1, because createBitmap rejects a width
            // or height of zero before layout.
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File("target").mkdirs()
            FileOutputStream(File("target", name)).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    private companion object {
        /**
         * Shared by signInBeforeStart and the identity test's lookups of codes sent.
         */
        const val EMAIL = "sam@example.com"
    }
}
