/*
 * Lists the kinds of form a configuration can hold; only PreChat exists.
 */
package com.salesforce.android.smi.core.data.domain.remoteConfiguration

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class FormType {

    /**
     * PreChat form
     */
    PreChat
}
