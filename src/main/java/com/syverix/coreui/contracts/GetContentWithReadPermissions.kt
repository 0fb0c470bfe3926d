/*
 * Single-type variant of the document picker: the input string becomes the intent's MIME type, and
 * the result is the picked Uri or null.
 */
package com.syverix.coreui.contracts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport

/**
 * Replacement for androidx.activity.result.contract.ActivityResultContracts.GetContent which requests read permissions on the chosen document
 *
 * @see androidx.activity.result.contract.ActivityResultContracts.GetContent
 */
@ExcludeFromJacocoGeneratedReport
class GetContentWithReadPermissions : ActivityResultContract<String, Uri?>() {
    override fun createIntent(context: Context, input: String): Intent {
        return Intent(Intent.ACTION_OPEN_DOCUMENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType(input)
            .setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
    }

    override fun parseResult(
        resultCode: Int,
        intent: Intent?,
    ): Uri? {
        // A missing intent or any result code other than RESULT_OK yields null.
        return intent?.takeIf {
            resultCode == Activity.RESULT_OK
        }?.data
    }

    /**
     * Returning null means no result is supplied up front, so launching always shows the picker.
     */
    override fun getSynchronousResult(
        context: Context,
        input: String,
    ): SynchronousResult<Uri?>? = null
}
