/*
 * Carries the four launch arguments of the add-experience dialog and converts them to and from a
 * Bundle under keys that match the property names. toBundle writes every field. fromBundle reads
 * the fields back, rejecting required values that are missing or null, and it is the method
 * navArgs uses to rebuild this object from a fragment's arguments.
 */
package com.syverix.credentialing.skill.experience.add

import android.os.Bundle
import androidx.navigation.NavArgs

data class AddSkillExperienceFragmentDialogArgs(
    val skillName: String,
    val skillId: String,
    val isAddMultiExperiencesMode: Boolean,
    val userCurrentlyWorkingOnThisSkill: Boolean
) : NavArgs {

    /**
     * Keys here must match the ones fromBundle reads; for example, skillId "42" is stored as
     * putString("skillId", "42").
     */
    fun toBundle() = Bundle().apply {
        putString("skillName", skillName)
        putString("skillId", skillId)
        putBoolean("isAddMultiExperiencesMode", isAddMultiExperiencesMode)
        putBoolean("userCurrentlyWorkingOnThisSkill", userCurrentlyWorkingOnThisSkill)
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): AddSkillExperienceFragmentDialogArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = AddSkillExperienceFragmentDialogArgs::class.java.classLoader
            val __skillName: String?
            if (bundle.containsKey("skillName")) {
                __skillName = bundle.getString("skillName")
                if (__skillName == null) {
                    throw IllegalArgumentException("Argument \"skillName\" is marked as non-null but was passed a null value.")
                } else {
                } // if (__skillName == null)
            } else {
                throw IllegalArgumentException("Required argument \"skillName\" is missing and does not have an android:defaultValue")
            } // if (bundle.containsKey("skillName"))
            val __skillId: String?
            if (bundle.containsKey("skillId")) {
                __skillId = bundle.getString("skillId")
                if (__skillId == null) {
                    throw IllegalArgumentException("Argument \"skillId\" is marked as non-null but was passed a null value.")
                } else {
                } // if (__skillId == null)
            } else {
                throw IllegalArgumentException("Required argument \"skillId\" is missing and does not have an android:defaultValue")
            } // if (bundle.containsKey("skillId"))
            val __isAddMultiExperiencesMode: Boolean
            // containsKey is checked first because getBoolean returns false for an absent key,
            // which would otherwise hide a missing required flag.
            if (bundle.containsKey("isAddMultiExperiencesMode")) {
                __isAddMultiExperiencesMode = bundle.getBoolean("isAddMultiExperiencesMode")
            } else {
                throw IllegalArgumentException("Required argument \"isAddMultiExperiencesMode\" is missing and does not have an android:defaultValue")
            } // if (bundle.containsKey("isAddMultiExperiencesMode"))
            val __userCurrentlyWorkingOnThisSkill: Boolean
            // This is the only optional argument. A bundle with skillName "Java", skillId "7",
            // isAddMultiExperiencesMode true and no fourth key yields
            // userCurrentlyWorkingOnThisSkill as false.
            if (bundle.containsKey("userCurrentlyWorkingOnThisSkill")) {
                __userCurrentlyWorkingOnThisSkill =
                    bundle.getBoolean("userCurrentlyWorkingOnThisSkill")
            } else {
                __userCurrentlyWorkingOnThisSkill = false
            } // if (bundle.containsKey("userCurrentlyWorkingOnThisSkill"))
            return AddSkillExperienceFragmentDialogArgs(
                __skillName,
                __skillId,
                __isAddMultiExperiencesMode,
                __userCurrentlyWorkingOnThisSkill
            )
        }
    }
}
