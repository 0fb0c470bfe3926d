/*
 * Turns three system pickers (document, gallery and camera) into suspend calls that return the
 * picked Uri as a String. They return null when permission is refused or nothing is picked.
 * Subclasses supply the Context and createLauncher, and initPickers uses createLauncher to wrap
 * each result contract in a suspend function kept in a lateinit field. Each pick method first asks
 * PermissionController and then calls its stored launcher. Document and gallery picks also take a
 * persistable read grant on the returned Uri.
 */
package com.syverix.provider.app.controller

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.syverix.coredomain.model.misc.MimeType
import com.syverix.coredomain.model.misc.toMimeStrings
import com.syverix.coreui.contracts.GetContentWithReadPermissions
import com.syverix.coreui.contracts.OpenDocumentWithReadPermissions
import com.syverix.coreui.controller.FilePickerController
import com.syverix.coreui.controller.PermissionController
import com.syverix.coreui.controller.ResultController
import com.syverix.documents.picker.camera.CameraActivity
import com.syverix.documents.picker.camera.CameraActivityArgs
import timber.log.Timber

abstract class AbstractFilePickerController(
    private val permissionController: PermissionController,
) : ResultController, FilePickerController {

    // Set by initPickers(), which subclasses call from their init block.
    private lateinit var documentPicker: suspend (Array<String>) -> Uri?
    private lateinit var galleryPicker: suspend (String) -> Uri?
    private lateinit var cameraPicker: suspend (CameraActivityArgs) -> Uri?

    abstract fun getAppContext(): Context

    /**
     * This must run before any pick method is called, or reading the lateinit fields throws
     * UninitializedPropertyAccessException.
     */
    fun initPickers() {
        documentPicker = createLauncher(OpenDocumentWithReadPermissions())
        galleryPicker = createLauncher(GetContentWithReadPermissions())
        cameraPicker = createLauncher(CameraActivity.TakePicture())
    }

    override suspend fun takePicture(title: String, description: String): String? {
        // The camera needs both READ_MEDIA_IMAGES and CAMERA, and if the combined request is
        // refused the call returns null before the camera opens.
        if (!requestCameraPermissions()) return null
        val args = CameraActivityArgs(title, description)
        val result = cameraPicker(args)
        // A null Uri from the camera means no picture was taken, and it passes through as null.
        return result?.toString()
    }

    override suspend fun selectDocument(): String? {
        if (!requestPermission()) return null

        // The PDF and image types go to the picker as one array, so the document picker offers
        // either kind.
        val mimeTypes = listOf(MimeType.Pdf, MimeType.Image).toMimeStrings()
        val result = documentPicker(mimeTypes)

        return if (result != null) {
            // The grant's Result is ignored, so a failed grant is only logged and the Uri is still
            // returned.
            grantPersistableUriPermission(result)
            result.toString()
        } else {
            null
        }
    }

    override suspend fun selectImage(): String? {
        if (!requestPermission()) return null

        val mimeType = MimeType.Image.toMimeString()
        // The gallery contract takes a single MIME string, unlike the array used for documents.
        val result = galleryPicker(mimeType)

        return if (result != null) {
            grantPersistableUriPermission(result)
            result.toString()
        } else {
            null
        }
    }

    suspend fun requestCameraPermissions(): Boolean {
        val permissions = listOf(
            PermissionController.Permission.READ_MEDIA_IMAGES,
            PermissionController.Permission.CAMERA,
        )
        return if (permissionController.requestPermissions(permissions)) {
            Timber.d("Camera permissions granted")
            true
        } else {
            Timber.d("Camera permissions denied")
            false
        }
    }

    suspend fun requestPermission(): Boolean {
        val permissions = listOf(PermissionController.Permission.READ_MEDIA_IMAGES)
        return if (permissionController.requestPermissions(permissions)) {
            Timber.d("External storage permission granted")
            true
        } else {
            Timber.d("External storage permission denied")
            false
        }
    }

    /**
     * Asks for read only. Providers that did not offer a persistable grant make this
     * throw, and the error is wrapped in the Result, not rethrown.
     */
    fun grantPersistableUriPermission(value: Uri): Result<Unit> = runCatching {
        val takeFlags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        getAppContext().contentResolver.takePersistableUriPermission(value, takeFlags)
    }.onFailure { Timber.e(it) }

}
