package com.syverix.provider

import android.os.Looper
import android.view.View
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.syverix.navigation.navcontroller.findNavController
import com.syverix.networking.common.NetworkResponse
import com.syverix.provider.ui.MainActivity
import com.syverix.stubserver.signin.StandInSignInFragment
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

// What the *Run tests share: a session saved before the app starts, the shown destination, waiting on the main looper.

/** Signs [email] in through the sign-in API and saves the tokens, so the app starts signed in. */
fun signInThroughApi(email: String, password: String = "correct-horse") {
    val component = ApplicationProvider.getApplicationContext<ProviderApplication>().singletonComponent
    val api = component.retrofit.create(StandInSignInFragment.SignInApi::class.java)
    val tokens = runBlocking { api.signIn(StandInSignInFragment.SignInRequest(email, password)) }
    component.userCredentialStore.saveAuthToken((tokens as NetworkResponse.Success).data)
}

fun ActivityScenario<MainActivity>.destinationId(): Int? {
    var id: Int? = null
    onActivity { id = it.findNavController().currentDestination?.id }
    return id
}

/** The splash covers the start until the launch has routed; only then can a user tap what lies under it. */
fun ActivityScenario<MainActivity>.splashGone(): Boolean {
    var gone = false
    onActivity { gone = it.findViewById<View>(R.id.splash_screen)!!.visibility == View.GONE }
    return gone
}

/** Runs the main looper until [condition] holds; on timeout the failure prints the screen's semantics tree. */
fun ComposeTestRule.waitOnMainLooper(timeoutMillis: Long = 15_000, condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + timeoutMillis
    while (!condition()) {
        check(System.currentTimeMillis() < deadline) { "Timed out on:\n" + onAllNodes(isRoot()).printToString(maxDepth = 50) }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    waitForIdle()
}
