/*
 * Contract for form items that expose a string identifier, itemId.
 */
package com.salesforce.android.smi.network.data.domain.prechat

interface FormFieldItem {
    val itemId: String
}
