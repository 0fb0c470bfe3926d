package com.syverix.coredomain.exceptions.skill

/**
 * The skill has no experience recorded yet, so there are no details to show.
 */
object SkillDetailsNoExperienceException : IllegalStateException("The skill has no experience recorded")
