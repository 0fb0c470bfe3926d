/*
 * Compose screen with a title, a message and one button. The button calls signOut on the
 * AppStateViewModel shared with the host Activity, so the Activity and any other fragment using
 * that instance see the same sign-out. What screen follows is up to whoever observes
 * AppStateViewModel.
 */
package com.syverix.provider.ui.misc.unsupported

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.syverix.provider.R
import com.syverix.provider.ui.common.AppStateViewModel

/** Shown by the launch sequence when the signed-in account belongs to another app: sign out. */
class UnsupportedAccountFragment : Fragment() {

    /**
     * Scoped to the Activity, not this fragment, so it outlives the fragment and is the instance
     * the launch sequence holds. It is first fetched when the content composes, because the bound
     * reference below reads it.
     */
    private val appStateViewModel: AppStateViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // The composition is released when the fragment's view is destroyed and built again
            // with a new view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MaterialTheme {
                    Column(
                        modifier = Modifier.fillMaxSize().padding(24.dp).testTag("unsupported_account"),
                        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(stringResource(R.string.unsupported_account_title), style = MaterialTheme.typography.headlineSmall)
                        Text(stringResource(R.string.unsupported_account_message), textAlign = TextAlign.Center)
                        // The bound reference captures the view model instance at composition;
                        // each tap calls signOut on it with no confirmation.
                        Button(onClick = appStateViewModel::signOut) { Text(stringResource(R.string.unsupported_account_sign_out)) }
                    }
                }
            }
        }
}
