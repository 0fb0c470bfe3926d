package com.syverix.invoicing

import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.syverix.navigation.navcontroller.findNavController
import com.syverix.provider.ProviderApplication
import com.syverix.provider.R
import com.syverix.provider.destinationId
import com.syverix.provider.networking.ServerEnvironment
import com.syverix.provider.signInThroughApi
import com.syverix.provider.ui.MainActivity
import com.syverix.provider.waitOnMainLooper
import com.syverix.stubserver.BackendStandIn
import java.io.File
import java.io.FileOutputStream
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

/** The two "what's new" sheets, opened by their in-app links from the main screen. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WhatsNewSheetsRun {

    private val backend = BackendStandIn()

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Null until the first open() in a test launches the activity; later calls reuse this scenario
     * instead of starting a second activity.
     */
    private var launched: ActivityScenario<MainActivity>? = null

    @Before
    fun startServer() {
        // The backend must be started first, because its return value is the base URL placed in
        // the property before registration and sign-in.
        System.setProperty(ServerEnvironment.BASE_URL_PROPERTY, backend.start())
        backend.registerUser("dana@example.com", "correct-horse", "Dana", "Reyes")
        signInThroughApi("dana@example.com")
    }

    @After
    fun stopServer() {
        // A test that failed before open() never launched an activity, hence the null-safe close.
        launched?.close()
        System.clearProperty(ServerEnvironment.BASE_URL_PROPERTY)
        backend.close()
    }

    @Test
    fun digitalInvoicingSheetClosesAndOpensItsFaqInTheWebView() {
        val scenario = open("syverix://app/digital_invoicing/whats_new", R.id.whatIsNewDigitalInvoicingFragment)
        compose.onNodeWithContentDescription("Close").performClick()
        // Close returns to the explore tab, which is also the state the next open() waits for
        // before following the link again.
        waitUntil { scenario.destinationId() == R.id.tab_explore }

        open("syverix://app/digital_invoicing/whats_new", R.id.whatIsNewDigitalInvoicingFragment)
        screenshot(scenario)
        compose.onNodeWithText("View FAQ").performClick()
        waitUntil { scenario.destinationId() == R.id.webViewFragment }
    }

    @Test
    fun instantAssignSheetIsRecordedAsSeenAndGotItClosesIt() {
        // The flag is read before and after the link is followed, so the two asserts show that
        // displaying the sheet alone marks it seen, before any button is tapped.
        val store = ApplicationProvider.getApplicationContext<ProviderApplication>().singletonComponent.invoicing.shiftDetailPreferencesStore
        assertFalse(store.isInstantAssignWhatsNewSeen)
        val scenario = open("syverix://app/instant_assign/whats_new", R.id.instantAssignWhatsNewFragment)
        assertTrue(store.isInstantAssignWhatsNewSeen)
        compose.onNodeWithText("Got it").performClick()
        waitUntil { scenario.destinationId() == R.id.tab_explore }
    }

    private fun open(link: String, destination: Int): ActivityScenario<MainActivity> {
        val scenario = launched ?: ActivityScenario.launch(MainActivity::class.java).also { launched = it }
        // Following a link before the start destination is reached would race the activity's own
        // first navigation.
        waitUntil { scenario.destinationId() == R.id.tab_explore }
        scenario.onActivity { it.findNavController().navigate(Uri.parse(link)) }
        waitUntil { scenario.destinationId() == destination }
        return scenario
    }

    /**
     * Looks for the last DialogFragment among the primary navigation fragment's children, which is
     * the open sheet, and draws its dialog window; if none is found, the activity's own window is
     * drawn instead.
     */
    private fun screenshot(scenario: ActivityScenario<MainActivity>) = scenario.onActivity { activity ->
        val sheet = activity.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments
            ?.filterIsInstance<DialogFragment>()?.lastOrNull()
        val root = sheet?.dialog?.window?.decorView ?: activity.window.decorView
        // Bitmap.createBitmap rejects a zero width or height, so a view that has not been laid out
        // still yields a 1 by 1 bitmap.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target").mkdirs()
        FileOutputStream(File("target", "whats-new-digital-invoicing.png")).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * Every wait in this class passes the same 30_000 limit to waitOnMainLooper.
     */
    private fun waitUntil(condition: () -> Boolean) = compose.waitOnMainLooper(30_000, condition)
}
