/*
 * Placeholder root screen for a bottom tab. It reads the tab name from its arguments, resolves the
 * tab's label with AppBottomTabNavElementsResolver, and shows that label as a heading above a
 * message that repeats it. The Compose content lives in a ComposeView that is disposed with the
 * fragment's view.
 */
package com.syverix.provider.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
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
import com.syverix.navigation.app.AppBottomTab
import com.syverix.navigation.app.AppBottomTabNavElementsResolver
import com.syverix.provider.R

/**
 * The root screen of a bottom tab (argument `tab`, an [AppBottomTab] name) whose feature screen
 * has not joined the build: it names the tab and says it is not part of this build yet.
 */
class TabRootFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A missing `tab` argument falls back to EXPLORE. A value that is not an AppBottomTab name
        // makes valueOf throw IllegalArgumentException, and no arguments bundle at all makes
        // requireArguments throw IllegalStateException.
        val tab = AppBottomTab.valueOf(requireArguments().getString(ARG_TAB) ?: AppBottomTab.EXPLORE.name)
        val element = AppBottomTabNavElementsResolver().resolve(tab)
        return ComposeView(requireContext()).apply {
            // Disposing with the view tree lifecycle drops the composition when the fragment's
            // view is destroyed, for example on the back stack, and recomposes when the view is
            // recreated.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MaterialTheme {
                    val label = stringResource(element.label)
                    // The test tag follows the tab name in lower case, e.g. PROFILE gives
                    // "tab_root_profile".
                    Column(
                        modifier = Modifier.fillMaxSize().padding(24.dp).testTag("tab_root_" + tab.name.lowercase()),
                        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(label, style = MaterialTheme.typography.headlineMedium)
                        // The label is passed as the format argument of tab_root_message.
                        Text(stringResource(R.string.tab_root_message, label), textAlign = TextAlign.Center)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Callers store an AppBottomTab name under this key, e.g. bundleOf(ARG_TAB to
         * AppBottomTab.SCHEDULE.name).
         */
        const val ARG_TAB = "tab"
    }
}
