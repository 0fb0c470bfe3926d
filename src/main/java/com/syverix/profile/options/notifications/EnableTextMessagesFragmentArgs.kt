/*
 * Turns a navigation bundle into this screen's arguments. readType is shared with the confirmation
 * screen's arguments, so both read the type the same way.
 */
package com.syverix.profile.options.notifications

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * The enable-text-messages screen's one required argument, stored under "type" as the directions
 * store it (Parcelable first, else Serializable).
 */
internal data class EnableTextMessagesFragmentArgs(
    val type: EnableTextMessagesType
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EnableTextMessagesFragmentArgs {
            // Set before reading, so the bundle can load the class of the stored value.
            bundle.classLoader = EnableTextMessagesFragmentArgs::class.java.classLoader
            return EnableTextMessagesFragmentArgs(readType(bundle))
        }

        internal fun readType(bundle: Bundle): EnableTextMessagesType {
            if (!bundle.containsKey("type")) {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            // Checked on the class, not the value: the type is an enum, so it is Serializable and
            // this never throws.
            if (!Parcelable::class.java.isAssignableFrom(EnableTextMessagesType::class.java) &&
                !Serializable::class.java.isAssignableFrom(EnableTextMessagesType::class.java)
            ) {
                throw UnsupportedOperationException(EnableTextMessagesType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The untyped get returns either a Parcelable or a Serializable; a null stored under
            // the key throws instead of coming back as null.
            @Suppress("DEPRECATION")
            return bundle.get("type") as EnableTextMessagesType?
                ?: throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
        }
    }
}
