/*
 * Carries the camera screen's title and description as two string extras of the launching intent.
 */
package com.syverix.documents.picker.camera

import android.content.Intent

/** What the camera screen shows above its shutter button. */
data class CameraActivityArgs(
    val title: String,
    val description: String,
) {
    fun toIntent(intent: Intent): Intent = intent.putExtra(TITLE, title).putExtra(DESCRIPTION, description)

    companion object {
        private const val TITLE = "title"
        private const val DESCRIPTION = "description"

        // A missing extra reads as an empty string rather than failing.
        fun fromIntent(intent: Intent) = CameraActivityArgs(
            intent.getStringExtra(TITLE).orEmpty(),
            intent.getStringExtra(DESCRIPTION).orEmpty(),
        )
    }
}
