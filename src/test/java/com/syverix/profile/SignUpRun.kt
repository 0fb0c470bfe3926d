package com.syverix.profile

import com.syverix.provider.waitOnMainLooper
import com.syverix.provider.destinationId
import com.syverix.provider.splashGone
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.syverix.navigation.navcontroller.findNavController
import com.syverix.provider.R
import com.syverix.provider.networking.ServerEnvironment
import com.syverix.provider.ui.MainActivity
import com.syverix.stubserver.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** The older sign-up form (name, email, password), against the backend stand-in. */
@RunWith(AndroidJUnit4::class)
class SignUpRun {

    private val backend = BackendStandIn()
    /**
     * Set by signUp as soon as the activity is launched, so stopServer can close it even when a
     * later step fails; it stays null if no test launched one.
     */
    private var launched: ActivityScenario<MainActivity>? = null

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun startServer() {
        System.setProperty(ServerEnvironment.BASE_URL_PROPERTY, backend.start())
    }

    @After
    fun stopServer() {
        // The ?. skips the close when nothing was launched.
        launched?.close()
        System.clearProperty(ServerEnvironment.BASE_URL_PROPERTY)
        backend.close()
    }

    @Test
    fun aNewAccountWithoutHomeBaseIsCreatedAndSignInOpens() {
        // signUp returns right after the tap, so this wait covers the request and the move to
        // sign-in.
        val scenario = signUp("noa@example.com")
        waitUntil { scenario.destinationId() == R.id.signInScreen }

        val id = backend.accountId("noa@example.com")!!
        assertEquals("Levi", backend.account(id)!!.lastName)
        // Nothing in signUp types a zip, so the registration record must carry none.
        assertEquals(null, backend.registration.user(id)!!.homeZip)
        // Sign-up also left saved credentials in the application's credential store, even though
        // the screen now shown is sign-in.
        assertTrue(androidx.test.core.app.ApplicationProvider.getApplicationContext<com.syverix.provider.ProviderApplication>()
            .singletonComponent.userCredentialStore.hasCredentials())
    }

    @Test
    fun anEmailAlreadyRegisteredIsShownOnItsField() {
        // Registering the same email first makes the POST sent by signUp meet an existing account.
        backend.registerUser("noa@example.com", "correct-horse", "Noa", "Levi")
        val scenario = signUp("noa@example.com")
        waitUntil { compose.onAllNodesWithText("This email is already registered.", substring = true).fetchSemanticsNodes().isNotEmpty() }

        // Exactly one POST, answered 422: the form sends no second request after the refusal.
        assertEquals(listOf(422), backend.responseCodes("POST", "/api/v2/account"))
        assertEquals(R.id.signUpFragment, scenario.destinationId())
    }

    private fun signUp(email: String): ActivityScenario<MainActivity> {
        // The scenario is stored in launched before any wait can fail.
        val scenario = ActivityScenario.launch(MainActivity::class.java).also { launched = it }
        // The splash hides the screen until the launch has routed, so the test navigates only
        // after that routing.
        waitUntil { scenario.splashGone() }
        scenario.onActivity { it.findNavController().navigate(R.id.signUpFragment) }
        waitUntil { scenario.destinationId() == R.id.signUpFragment }
        // Fields are matched by their set-text action and indexed in order: first name, last name,
        // email, password; a reordered form would put text into the wrong fields.
        val fields = compose.onAllNodes(hasSetTextAction())
        fields[0].performTextInput("Noa")
        fields[1].performTextInput("Levi")
        fields[2].performTextInput(email)
        // The password field is scrolled into view before typing.
        fields[3].performScrollTo().performTextInput("Sunny-Day-42")
        // The button label comes from the profile module's own R class, not the provider one
        // imported above.
        compose.onNodeWithText(string(com.syverix.profile.R.string.sign_up)).performScrollTo().performClick()
        return scenario
    }

    private fun string(id: Int): String =
        androidx.test.core.app.ApplicationProvider.getApplicationContext<android.content.Context>().getString(id)


    /**
     * A 30 s timeout, twice the 15 s default of waitOnMainLooper.
     */
    private fun waitUntil(condition: () -> Boolean) = compose.waitOnMainLooper(30_000, condition)
}
