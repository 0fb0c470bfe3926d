/*
 * Shows a Compose list of documents for one DocumentsListType, which is resolved from the "type"
 * navigation argument. The injected factory builds the view model with that type. The screen
 * renders the view model's state and sends user events to push. Each credential the view model
 * emits opens document details, and each url opens in the web view controller as a document.
 */
package com.syverix.credentialing.documents.list

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.syverix.analytics.AnalyticsManager
import com.syverix.analytics.provider.events.AnalyticsEvent
import com.syverix.coredomain.model.documents.DocumentsListType
import com.syverix.coredomain.model.documents.toAnalyticsValue
import com.syverix.navigation.shared.WebViewNavigationController
import com.syverix.uiToolkit.extensions.onFragmentVisible
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class DocumentsListFragment : Hilt_DocumentsListFragment() {
    private val args: DocumentsListFragmentArgs by navArgs()

    private val documentListType: DocumentsListType by lazy {
        // Matches the argument against enum constant names exactly and case-sensitively. A string
        // that matches no constant makes first throw NoSuchElementException the first time this
        // value is read.
        DocumentsListType.values().first { it.name == args.type }
    }

    private val viewModel: DocumentsListViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // modelClass is ignored and the factory always builds a view model for
                // documentListType, so viewModel must not be read before Hilt injects
                // viewModelFactory.
                return viewModelFactory.create(documentListType) as T
            }
        }
    }

    @Inject
    lateinit var viewModelFactory: DocumentsListViewModel.Factory

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var webViewNavigation: WebViewNavigationController

    override fun trackScreenView() {
        analyticsManager.track(
            AnalyticsEvent.Credentialing.DocumentsListViewed(documentListType.toAnalyticsValue())
        )
    }

    @Composable
    override fun CreateContent() {
        val state by viewModel.state.collectState()
        DocumentsListScreen(
            state = state,
            onBackClick = { findNavController().popBackStack() },
            push = viewModel::push
        )
    }

    override fun onStart() {
        super.onStart()
        // OnInit is pushed here and again from the visibility callback below, so the view model
        // can receive it more than once while the screen is shown.
        viewModel.push(DocumentsListViewModel.Event.OnInit)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Details open with the credential's label and url plus this screen's type; the id is left
        // null.
        observe(viewModel.credentials) { credential ->
            findNavController().navigate(
                DocumentsListFragmentDirections.openDocumentDetails(
                    title = credential.label,
                    url = credential.url,
                    type = documentListType
                )
            )
        }

        observe(viewModel.url) { url ->
            webViewNavigation.openUrl(url, isDocument = true)
        }

        onFragmentVisible {
            viewModel.push(DocumentsListViewModel.Event.OnInit)
        }
    }
}
