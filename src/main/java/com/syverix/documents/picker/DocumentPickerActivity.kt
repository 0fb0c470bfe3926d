/*
 * Lets the user gather files one at a time from the camera, the photo gallery or a document
 * chooser, up to the limit in the launch arguments, and returns their URI strings through the
 * TakePicture contract. Each add button runs a suspending FilePickerController call in
 * lifecycleScope and appends a non-null result to picked. picked is a Compose state list, so the
 * count, the file names and the button states redraw as files arrive. picked is saved and restored
 * across recreation, and Done puts it into the result intent and finishes.
 */
package com.syverix.documents.picker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import com.syverix.coreui.R
import com.syverix.coreui.controller.FilePickerController
import com.syverix.uiToolkit.theme.AppTheme
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.launch

/**
 * Collects up to [DocumentPickerActivityArgs.maxNumberOfDocuments] files, each a camera picture,
 * a gallery image or a PDF/image document, and returns their URIs.
 */
class DocumentPickerActivity : ComponentActivity() {

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface Dependencies {
        /** A picker registered on [activity]; it must be made before the activity is started. */
        fun filePickerController(activity: ComponentActivity): FilePickerController
    }

    private lateinit var filePicker: FilePickerController

    private val picked = mutableStateListOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Resolved here, before setContent, so every button click finds filePicker set; the
        // controller is made for this activity instance.
        filePicker = EntryPointAccessors.fromApplication(applicationContext, Dependencies::class.java)
            .filePickerController(this)
        // Files picked before a recreation come back from the list onSaveInstanceState wrote under
        // PICKED; a fresh launch starts with an empty list.
        savedInstanceState?.getStringArrayList(PICKED)?.let(picked::addAll)
        val args = DocumentPickerActivityArgs.fromIntent(intent)
        setContent {
            AppTheme {
                Surface(Modifier.fillMaxSize()) {
                    Column(Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                        Text(args.title, style = MaterialTheme.typography.h6)
                        args.description?.let { Text(it, style = MaterialTheme.typography.body1) }
                        Text(stringResource(R.string.document_picker_count, picked.size, args.maxNumberOfDocuments))
                        // Each file is listed by its URI's last path segment, or by the whole
                        // string when the URI has none.
                        picked.forEach { Text(Uri.parse(it).lastPathSegment ?: it, style = MaterialTheme.typography.body2) }
                        // With maxNumberOfDocuments 2 and two files picked, canAdd is false and
                        // all three add buttons are disabled.
                        val canAdd = picked.size < args.maxNumberOfDocuments
                        // The camera screen's message falls back from cameraMessage to
                        // description, then to an empty string.
                        OutlinedButton(onClick = { add { filePicker.takePicture(args.cameraTitle, args.cameraMessage ?: args.description.orEmpty()) } },
                            enabled = canAdd, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.document_picker_use_camera)) }
                        OutlinedButton(onClick = { add { filePicker.selectImage() } }, enabled = canAdd, modifier = Modifier.fillMaxWidth()) {
                            Text(stringResource(R.string.document_picker_choose_photo))
                        }
                        OutlinedButton(onClick = { add { filePicker.selectDocument() } }, enabled = canAdd, modifier = Modifier.fillMaxWidth()) {
                            Text(stringResource(R.string.document_picker_choose_file))
                        }
                        // Done stays disabled until at least one file is picked, so an OK result
                        // sent from this button holds a non-empty list.
                        Button(onClick = ::finishWithFiles, enabled = picked.isNotEmpty(), modifier = Modifier.fillMaxWidth()) {
                            Text(stringResource(R.string.done))
                        }
                    }
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putStringArrayList(PICKED, ArrayList(picked))
    }

    /**
     * A null from pick, such as a cancelled chooser, adds nothing; the coroutine belongs to
     * lifecycleScope and is cancelled if the activity is destroyed first.
     */
    private fun add(pick: suspend () -> String?) {
        lifecycleScope.launch { pick()?.let(picked::add) }
    }

    /**
     * The result carries a copy of picked under RESULT_URIS, which TakePicture.parseResult reads
     * back.
     */
    private fun finishWithFiles() {
        setResult(
            Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RESULT_URIS, ArrayList(picked)).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        )
        finish()
    }

    /** Opens the picker; the result is the picked files' URIs, empty when cancelled. */
    class TakePicture : ActivityResultContract<DocumentPickerActivityArgs, List<String>>() {
        override fun createIntent(context: Context, input: DocumentPickerActivityArgs): Intent =
            input.toIntent(Intent(context, DocumentPickerActivity::class.java))

        /**
         * Any result other than RESULT_OK, or a missing intent or extra, yields an empty list.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): List<String> =
            intent?.takeIf { resultCode == Activity.RESULT_OK }?.getStringArrayListExtra(RESULT_URIS).orEmpty()
    }

    private companion object {
        const val PICKED = "picked"
        const val RESULT_URIS = "uris"
    }
}
