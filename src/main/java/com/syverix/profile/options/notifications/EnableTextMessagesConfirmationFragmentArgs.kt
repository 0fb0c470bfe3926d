/*
 * Reads the confirmation screen's arguments from a navigation bundle and throws
 * IllegalArgumentException when the phone is missing or null. The type goes through the shared
 * reader of the enable-text-messages arguments, so both screens apply the same checks to it.
 */
package com.syverix.profile.options.notifications

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The confirmation screen's arguments: the phone number the code went to (key "phone") and why
 * the flow runs (key "type").
 */
data class EnableTextMessagesConfirmationFragmentArgs(
    val phoneNumber: String,
    val type: EnableTextMessagesType
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EnableTextMessagesConfirmationFragmentArgs {
            bundle.classLoader = EnableTextMessagesConfirmationFragmentArgs::class.java.classLoader
            // Checked apart from the null check, so a missing key and a key holding null give
            // different messages.
            if (!bundle.containsKey("phone")) {
                throw IllegalArgumentException("Required argument \"phone\" is missing and does not have an android:defaultValue")
            }
            val phone = bundle.getString("phone")
                ?: throw IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.")
            return EnableTextMessagesConfirmationFragmentArgs(phone, EnableTextMessagesFragmentArgs.readType(bundle))
        }
    }
}
