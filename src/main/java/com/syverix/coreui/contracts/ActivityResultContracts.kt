package com.syverix.coreui.contracts

import android.content.Intent

/**
 * Read access plus persistable grant, so a picked document can stay readable after restart.
 */
private const val READ_PERMISSION_FLAGS =
    Intent.FLAG_GRANT_READ_URI_PERMISSION or
        Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
