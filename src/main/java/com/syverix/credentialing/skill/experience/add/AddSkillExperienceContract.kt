/*
 * Defines the state, events and effects for a screen where date ranges of experience with a skill
 * are added. State holds the entered ranges and flags for an ongoing experience, multi-entry mode
 * and loading. It checks each range through isDateRangeValid against currentDate. Events carry
 * user actions such as saving the displayed ranges or toggling the ongoing flag, and effects
 * report success or an error.
 */
package com.syverix.credentialing.skill.experience.add

import com.syverix.coreui.date.StringDateRange
import com.syverix.credentialing.skill.experience.add.validation.isDateRangeValid
import java.time.LocalDate

interface AddSkillExperienceContract {

    data class State(
        val skillName: String,
        val currentDate: LocalDate,
        val displayedCurrentDate: String,
        val listOfExperience: List<StringDateRange> = listOf(StringDateRange("", "")),
        val presentExperienceChecked: Boolean = false,
        val enabledPresentExperienceSwitcher: Boolean = true,
        val isAddMultiExperiencesMode: Boolean = true,
        val isAddAnotherExperienceVisible: Boolean = true,
        val isLoading: Boolean = false,
    ) {
        fun filterValidExperiences(uiListOfExperience: List<StringDateRange>): List<StringDateRange> {
            // Ranges that fail the check are dropped, and the rest keep their order.
            return uiListOfExperience.filterIndexed { index, stringDateRange ->
                // Only the first entry may be an ongoing ("present") experience
                isDateRangeValid(
                    stringDateRange,
                    currentDate,
                    index == 0 && presentExperienceChecked && enabledPresentExperienceSwitcher,
                )
            }
        }

        /**
         * Unlike the filter, this applies the ongoing flag to whatever range it is called on,
         * whatever its position.
         */
        fun StringDateRange.isValidExperience(): Boolean {
            return isDateRangeValid(
                this,
                currentDate,
                presentExperienceChecked && enabledPresentExperienceSwitcher,
            )
        }

        fun isSingleExperienceMode(): Boolean {
            // True only when multi-entry mode and the ongoing switch are both disabled.
            return !isAddMultiExperiencesMode && !enabledPresentExperienceSwitcher
        }

        /**
         * Save is enabled when the first displayed experience date range is valid and nothing is loading.
         * */
        fun isSaveEnabled(displayedListOfExperience: List<StringDateRange>): Boolean {
            // An empty list makes first() throw NoSuchElementException, and ranges after the first
            // are not checked.
            return displayedListOfExperience.first().isValidExperience()
                    && !isLoading
        }
    }

    sealed class Event {
        abstract class Internal : Event()

        /**
         * Carries the ranges as displayed, which may differ from listOfExperience in State.
         */
        data class OnSave(
            val displayedDateRanges: List<StringDateRange>,
        ) : Event()

        data object OnAddPreviousExperienceClicked : Event()

        data class OnCheckCurrentlyWorkingOnThisSkill(
            val isChecked: Boolean,
        ) : Event()
    }

    sealed class Effect {
        data class ShowError(
            val message: String,
        ) : Effect()

        data object Success : Effect()

        data class ShowGeneralError(
            val messageId: Int,
        ) : Effect()
    }
}
