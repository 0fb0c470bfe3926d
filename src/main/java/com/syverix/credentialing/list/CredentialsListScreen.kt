/*
 * Draws the credentials list screen from a single State value and reports user actions back
 * through push as Events. The Scaffold's toolbar shows the section name only once the state is
 * Loaded and is blank otherwise. Its body shows a loading view, a retry error view, or a scrolling
 * list of the section's credentials. Retry and item clicks become Events; the back button calls
 * its own callback instead. The screen changes nothing itself and waits for the caller to supply a
 * new state.
 */
package com.syverix.credentialing.list

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.syverix.credentialing.ui.components.CredentialsList
import com.syverix.uiToolkit.loading.SkLoadingFullContent
import com.syverix.uiToolkit.message.TryAgainErrorView
import com.syverix.uiToolkit.scroll.VerticalScrollableColumn
import com.syverix.uiToolkit.theme.AppTheme as Theme
import com.syverix.uiToolkit.toolbar.Toolbar

@Composable
fun CredentialsListScreen(
    state: CredentialsListContract.State,
    push: (CredentialsListContract.Event) -> Unit,
    onToolbarBackButtonClick: () -> Unit,
) {
    Theme {
        Scaffold(
            topBar = {
                Toolbar(
                    title = if (state is CredentialsListContract.State.Loaded) {
                        // The title is read only in the Loaded branch, so Loading and Error show
                        // an empty title.
                        state.section.name
                    } else {
                        ""
                    },
                    navigationIcon = {
                        IconButton(
                            onClick = onToolbarBackButtonClick,
                            content = {
                                Icon(
                                    imageVector = Icons.Filled.ArrowBack,
                                    contentDescription = null,
                                )
                            },
                        )
                    },
                )
            },
            backgroundColor = MaterialTheme.colors.background,
            content = { paddingValues ->
                when {
                    // Loading and Error are matched by equality, while Loaded is matched by type.
                    // A state that fits none of the three leaves the body empty.
                    state == CredentialsListContract.State.Loading -> {
                        SkLoadingFullContent()
                    }

                    state == CredentialsListContract.State.Error -> {
                        // Retry only pushes OnRetry. The error view stays until a new state
                        // arrives.
                        TryAgainErrorView(
                            onRetry = { push(CredentialsListContract.Event.OnRetry) },
                        )
                    }

                    state is CredentialsListContract.State.Loaded -> {
                        // The column scrolls the whole list vertically at full width.
                        VerticalScrollableColumn(
                            modifier = Modifier.fillMaxWidth(),
                        ) {
                            // Each click forwards the clicked item as OnItemClick; the screen does
                            // not navigate by itself.
                            CredentialsList(
                                credentialsSection = state.section,
                                onCredentialItemClick = {
                                    push(CredentialsListContract.Event.OnItemClick(it))
                                },
                            )
                        }
                    }
                }
            },
        )
    }
}
