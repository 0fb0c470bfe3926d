/*
 * STAND-IN (not part of the app): the app's sign-in is not rebuilt. This plain screen (the
 * `signInScreen` destination behind the welcome screen's "Sign in") signs in against the backend
 * stand-in (POST /auth/api/v2/oauth/token {email, password}), stores the token pair in the app's
 * UserCredentialStore and restarts the app's launch sequence, so the app's own code runs from there.
 */
package com.syverix.stubserver.signin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.google.gson.annotations.SerializedName
import com.syverix.networking.auth.user.model.AuthTokenResponse
import com.syverix.networking.common.ApiErrorData
import com.syverix.networking.common.NetworkResponse
import com.syverix.provider.ProviderApplication
import com.syverix.provider.R
import com.syverix.provider.ui.common.AppStateViewModel
import kotlinx.coroutines.launch
import retrofit2.http.Body
import retrofit2.http.POST

class StandInSignInFragment : Fragment() {

    private val appStateViewModel: AppStateViewModel by activityViewModels()

    interface SignInApi {
        @POST("/auth/api/v2/oauth/token")
        suspend fun signIn(@Body request: SignInRequest): NetworkResponse<AuthTokenResponse, ApiErrorData>
    }

    data class SignInRequest(@SerializedName("email") val email: String, @SerializedName("password") val password: String)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { MaterialTheme { Surface { SignInForm() } } }
        }

    @androidx.compose.runtime.Composable
    private fun SignInForm() {
        var email by remember { mutableStateOf("") }
        var password by remember { mutableStateOf("") }
        var error by remember { mutableStateOf<String?>(null) }
        var inProgress by remember { mutableStateOf(false) }
        val scope = rememberCoroutineScope()
        Column(
            modifier = Modifier.fillMaxSize().padding(24.dp).testTag("stand_in_sign_in"),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text(stringResource(R.string.stand_in_sign_in_title), style = MaterialTheme.typography.headlineMedium)
            OutlinedTextField(
                value = email, onValueChange = { email = it },
                label = { Text(stringResource(R.string.stand_in_sign_in_email)) },
                modifier = Modifier.fillMaxWidth().testTag("sign_in_email")
            )
            OutlinedTextField(
                value = password, onValueChange = { password = it },
                label = { Text(stringResource(R.string.stand_in_sign_in_password)) },
                visualTransformation = PasswordVisualTransformation(),
                modifier = Modifier.fillMaxWidth().testTag("sign_in_password")
            )
            error?.let { Text(it, color = MaterialTheme.colorScheme.error, modifier = Modifier.testTag("sign_in_error")) }
            Button(
                enabled = !inProgress && email.isNotBlank() && password.isNotEmpty(),
                onClick = {
                    inProgress = true
                    scope.launch {
                        error = signIn(email, password)
                        inProgress = false
                    }
                },
                modifier = Modifier.fillMaxWidth().testTag("sign_in_button")
            ) { Text(stringResource(R.string.stand_in_sign_in_button)) }
        }
    }

    /** Signs in; returns the error to show, or null once signed in. */
    private suspend fun signIn(email: String, password: String): String? {
        val component = (requireActivity().application as ProviderApplication).singletonComponent
        val api = component.retrofit.create(SignInApi::class.java)
        return when (val result = api.signIn(SignInRequest(email.trim(), password))) {
            is NetworkResponse.Success -> {
                component.userCredentialStore.saveAuthToken(result.data)
                appStateViewModel.startLaunchSequence()
                null
            }
            is NetworkResponse.ApiError -> result.errorData.message ?: "Sign-in failed."
            is NetworkResponse.NetworkError -> result.error.message ?: "No connection."
            is NetworkResponse.UnknownError -> result.error.message ?: "Sign-in failed."
        }
    }
}
