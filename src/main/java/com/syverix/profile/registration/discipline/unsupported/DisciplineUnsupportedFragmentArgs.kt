/*
 * Rebuilds the unsupported-discipline screen's one navigation argument from a Bundle. fromBundle
 * sets the class loader, requires the "type" key, confirms the enum type is Parcelable or
 * Serializable, then reads the value and rejects null, and each failed check throws.
 */
package com.syverix.profile.registration.discipline.unsupported

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.syverix.profile.domain.model.discipline.unsupported.DisciplineUnsupportedType
import java.io.Serializable

data class DisciplineUnsupportedFragmentArgs(
  val type: DisciplineUnsupportedType
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DisciplineUnsupportedFragmentArgs {
      // Set first so that the stored enum resolves against this app's classes when it is read.
      bundle.classLoader = DisciplineUnsupportedFragmentArgs::class.java.classLoader
      if (!bundle.containsKey("type")) {
        throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
      }
      // The sending directions store the enum as Serializable (enums are not Parcelable).
      if (!Parcelable::class.java.isAssignableFrom(DisciplineUnsupportedType::class.java) &&
          !Serializable::class.java.isAssignableFrom(DisciplineUnsupportedType::class.java)) {
        throw UnsupportedOperationException(DisciplineUnsupportedType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
      // The untyped get reads the value however it was stored, and a key that is present but
      // mapped to null still fails on the next line.
      @Suppress("DEPRECATION")
      val type = bundle.get("type") as DisciplineUnsupportedType?
          ?: throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
      return DisciplineUnsupportedFragmentArgs(type)
    }
  }
}
