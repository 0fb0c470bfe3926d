/*
 * Provides the navigation action, with no arguments, that leads from the add-skill screen to the
 * skill list.
 */
package com.syverix.credentialing.skill.add

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.syverix.credentialing.R

class AddSkillFragmentDirections private constructor() {
  companion object {
    public fun openSkillListScreen(): NavDirections = ActionOnlyNavDirections(R.id.openSkillListScreen)
  }
}
