/*
 * Supplies the NavDirections for the openDocumentDetailsFragment action. The outer class cannot be
 * instantiated, so callers go through openDocumentDetails. The private data class holds url,
 * title, type and an optional id, and it builds a new argument Bundle each time arguments is read.
 */
package com.syverix.credentialing.documents.list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.syverix.coredomain.model.documents.DocumentsListType
import com.syverix.credentialing.R
import java.io.Serializable

class DocumentsListFragmentDirections private constructor() {
  private data class OpenDocumentDetailsFragment(
    public val url: String,
    public val title: String,
    public val type: DocumentsListType,
    public val id: String? = null,
  ) : NavDirections {
    override public val actionId: Int = R.id.openDocumentDetailsFragment

    override public val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("url", url)
        // A null id is still written, so the "id" key is present in the Bundle with a null value.
        result.putString("id", id)
        result.putString("title", title)
        // Parcelable is checked before Serializable. The type is stored under "type" as a
        // Parcelable if the enum implements it, and as a Serializable otherwise, so the receiver
        // must read it the same way.
        if (Parcelable::class.java.isAssignableFrom(DocumentsListType::class.java)) {
          result.putParcelable("type", type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DocumentsListType::class.java)) {
          result.putSerializable("type", type as Serializable)
        } else {
          throw UnsupportedOperationException(DocumentsListType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    public fun openDocumentDetails(
      url: String,
      title: String,
      type: DocumentsListType,
      id: String? = null,
    ): NavDirections = OpenDocumentDetailsFragment(url,title,type,id)
  }
}
