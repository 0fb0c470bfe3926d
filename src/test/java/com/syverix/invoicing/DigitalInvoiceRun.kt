package com.syverix.invoicing

import android.Manifest
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.syverix.navigation.navcontroller.findNavController
import com.syverix.provider.R
import com.syverix.provider.destinationId
import com.syverix.provider.networking.ServerEnvironment
import com.syverix.provider.signInThroughApi
import com.syverix.provider.ui.MainActivity
import com.syverix.provider.waitOnMainLooper
import com.syverix.stubserver.BackendStandIn
import com.syverix.stubserver.ShiftsStandIn
import java.io.File
import java.io.FileOutputStream
import java.math.BigDecimal
import java.time.Duration
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowActivity

/**
 * The digital invoice of a shift under way, from the app's start: its in-app link opens the wizard,
 * the user checks in by location, enters a break, previews the invoice (Submit waits for the
 * facility's check-out signature), has it signed and sends it; the schedule then shows the shift
 * checked in.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DigitalInvoiceRun {

    private val backend = BackendStandIn()

    @get:Rule
    val compose = createEmptyComposeRule()

    private var launched: ActivityScenario<MainActivity>? = null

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
    fun aShiftUnderWayIsCheckedInAndItsSignedInvoiceSent() {
        val (start, end) = shiftUnderWay()
        deviceAt(30.27, -97.74)
        val scenario = openLocationCheckIn()
        screenshot(scenario, "digital-invoice-start-time.png")
        tap("Check in")
        waitUntil { hasText("Your break") }
        // Two presses of Break down make the break that the invoice check below takes as 30
        // minutes.
        repeat(2) { compose.onNodeWithContentDescription("Break down").performClick() }
        tap("Continue")
        waitUntil { hasText("End your shift") }
        tap("Invoice preview")

        waitUntil { hasText("Check-out signature") }
        // Submit stays disabled until the check-out signature is given; the preview shows the
        // signed-in user, Dana Reyes.
        compose.onNodeWithTag("Submit").assertIsNotEnabled()
        compose.onNodeWithText("Dana Reyes").assertExists()
        screenshot(scenario, "digital-invoice-preview.png")
        tap("Check-out signature")
        waitUntil { hasText("Staff signature") }
        field("first_name").performTextInput("Pat")
        field("last_name").performTextInput("Rivera")
        // A 300 ms swipe from 40 px right of the pad's left centre to its centre leaves a stroke
        // on the signature pad.
        compose.onNodeWithTag("signature_pad").performTouchInput { swipe(centerLeft + Offset(40f, 0f), center, 300) }
        tap("Update signature")
        waitUntil { hasText("SIGNED") }
        // Opened again, it holds the signature, and its disclaimer names the signer as typed.
        tap("Check-out signature")
        waitUntil { compose.onAllNodesWithText("By signing, I, Pat Rivera, confirm", substring = true).fetchSemanticsNodes().isNotEmpty() }
        tap("Update signature")
        waitUntil { hasText("SIGNED") }
        compose.onNodeWithTag("Submit").assertIsEnabled()
        tap("Submit")
        waitUntil { hasText("Submit invoice?") }
        tap("Confirm")
        waitUntil { hasText("Invoice sent") }
        screenshot(scenario, "digital-invoice-submitted.png")

        val checkIn = backend.invoicing.checkIn(501)!!
        assertEquals("location" to 30.27, checkIn.type to checkIn.latitude)
        val invoice = backend.invoicing.invoice(501)!!
        // For a shift from 11:00 to 19:00 this is 480 - 30 = 450 minutes.
        assertEquals(Duration.between(start, end).toMinutes() - 30, invoice.minutes)
        assertEquals("digital_invoice" to "Rivera", invoice.type to invoice.signature?.lastName)

        // Closing the finished wizard lands on the Explore tab; the schedule then lists the
        // shift's facility marked Checked in.
        compose.onNodeWithContentDescription("Close").performClick()
        waitUntil { scenario.destinationId() == R.id.tab_explore }
        compose.onNodeWithTag("tab_schedule").performClick()
        waitUntil { hasText("Pawnee Care") }
        compose.onNodeWithText("Checked in").assertExists()
    }

    @Test
    fun anApproximateLocationAloneStillChecksTheShiftIn() {
        shiftUnderWay()
        // Only the coarse permission is granted here.
        deviceAt(30.27, -97.74, Manifest.permission.ACCESS_COARSE_LOCATION)
        val scenario = openLocationCheckIn()
        tap("Check in")
        // The user keeps the precise location off when asked.
        var request: ShadowActivity.PermissionsRequest? = null
        waitUntil { scenario.onActivity { request = shadowOf(it).lastRequestedPermission }; request != null }
        scenario.onActivity {
            // Every requested permission is answered with -1, PackageManager.PERMISSION_DENIED;
            // the check-in must still happen and carry the GPS fix's latitude.
            it.onRequestPermissionsResult(request!!.requestCode, request!!.requestedPermissions, IntArray(request!!.requestedPermissions.size) { -1 })
        }
        waitUntil { hasText("Your break") }
        assertEquals(30.27, backend.invoicing.checkIn(501)!!.latitude)
    }

    /** Dana signs in, the app starts, its in-app link opens the wizard and she chooses to check in by location. */
    private fun openLocationCheckIn(): ActivityScenario<MainActivity> {
        signInThroughApi("dana@example.com")
        val scenario = ActivityScenario.launch(MainActivity::class.java).also { launched = it }
        waitUntil { scenario.destinationId() == R.id.tab_explore }

        // The in-app link to shift s1's digital invoice, navigated on the activity's NavController
        // once the Explore tab is shown.
        scenario.onActivity { it.findNavController().navigate(Uri.parse("syverix://app/shifts/s1/digital_invoice")) }
        waitUntil { hasText("How do you want to verify your hours?") }
        tap("Location")
        waitUntil { hasText("Start your shift") }
        return scenario
    }

    /** Dana's assigned shift s1, eight hours around now (UTC, the device's zone here) kept within today; its start and end. */
    private fun shiftUnderWay(): Pair<LocalDateTime, LocalDateTime> {
        val userId = backend.registerUser("dana@example.com", "correct-horse", "Dana", "Reyes")
        val now = LocalDateTime.now(ZoneOffset.UTC)
        // Start is three hours back, cut to the hour, but not before midnight; end is eight hours
        // later, capped at 23:59. At 14:20 that gives 11:00 to 19:00, at 01:30 it gives 00:00 to
        // 08:00, and at 20:10 it gives 17:00 to 23:59.
        val start = maxOf(now.minusHours(3).truncatedTo(ChronoUnit.HOURS), now.toLocalDate().atStartOfDay())
        val end = minOf(start.plusHours(8), now.toLocalDate().atTime(LocalTime.of(23, 59)))
        // The shift is dated today, with start and end as local-time strings; assignmentId 501 is
        // the key the test later reads the check-in and invoice by.
        backend.shifts.addShift(userId, ShiftsStandIn.Shift(
            "s1", now.toLocalDate(), start.toLocalTime().toString(), end.toLocalTime().toString(), 11, "Pawnee Care", "assigned",
            BigDecimal("320"), assignmentId = 501, workRecord = "digital_invoice",
        ))
        return start to end
    }

    private fun deviceAt(
        latitude: Double,
        longitude: Double,
        vararg granted: String = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
    ) {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Grants the given permissions to the application: both location permissions unless the
        // caller names others.
        shadowOf(app).grantPermissions(*granted)
        val locationManager = shadowOf(app.getSystemService(LocationManager::class.java))
        // Location and the GPS provider are enabled, so a query for enabled providers returns GPS,
        // and its last-known fix, stamped with time 1, is the one found.
        locationManager.setLocationEnabled(true)
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        locationManager.setLastKnownLocation(
            LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { this.latitude = latitude; this.longitude = longitude; time = 1 },
        )
    }

    /** The sheet is taller than the screen: buttons are pressed through their click action, after the debouncer's pause. */
    private fun tap(text: String) {
        // Moving the paused main looper's clock by a second also runs whatever was posted within
        // that second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        compose.onNodeWithText(text).performSemanticsAction(SemanticsActions.OnClick)
    }

    /**
     * Matches the editable node inside the element tagged tag, since the test tag sits on an
     * ancestor of the text field.
     */
    private fun field(tag: String) = compose.onNode(hasSetTextAction() and hasAnyAncestor(hasTestTag(tag)))

    /**
     * Draws the last DialogFragment among the primary navigation fragment's children, or the
     * activity's window when there is none, into a PNG under target. Width and height are kept at
     * least 1 because Bitmap.createBitmap rejects zero.
     */
    private fun screenshot(scenario: ActivityScenario<MainActivity>, name: String) = scenario.onActivity { activity ->
        val sheet = activity.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments
            ?.filterIsInstance<DialogFragment>()?.lastOrNull()
        val root = sheet?.dialog?.window?.decorView ?: activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target").mkdirs()
        FileOutputStream(File("target", name)).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * Matches on the unmerged tree, so a text inside a merged node is found on its own.
     */
    private fun hasText(text: String) = compose.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    private fun waitUntil(condition: () -> Boolean) = compose.waitOnMainLooper(30_000, condition)
}
