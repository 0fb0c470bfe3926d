/*
 * Defines a document-picking contract that opens ACTION_OPEN_DOCUMENT for openable files of the
 * given MIME types and returns the chosen Uri, or null when nothing is picked.
 */
package com.syverix.coreui.contracts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract

/**
 * Grants read access plus a persistable grant, so the caller can take persistent permission on the
 * returned Uri.
 */
private const val READ_PERMISSION_FLAGS =
    Intent.FLAG_GRANT_READ_URI_PERMISSION or
        Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION

/**
 * Replacement for androidx.activity.result.contract.ActivityResultContracts.OpenDocument which
 * requests read permissions on the chosen document.
 */
class OpenDocumentWithReadPermissions : ActivityResultContract<Array<String>, Uri?>() {
    override fun createIntent(context: Context, input: Array<String>): Intent =
        Intent(Intent.ACTION_OPEN_DOCUMENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .putExtra(Intent.EXTRA_MIME_TYPES, input)
            .setType("*/*")
            .setFlags(READ_PERMISSION_FLAGS)

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
        intent?.takeIf { resultCode == Activity.RESULT_OK }?.data
}
