/*
 * Builds NavDirections for two actions that lead from the details screen, one to a documents list
 * and one to another details screen. Each action object holds its values and writes them into a
 * new Bundle each time arguments is read. The details action uses the same keys that
 * DocumentDetailsFragmentArgs.fromBundle reads.
 */
package com.syverix.credentialing.documents.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.syverix.coredomain.model.documents.DocumentsListType
import com.syverix.credentialing.R
import java.io.Serializable

class DocumentDetailsFragmentDirections {
    companion object {
        fun actionDocumentsListFragment(type: String?): NavDirections =
            OpenDocumentsListFragment(type)

        fun actionDocumentDetailsFragment(
            url: String,
            title: String,
            type: DocumentsListType,
            id: String?,
        ): NavDirections = OpenDocumentDetailsFragment(url, title, type, id)
    }

    /**
     * A null type is still written, so the key is present with a null value.
     */
    data class OpenDocumentsListFragment(private val type: String?) : NavDirections {

        override val actionId: Int = R.id.openDocumentsListFragment

        /**
         * A getter, so every read builds a new Bundle.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("type", type)
            }
    }

    data class OpenDocumentDetailsFragment(
        private val url: String,
        private val title: String,
        private val type: DocumentsListType,
        private val id: String?,
    ) : NavDirections {

        override val actionId: Int = R.id.openDocumentDetailsFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("url", url)
                // id is always written, even when null; on the receiving side fromBundle reads
                // that as null.
                putString("id", id)
                putString("title", title)
                // Parcelable is checked first, so a type that implements both Parcelable and
                // Serializable is stored as a Parcelable.
                when {
                    Parcelable::class.java.isAssignableFrom(DocumentsListType::class.java) -> putParcelable(
                        "type", type as Parcelable
                    )
                    Serializable::class.java.isAssignableFrom(DocumentsListType::class.java) -> putSerializable(
                        "type", type as Serializable
                    )
                    else -> throw UnsupportedOperationException(
                        DocumentsListType::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }
    }
}
