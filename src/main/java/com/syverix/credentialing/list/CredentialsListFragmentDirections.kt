/*
 * Builds the navigation requests that leave the credentials list, each pairing an action id with
 * an optional "type" argument. Callers use the companion functions. Four of them return
 * ActionOnlyNavDirections, which carry no arguments. The other three wrap their value in a data
 * class whose arguments getter packs it into a Bundle under the single key "type". The getter
 * builds that Bundle, and any type check or failure inside it, each time it is read.
 */
package com.syverix.credentialing.list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.syverix.coredomain.model.credentials.RequirementCheckCredentialType
import com.syverix.credentialing.R
import com.syverix.credentialing.domain.model.property.PropertyCredentialType
import java.io.Serializable

/**
 * The private constructor keeps the outer class from being created, so only the nested classes and
 * companion functions are used.
 */
class CredentialsListFragmentDirections private constructor() {
  data class OpenRequirementCheckFragment(
    val type: RequirementCheckCredentialType
  ) : NavDirections {
    override val actionId: Int = R.id.openRequirementCheckFragment

    /**
     * @return A [Bundle] object with the relevant data packaged to be sent to the
     * destination.
     */
    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        // A fresh Bundle is made on every read, so two reads never share one mutable Bundle.
        val result = Bundle()
        // The check looks at the declared class, not the runtime value. Parcelable wins if
        // present; otherwise Serializable is used, which is the path any enum takes, since enums
        // are Serializable. If neither applies, the exception fires at the moment arguments is
        // read, not when the object is built.
        if (Parcelable::class.java.isAssignableFrom(RequirementCheckCredentialType::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RequirementCheckCredentialType::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        } else {
          throw UnsupportedOperationException(RequirementCheckCredentialType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  data class OpenPropertyCredentialFragment(
    val type: PropertyCredentialType
  ) : NavDirections {
    override val actionId: Int = R.id.openPropertyCredentialFragment

    /**
     * @return A [Bundle] object with the relevant data packaged to be sent to the
     * destination.
     */
    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Same order as above for PropertyCredentialType: Parcelable first, then Serializable,
        // else throw on read.
        if (Parcelable::class.java.isAssignableFrom(PropertyCredentialType::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PropertyCredentialType::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        } else {
          throw UnsupportedOperationException(PropertyCredentialType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  data class OpenDocumentsListFragment(
    val type: String
  ) : NavDirections {
    override val actionId: Int = R.id.openDocumentsListFragment

    /**
     * @return A [Bundle] object with the relevant data packaged to be sent to the
     * destination.
     */
    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The string is stored as given, including an empty one, under the same "type" key the
        // other two actions use.
        result.putString("type", this.type)
        return result
      }
  }

  companion object {
    /**
     * Wraps the string without checks; equality of two results follows the data class, so equal
     * strings give equal directions.
     */
    fun openDocumentsList(type: String): NavDirections = OpenDocumentsListFragment(type)

    /**
     * These four actions have no arguments, so each result carries only the action id.
     */
    fun openLicensureInfo(): NavDirections = ActionOnlyNavDirections(R.id.openLicensureInfoFragment)

    fun openW9Form(): NavDirections = ActionOnlyNavDirections(R.id.openW9FormFragment)

    fun openOAILoading(): NavDirections = ActionOnlyNavDirections(R.id.openOAILoadingFragment)

    fun openHepB(): NavDirections = ActionOnlyNavDirections(R.id.openHepBFragment)

    fun openPropertyCredential(type: PropertyCredentialType): NavDirections =
        OpenPropertyCredentialFragment(type)

    fun openRequirementCheck(type: RequirementCheckCredentialType): NavDirections =
        OpenRequirementCheckFragment(type)
  }
}
