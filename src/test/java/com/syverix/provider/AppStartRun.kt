/*
 * Launches MainActivity through a Compose rule while a BackendStandIn serves as the server, then
 * checks the signed-out start. The checks cover the welcome destination and its tagged screen, a
 * Sign in text, the hidden splash, the network configuration's base URL, and a NavHostFragment in
 * the nav host container. It then collects every Text semantics value and renders the decor view
 * into a PNG.
 */
package com.syverix.provider

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onRoot
import androidx.navigation.fragment.NavHostFragment
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.syverix.navigation.navcontroller.findNavController
import com.syverix.provider.networking.ServerEnvironment
import com.syverix.provider.ui.MainActivity
import com.syverix.stubserver.BackendStandIn
import java.io.File
import java.io.FileOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app the way a user does (launcher Activity), against the backend stand-in, prints
 * the texts on the screen and writes a screenshot to target/app-start.png.
 *
 *   mvn -B -o test -Dtest=AppStartRun
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartRun {

    private val backend = BackendStandIn()

    /** The server starts and the setting points at it before the Activity is launched. */
    private val server = object : ExternalResource() {
        override fun before() {
            System.setProperty(ServerEnvironment.BASE_URL_PROPERTY, backend.start())
        }

        override fun after() {
            // Clearing the property keeps later tests in the same JVM from picking up this server.
            System.clearProperty(ServerEnvironment.BASE_URL_PROPERTY)
            backend.close()
        }
    }

    private val compose = createAndroidComposeRule<MainActivity>()

    /**
     * server is the outer rule, so its before runs ahead of the compose rule launching
     * MainActivity, and its after runs once the compose rule has finished.
     */
    @get:Rule
    val rules: TestRule = RuleChain.outerRule(server).around(compose)

    @Test
    fun startsToTheWelcomeScreenWhenSignedOut() {
        compose.waitForIdle()
        val activity = compose.activity

        assertEquals(R.id.welcome_screen, activity.findNavController().currentDestination?.id)
        // Polls the semantics tree for up to 10 000 ms before the tag is asserted.
        compose.waitUntil(10_000) { compose.onAllNodesWithTag("welcome_screen").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("welcome_screen").assertExists()
        assertTrue(compose.onAllNodesWithText("Sign in").fetchSemanticsNodes().isNotEmpty())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.splash_screen)!!.visibility)
        // The server the app talks to is the one the setting names.
        val app = activity.application as ProviderApplication
        assertEquals(backend.baseUrl, app.singletonComponent.networkConfiguration.get().baseUrl)
        assertTrue(activity.supportFragmentManager.findFragmentById(com.syverix.navigation.R.id.nav_host_fragment) is NavHostFragment)

        // Reads the unmerged tree so each Text inside a merged node is listed on its own. walk
        // goes depth-first and appends texts in visit order.
        val texts = compose.onAllNodes(androidx.compose.ui.test.isRoot(), useUnmergedTree = true).fetchSemanticsNodes().let { roots ->
            val out = mutableListOf<String>()
            fun walk(node: androidx.compose.ui.semantics.SemanticsNode) {
                node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
                node.children.forEach(::walk)
            }
            roots.forEach(::walk)
            out
        }
        println("SCREEN TEXTS: $texts")

        val root = activity.window.decorView
        // The bitmap matches the decor view's laid-out size. Real pixels are drawn because the
        // class runs in NATIVE graphics mode.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        compose.runOnUiThread { root.draw(Canvas(bitmap)) }
        // A relative path, resolved against the working directory of the test run.
        val png = File("target/app-start.png")
        FileOutputStream(png).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("SCREENSHOT: ${png.absolutePath}")
    }
}
