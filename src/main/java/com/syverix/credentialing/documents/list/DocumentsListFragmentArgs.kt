/*
 * Carries the one required "type" string for the documents list screen and converts it to and from
 * a Bundle under the key "type". fromBundle throws IllegalArgumentException when the key is
 * missing or holds null, so every parsed instance has a non-null type.
 */
package com.syverix.credentialing.documents.list

import android.os.Bundle
import androidx.navigation.NavArgs

data class DocumentsListFragmentArgs(
    val type: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("type", this.type)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DocumentsListFragmentArgs {
            bundle.setClassLoader(DocumentsListFragmentArgs::class.java.classLoader)
            val __type : String?
            if (bundle.containsKey("type")) {
                __type = bundle.getString("type")
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            return DocumentsListFragmentArgs(__type)
        }
    }
}
