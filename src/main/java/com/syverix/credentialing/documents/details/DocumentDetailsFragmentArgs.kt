/*
 * Rebuilds the document-details arguments from a navigation Bundle, so a screen can read the url,
 * title, type and id passed to it. The url, title and type keys must exist and hold non-null
 * values, while id may be missing or null. fromBundle checks the keys in a fixed order (url, id,
 * title, type) and throws IllegalArgumentException on the first required key that is missing or
 * null.
 */
package com.syverix.credentialing.documents.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.syverix.coredomain.model.documents.DocumentsListType
import java.io.Serializable

/**
 * url, title and type are always non-null here; id is null whether its key was absent or it held
 * null.
 */
data class DocumentDetailsFragmentArgs(
    val url: String,
    val title: String,
    val type: DocumentsListType,
    val id: String?,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DocumentDetailsFragmentArgs {
            // Sets the class loader before any read, so a Parcelable type value can be
            // unmarshalled with this app's classes.
            bundle.setClassLoader(DocumentDetailsFragmentArgs::class.java.classLoader)
            // A missing key and a key holding null are reported with different messages; this
            // check covers only the missing case.
            if (!bundle.containsKey("url")) {
                throw IllegalArgumentException(
                    "Required argument \"url\" is missing and does not have an android:defaultValue"
                )
            }
            val url = bundle.getString("url")
                ?: throw IllegalArgumentException(
                    "Argument \"url\" is marked as non-null but was passed a null value."
                )
            // An absent key and a stored null both give null, so callers cannot tell them apart.
            val id = if (bundle.containsKey("id")) bundle.getString("id") else null
            if (!bundle.containsKey("title")) {
                throw IllegalArgumentException(
                    "Required argument \"title\" is missing and does not have an android:defaultValue"
                )
            }
            val title = bundle.getString("title")
                ?: throw IllegalArgumentException(
                    "Argument \"title\" is marked as non-null but was passed a null value."
                )
            if (!bundle.containsKey("type")) {
                throw IllegalArgumentException(
                    "Required argument \"type\" is missing and does not have an android:defaultValue"
                )
            }
            // Any enum passes this check, because enums are Serializable.
            if (!Parcelable::class.java.isAssignableFrom(DocumentsListType::class.java) &&
                !Serializable::class.java.isAssignableFrom(DocumentsListType::class.java)
            ) {
                throw UnsupportedOperationException(
                    DocumentsListType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // The cast to a nullable type turns a stored null into the thrown error below; a value
            // of some other type fails here with ClassCastException instead.
            val type = bundle.get("type") as DocumentsListType?
                ?: throw IllegalArgumentException(
                    "Argument \"type\" is marked as non-null but was passed a null value."
                )
            return DocumentDetailsFragmentArgs(url, title, type, id)
        }
    }
}
