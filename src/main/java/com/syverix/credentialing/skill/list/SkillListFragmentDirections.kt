/*
 * Builds the navigation directions used by the skill list screen. The add-EMR and add-skill
 * actions carry only an action id and no arguments. The skill-details action puts the skill id and
 * the current primary skill's id and name into a Bundle under fixed string keys. The destination
 * must read these same keys.
 */
package com.syverix.credentialing.skill.list

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.syverix.credentialing.R

/**
 * The private constructor means this class is never created; callers use only the companion
 * factory functions.
 */
class SkillListFragmentDirections private constructor() {
    data class OpenSkillDetails(
        private val skillId: String,
        private val currentPrimarySkillId: String?,
        private val currentPrimarySkillName: String?
    ) : NavDirections {
        override val actionId: Int = R.id.openSkillDetails

        /**
         * A new Bundle is built on every read, and null values for the primary skill are stored as
         * null strings under their keys.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("skillId", this.skillId)
                result.putString("currentPrimarySkillId", this.currentPrimarySkillId)
                result.putString("currentPrimarySkillName", this.currentPrimarySkillName)
                return result
            }
    }

    companion object {
        fun addEmrAction(): NavDirections = ActionOnlyNavDirections(R.id.openAddEmrScreen)


        fun addSkillAction(): NavDirections = ActionOnlyNavDirections(R.id.openAddSkillScreen)

        /**
         * The return type is NavDirections, so callers never see the concrete OpenSkillDetails
         * class.
         */
        fun skillDetailsAction(
            skillId: String,
            currentPrimarySkillId: String?,
            currentPrimarySkillName: String?
        ): NavDirections =
            OpenSkillDetails(skillId, currentPrimarySkillId, currentPrimarySkillName)
    }
}
