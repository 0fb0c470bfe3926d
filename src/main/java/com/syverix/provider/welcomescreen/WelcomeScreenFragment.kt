/*
 * Shows the signed-out welcome screen and routes its three actions. The fragment hosts a
 * ComposeView that renders the stateless WelcomeScreen composable and passes it callbacks. Sign-up
 * and sign-in navigate through the fragment's NavController, while the client-app action opens the
 * store listing for CLIENT_PACKAGE_NAME. WelcomeScreen holds no state and only invokes the lambdas
 * it is given.
 */
package com.syverix.provider.welcomescreen

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.syverix.provider.R
import timber.log.Timber

/**
 * Package id placed in both the market URI and the web store URL.
 */
private const val CLIENT_PACKAGE_NAME = "com.syverix.client"

/**
 * First screen when nobody is signed in (destination `welcome_screen`): sign up, sign in, or, for
 * facility staff, a link to the client app's store page.
 */
class WelcomeScreenFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // This strategy ties the composition to the fragment's view, so it is released when
            // that view is destroyed, for example on navigating away, rather than when the
            // fragment itself is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MaterialTheme {
                    // findNavController is called inside each lambda, so it runs at click time
                    // rather than while composing.
                    WelcomeScreen(
                        onSignUp = { findNavController().navigate(R.id.openSignUpScreen) },
                        onSignIn = { findNavController().navigate(R.id.openSignInScreen) },
                        onClientApp = ::openClientAppStorePage
                    )
                }
            }
        }

    /** Opens the client app's store page, falling back to the web store when no store app exists. */
    private fun openClientAppStorePage() {
        // The market scheme is tried first. If no app resolves it, startActivity throws
        // ActivityNotFoundException and the https listing for the same package opens instead.
        val market = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$CLIENT_PACKAGE_NAME"))
        try {
            startActivity(market)
        } catch (e: ActivityNotFoundException) {
            Timber.d(e, "No store app; opening the store web page.")
            startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$CLIENT_PACKAGE_NAME"))
            )
        }
    }
}

@Composable
fun WelcomeScreen(onSignUp: () -> Unit, onSignIn: () -> Unit, onClientApp: () -> Unit) {
    // The test tag lets UI tests locate this screen by the same name as its navigation
    // destination.
    Surface(modifier = Modifier.fillMaxSize().testTag("welcome_screen")) {
        Column(
            modifier = Modifier.fillMaxSize().padding(24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.welcome_screen_title),
                style = MaterialTheme.typography.headlineMedium,
                textAlign = TextAlign.Center
            )
            // Spacing is 12 dp between the title and the message, 32 dp before the buttons, 12 dp
            // between the buttons and 24 dp before the link.
            Spacer(Modifier.height(12.dp))
            Text(
                text = stringResource(R.string.welcome_screen_message),
                style = MaterialTheme.typography.bodyLarge,
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(32.dp))
            // The filled button marks sign-up as the primary action and the outlined button marks
            // sign-in as secondary. Both fill the width, while the client-app link keeps the width
            // of its text.
            Button(onClick = onSignUp, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.get_started))
            }
            Spacer(Modifier.height(12.dp))
            OutlinedButton(onClick = onSignIn, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.sign_in))
            }
            Spacer(Modifier.height(24.dp))
            TextButton(onClick = onClientApp) {
                Text(stringResource(R.string.welcome_screen_client_app_prompt), textAlign = TextAlign.Center)
            }
        }
    }
}
