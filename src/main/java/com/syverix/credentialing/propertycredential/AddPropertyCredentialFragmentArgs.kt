package com.syverix.credentialing.propertycredential

import android.os.Bundle
import androidx.navigation.NavArgs
import com.syverix.credentialing.domain.model.property.PropertyCredentialType

/**
 * The add screen's one required argument, the kind of property to add, under the "type" key that
 * PropertyCredentialFragmentDirections writes.
 */
data class AddPropertyCredentialFragmentArgs(
    val type: PropertyCredentialType,
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putSerializable("type", type) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddPropertyCredentialFragmentArgs {
            bundle.classLoader = AddPropertyCredentialFragmentArgs::class.java.classLoader
            require(bundle.containsKey("type")) {
                "Required argument \"type\" is missing and does not have an android:defaultValue"
            }
            @Suppress("DEPRECATION")
            val type = requireNotNull(bundle.getSerializable("type") as PropertyCredentialType?) {
                "Argument \"type\" is marked as non-null but was passed a null value."
            }
            return AddPropertyCredentialFragmentArgs(type)
        }
    }
}
