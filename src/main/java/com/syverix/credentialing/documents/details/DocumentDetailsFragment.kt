/*
 * Hosts the document details screen: it renders Compose content from the view model's state and
 * turns the view model's one-off signals into fragment actions. User input flows from the screen
 * through sendEvent into viewModel.push. The view model answers through observed streams that open
 * the picker activity, another details destination, a web link, a documents list or an external
 * viewer, or that navigate up. Picked files return to the view model as an OnFilesPicked event,
 * and loading starts with an OnInit event once the fragment becomes visible.
 */
package com.syverix.credentialing.documents.details

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.syverix.analytics.AnalyticsManager
import com.syverix.identity.navigateSafely as safeNavigate
import com.syverix.coreui.vm.parameterizedViewModel
import com.syverix.credentialing.R
import com.syverix.documents.picker.DocumentPickerActivity
import com.syverix.documents.picker.DocumentPickerActivityArgs
import com.syverix.documents.picker.details.DocumentDetailsContract
import com.syverix.documents.picker.details.DocumentDetailsScreen
import com.syverix.navigation.shared.WebViewNavigationController
import com.syverix.uiToolkit.extensions.onFragmentVisible
import com.syverix.uiToolkit.extensions.registerForSuspendActivityResult
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
internal class DocumentDetailsFragment : Hilt_DocumentDetailsFragment() {

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var webViewNavigation: WebViewNavigationController

    @Inject
    lateinit var viewModelFactory: DocumentDetailsViewModel.Factory

    /**
     * navArgs reads the arguments bundle lazily on first access, so args is usable only once the
     * fragment's arguments are set.
     */
    private val args: DocumentDetailsFragmentArgs by navArgs()

    // The assisted factory builds the view model for the list type passed in the arguments.
    private val viewModel: DocumentDetailsViewModel by parameterizedViewModel {
        viewModelFactory to args.type
    }

    @Composable
    override fun CreateContent() {
        // Delegated read: each new value from viewModel.state recomposes this content.
        val state by collectState(viewModel.state)
        DocumentDetailsScreen(
            title = args.title,
            state = state,
            navigateUp = { findNavController().navigateUp() },
            sendEvent = viewModel::push,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs in lifecycleScope because the picker result is awaited as a suspend call, and the
        // coroutine is cancelled when the fragment's lifecycle is destroyed.
        observe(viewModel.openDocumentPicker) { picker ->
            lifecycleScope.launch {
                // picker.title fills both placeholder strings and also serves as the document
                // type, while maxFileCount becomes the document cap.
                val result = takePictureLauncher(
                    DocumentPickerActivityArgs(
                        title = getString(R.string.add_placeholder, picker.title),
                        cameraTitle = getString(
                            R.string.documents_take_photo_of_your_document,
                            picker.title,
                        ),
                        cameraMessage = getString(R.string.document_uploader_camera_message),
                        maxNumberOfDocuments = picker.maxFileCount,
                        documentType = picker.title,
                        entityType = args.type,
                    ),
                )
                // The fragment does not filter the result; it forwards it exactly as the launcher
                // returns it.
                viewModel.push(DocumentDetailsContract.Event.OnFilesPicked(result))
            }
        }
        // The fragment's own list type goes to the next destination, so the opened document keeps
        // this screen's entity type.
        observe(viewModel.openDocument) { openDocument ->
            findNavController().navigate(
                DocumentDetailsFragmentDirections.actionDocumentDetailsFragment(
                    url = openDocument.url,
                    title = openDocument.title,
                    type = args.type,
                    id = openDocument.id,
                ),
            )
        }
        observe(viewModel.openLink) { link ->
            webViewNavigation.openUrl(link)
        }
        // Uses the imported navigateSafely extension rather than plain navigate.
        observe(viewModel.openDocumentsList) { link ->
            findNavController().safeNavigate(DocumentDetailsFragmentDirections.actionDocumentsListFragment(link))
        }
        observe(viewModel.openFile) { uri ->
            try {
                // FLAG_GRANT_READ_URI_PERMISSION lets the chosen viewer read a content URI that
                // this app exposes.
                startActivity(Intent(Intent.ACTION_VIEW).setData(Uri.parse(uri)).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
            } catch (e: ActivityNotFoundException) {
                // With no matching viewer, the failure is only logged, and this code shows the
                // user nothing.
                Timber.w(e, "No app to open the document.")
            }
        }
        observe(viewModel.navigateUp) {
            findNavController().navigateUp()
        }
        // Loading is tied to visibility, not to view creation, and it passes the url and id
        // arguments.
        onFragmentVisible {
            viewModel.push(DocumentDetailsContract.Event.OnInit(args.url, args.id))
        }
    }

    /**
     * Registered in a property initializer, so it runs during construction, before the fragment is
     * created, as the Activity Result API requires.
     */
    private val takePictureLauncher = registerForSuspendActivityResult(
        DocumentPickerActivity.TakePicture(),
    )
}
