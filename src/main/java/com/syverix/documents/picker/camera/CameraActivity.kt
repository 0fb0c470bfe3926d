/*
 * Shows a title, a description and a shutter button. Pressing the button asks CameraProvider for a
 * new URI, remembers it in pictureUri and launches the system take-picture contract on it. That
 * contract's callback only reports whether the picture was saved, so the remembered URI is what
 * gets returned with RESULT_OK through the TakePicture contract. pictureUri is saved and restored
 * so the callback still has it if the activity is recreated while the camera app is in front.
 */
package com.syverix.documents.picker.camera

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.BundleCompat
import com.syverix.coreui.R
import com.syverix.coreui.controller.CameraProvider
import com.syverix.uiToolkit.theme.AppTheme
import dagger.hilt.EntryPoint
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import timber.log.Timber

/**
 * Takes one picture: shows the title and description, hands the device camera a fresh URI from
 * [CameraProvider] and returns that URI once the camera has written the picture.
 */
class CameraActivity : ComponentActivity() {

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface Dependencies {
        val cameraProvider: CameraProvider
    }

    /**
     * Looked up on first use, which is the first shutter press, after the activity has its
     * application context.
     */
    private val cameraProvider by lazy { EntryPointAccessors.fromApplication(applicationContext, Dependencies::class.java).cameraProvider }

    private var pictureUri: Uri? = null

    /**
     * Registered as a field initializer, which runs before the activity is started. If the picture
     * was not saved, the screen stays open and the user can press again.
     */
    private val capture = registerForActivityResult(ActivityResultContracts.TakePicture()) { saved ->
        val uri = pictureUri
        if (saved && uri != null) {
            setResult(Activity.RESULT_OK, Intent().setData(uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the URI written by onSaveInstanceState, so a result that arrives after
        // recreation still has a target; without saved state it starts null.
        pictureUri = savedInstanceState?.let { BundleCompat.getParcelable(it, PICTURE_URI, Uri::class.java) }
        val args = CameraActivityArgs.fromIntent(intent)
        setContent {
            AppTheme {
                Surface(Modifier.fillMaxSize()) {
                    Column(Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
                        Text(args.title, style = MaterialTheme.typography.h6)
                        Text(args.description, style = MaterialTheme.typography.body1)
                        Button(onClick = ::takePicture, modifier = Modifier.fillMaxWidth()) {
                            Text(stringResource(R.string.camera_take_photo))
                        }
                    }
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(PICTURE_URI, pictureUri)
    }

    /**
     * Each press creates a new URI and replaces pictureUri, so the result refers to the latest
     * launch.
     */
    private fun takePicture() {
        val uri = cameraProvider.createPictureUri()
        pictureUri = uri
        try {
            capture.launch(uri)
        } catch (e: ActivityNotFoundException) {
            Timber.w(e, "No camera app")
            Toast.makeText(this, R.string.camera_unavailable, Toast.LENGTH_LONG).show()
        }
    }

    /** Opens the camera screen; the result is the picture's URI, or null when cancelled. */
    class TakePicture : ActivityResultContract<CameraActivityArgs, Uri?>() {
        override fun createIntent(context: Context, input: CameraActivityArgs): Intent =
            input.toIntent(Intent(context, CameraActivity::class.java))

        /**
         * Any result other than RESULT_OK, or a missing intent, gives null.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
            intent?.takeIf { resultCode == Activity.RESULT_OK }?.data
    }

    private companion object {
        const val PICTURE_URI = "picture_uri"
    }
}
