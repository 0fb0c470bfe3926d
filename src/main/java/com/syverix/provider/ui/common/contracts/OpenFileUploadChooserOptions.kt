package com.syverix.provider.ui.common.contracts

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

/**
 * Lets the user pick a file for a web page's upload field: a chooser over the file picker that also
 * offers the given extra intents (the camera). Null when cancelled.
 */
class OpenFileUploadChooserOptions : ActivityResultContract<Array<Intent>?, Intent?>() {

    /**
     * A null or empty input gives a chooser over the file picker alone.
     */
    override fun createIntent(context: Context, input: Array<Intent>?): Intent {
        val pickFile = Intent(Intent.ACTION_GET_CONTENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType("*/*")
        // A null title leaves the chooser with the system's default title.
        return Intent.createChooser(pickFile, null).apply {
            if (!input.isNullOrEmpty()) putExtra(Intent.EXTRA_INITIAL_INTENTS, input)
        }
    }

    /** A camera shot comes back without data (the photo is in the file the camera intent named). */
    override fun parseResult(resultCode: Int, intent: Intent?): Intent? =
        if (resultCode == Activity.RESULT_OK) intent ?: Intent() else null
}
