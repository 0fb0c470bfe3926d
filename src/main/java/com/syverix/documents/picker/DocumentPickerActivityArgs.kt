package com.syverix.documents.picker

import android.content.Intent
import java.io.Serializable

/**
 * What the document picker shows and how many files it takes. [cameraTitle] and [cameraMessage]
 * (else [description]) are shown on the camera screen; [documentType] and [entityType] say what the
 * pages belong to.
 */
data class DocumentPickerActivityArgs(
    val title: String,
    val description: String? = null,
    val cameraTitle: String,
    val maxNumberOfDocuments: Int = 1,
    val altText: String? = null,
    val cameraMessage: String? = null,
    val documentType: String? = null,
    val entityType: Serializable? = null,
) : Serializable {
    /**
     * The whole object travels as one Serializable extra, so every property, entityType included,
     * must be serializable.
     */
    fun toIntent(intent: Intent): Intent = intent.putExtra(ARGS, this)

    companion object {
        private const val ARGS = "document_picker_args"

        // The cast fails when the intent was not built with toIntent, so callers must pass intents
        // from createIntent.
        @Suppress("DEPRECATION")
        fun fromIntent(intent: Intent): DocumentPickerActivityArgs = intent.getSerializableExtra(ARGS) as DocumentPickerActivityArgs
    }
}
