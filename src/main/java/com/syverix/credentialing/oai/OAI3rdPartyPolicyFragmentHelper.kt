/*
 * Connects a policy view model's one-way signals to a fragment. Setup sends an init event, then
 * observes LiveData streams to open a document picker, show a file in another app, or navigate
 * between policy screens. The picker path awaits the supplied launcher in a coroutine. It reports
 * the chosen files back as an event that carries the switchingPolicy flag.
 */
package com.syverix.credentialing.oai

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.syverix.credentialing.R
import com.syverix.credentialing.oai.OAI3rdPartyPolicyContract.Event
import com.syverix.documents.picker.DocumentPickerActivityArgs
import kotlinx.coroutines.launch

/**
 * Helper for the fragments showing the 3rd party policy
 */
object OAI3rdPartyPolicyFragmentHelper {

  /**
   * Observe Events from a [OAI3rdPartyPolicyViewModel]
   *
   * @param fragment Fragment
   * @param viewModel [OAI3rdPartyPolicyViewModel]
   * @param switchingPolicy boolean
   * @param takePictureLauncher launcher for the document picker
   */
  fun observeViewModel(
    fragment: Fragment,
    viewModel: OAI3rdPartyPolicyViewModel,
    switchingPolicy: Boolean,
    takePictureLauncher: suspend (DocumentPickerActivityArgs) -> List<String>
  ) {
    // OnInit reaches the view model before any observer below is registered.
    viewModel.sendEvent(Event.OnInit)
    // Observers are bound to viewLifecycleOwner, so this must be called while the fragment has a
    // view, and they detach when that view is destroyed.
    viewModel.openFilePicker.observe(fragment.viewLifecycleOwner) {
      openDocumentPicker(
        fragment,
        viewModel,
        switchingPolicy,
        takePictureLauncher
      )
    }
    viewModel.viewFileInExternalApp.observe(fragment.viewLifecycleOwner) { fileUrl ->
      openUri(fragment, fileUrl)
    }
    viewModel.navigateBackToSKPolicy.observe(fragment.viewLifecycleOwner) {
      fragment.findNavController()
        .navigate(OAI3rdPartyPolicyFragmentDirections.openOAISKPolicyFragment())
    }
    viewModel.switchToSKPolicy.observe(fragment.viewLifecycleOwner) {
      fragment.findNavController()
        .navigate(OAI3rdPartyPolicyFragmentDirections.switchToOAISKPolicyFragment())
    }
    viewModel.refreshFragmentAfterPolicySwitch.observe(fragment.viewLifecycleOwner) {
      fragment.findNavController()
        .navigate(
          OAISwitchTo3rdPartyPolicyFragmentDirections
            .toAfterPolicySwitch()
        )
    }
  }


  /**
   * Open document picker
   */
  private fun openDocumentPicker(
    fragment: Fragment,
    viewModel: OAI3rdPartyPolicyViewModel,
    switchingPolicy: Boolean,
    takePictureLauncher: suspend (DocumentPickerActivityArgs) -> List<String>
  ) {
    // The launcher suspends until the picker returns, so the work runs in the fragment's lifecycle
    // scope and is cancelled with it.
    fragment.lifecycleScope.launch {
      val title = fragment.getString(R.string.oai_proof_of_coverage)
      val altText = fragment.getString(R.string.oai_proof_of_coverage)
      val description = fragment.getString(R.string.oai_3rd_policy_photo)
      val cameraTitle = fragment.getString(R.string.document_uploader_camera_message)
      // Title and alt text use the same string resource, and at most five documents may be picked.
      val documentPickerArgs = DocumentPickerActivityArgs(
        title, description, cameraTitle, maxNumberOfDocuments = 5, altText = altText
      )
      val selectedFiles = takePictureLauncher.invoke(documentPickerArgs)
      // An empty result, such as a cancelled picker, sends no event.
      if (selectedFiles.isNotEmpty()) {
        viewModel.sendEvent(Event.OnNewDocumentsAdded(selectedFiles, switchingPolicy))
      }
    }
  }

  /**
   *  Open the given uri using a third-party app
   */
  private fun openUri(fragment: Fragment, uri: String) {
    // Creating the intent {Intent.ACTION_VIEW} from the string value uri
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(
      Intent.FLAG_GRANT_READ_URI_PERMISSION
    )
    // Starting the intent; nothing happens if no installed app can open it
    try {
      // The read-grant flag lets the receiving app read a content URI that this app exposes.
      fragment.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
    }
  }
}
