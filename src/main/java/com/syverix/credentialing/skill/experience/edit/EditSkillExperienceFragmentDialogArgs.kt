/*
 * Carries the edit dialog's three arguments and converts them to and from a Bundle under the keys
 * skillId, skillExperience and userCurrentlyWorkingOnThisSkill. toBundle writes the values and
 * fromBundle rebuilds the object, and the two must use the same keys. Both methods throw on
 * unusable input instead of falling back to defaults.
 */
package com.syverix.credentialing.skill.experience.edit

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.syverix.coredomain.model.common.skill.SkillExperience
import java.io.Serializable

data class EditSkillExperienceFragmentDialogArgs(
    val skillId: String,
    val skillExperience: SkillExperience,
    val userCurrentlyWorkingOnThisSkill: Boolean
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("skillId", this.skillId)
        // The storage form is chosen from SkillExperience's class at runtime. Parcelable is
        // checked first, so a type that is both Parcelable and Serializable is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(SkillExperience::class.java)) {
            result.putParcelable("skillExperience", this.skillExperience as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SkillExperience::class.java)) {
            result.putSerializable("skillExperience", this.skillExperience as Serializable)
        } else {
            throw UnsupportedOperationException("${SkillExperience::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("userCurrentlyWorkingOnThisSkill", this.userCurrentlyWorkingOnThisSkill)
        return result
    }

    companion object {
        @Suppress("DEPRECATION")
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditSkillExperienceFragmentDialogArgs {
            // Setting the class loader lets the bundle unmarshal the stored SkillExperience with
            // the app's own classes.
            bundle.setClassLoader(EditSkillExperienceFragmentDialogArgs::class.java.classLoader)
            // Each argument must be present and non-null, and either a missing key or a stored
            // null raises IllegalArgumentException. For example, a bundle where skillId maps to
            // null fails here, before skillExperience is read.
            val skillId : String?
            if (bundle.containsKey("skillId")) {
                skillId = bundle.getString("skillId")
                if (skillId == null) {
                    throw IllegalArgumentException("Argument \"skillId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"skillId\" is missing and does not have an android:defaultValue")
            }
            val skillExperience : SkillExperience?
            if (bundle.containsKey("skillExperience")) {
                if (Parcelable::class.java.isAssignableFrom(SkillExperience::class.java) ||
                    Serializable::class.java.isAssignableFrom(SkillExperience::class.java)) {
                    // The deprecated untyped get reads either storage form. A value of some other
                    // type makes the cast throw ClassCastException.
                    skillExperience = bundle.get("skillExperience") as SkillExperience?
                    if (skillExperience == null) {
                        throw IllegalArgumentException("Argument \"skillExperience\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException("${SkillExperience::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"skillExperience\" is missing and does not have an android:defaultValue")
            }
            // getBoolean returns false for a missing key, so the key's presence is checked first
            // to tell an absent flag from a false one.
            if (bundle.containsKey("userCurrentlyWorkingOnThisSkill")) {
                val userCurrentlyWorkingOnThisSkill : Boolean = bundle.getBoolean("userCurrentlyWorkingOnThisSkill")
                return EditSkillExperienceFragmentDialogArgs(skillId, skillExperience, userCurrentlyWorkingOnThisSkill)
            } else {
                throw IllegalArgumentException("Required argument \"userCurrentlyWorkingOnThisSkill\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
