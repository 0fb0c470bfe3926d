/*
 * Holds the three navigation arguments of the skill details screen and rebuilds them from a
 * Bundle. fromBundle requires every key to be present, even where the value may be null. Only
 * skillId must also be non-null. Either current-primary-skill value may be stored as null.
 */
package com.syverix.credentialing.skill.details

import android.os.Bundle
import androidx.navigation.NavArgs

data class SkillDetailsFragmentArgs(
    val skillId: String,
    val currentPrimarySkillId: String?,
    val currentPrimarySkillName: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SkillDetailsFragmentArgs {
            bundle.classLoader = SkillDetailsFragmentArgs::class.java.classLoader
            val __skillId : String?
            if (bundle.containsKey("skillId")) {
                __skillId = bundle.getString("skillId")
                // containsKey is also true for a key stored with a null value, so this null check
                // is still needed.
                if (__skillId == null) {
                    throw IllegalArgumentException("Argument \"skillId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"skillId\" is missing and does not have an android:defaultValue")
            }
            // Key presence is checked apart from the value. A bundle that maps
            // currentPrimarySkillId to null yields null, but a bundle without the key throws.
            val __currentPrimarySkillId : String?
            if (bundle.containsKey("currentPrimarySkillId")) {
                __currentPrimarySkillId = bundle.getString("currentPrimarySkillId")
            } else {
                throw IllegalArgumentException("Required argument \"currentPrimarySkillId\" is missing and does not have an android:defaultValue")
            }
            val __currentPrimarySkillName : String?
            if (bundle.containsKey("currentPrimarySkillName")) {
                __currentPrimarySkillName = bundle.getString("currentPrimarySkillName")
            } else {
                throw IllegalArgumentException("Required argument \"currentPrimarySkillName\" is missing and does not have an android:defaultValue")
            }
            return SkillDetailsFragmentArgs(__skillId, __currentPrimarySkillId, __currentPrimarySkillName)
        }
    }
}
