/*
 * Holds the edit screen's state, its user events and its one-off effects for changing or deleting
 * a skill experience date range. State keeps the saved range in dateRange and the edited one in
 * displayedDateRange, which defaults to the saved range, and it uses the shared validators to
 * decide whether a save may proceed.
 */
package com.syverix.credentialing.skill.experience.edit

import androidx.annotation.StringRes
import com.syverix.coreui.date.StringDateRange
import com.syverix.credentialing.skill.experience.add.validation.isDateRangeValid
import java.time.LocalDate

interface EditSkillExperienceContract {
    data class State(
        val currentDate: LocalDate,
        val displayedCurrentDate: String,
        val dateRange: StringDateRange,
        val displayedDateRange: StringDateRange = dateRange,
        val isPresentExperience: Boolean = false,
        val presentExperienceChecked: Boolean = false,
        val showPresentExperienceSwitcher: Boolean = false,
        val isSaveLoading: Boolean = false,
        val isDeleteLoading: Boolean = false
    ) {
        val isLoading: Boolean
            get() = isSaveLoading || isDeleteLoading

        /**
         * Allows a change only when the range is valid, neither save nor delete is running, and it
         * differs from the saved dateRange, so an unedited range is never saveable.
         */
        fun isChangeAllowed(displayedDateRange: StringDateRange): Boolean {
            return isRangeValid(displayedDateRange) && isLoading.not() && (displayedDateRange != dateRange)
        }

        fun isRangeValid(range: StringDateRange): Boolean {
            // Passes presentExperienceChecked, not isPresentExperience, so that flag decides
            // whether the end must be PRESENT.
            return isDateRangeValid(range, currentDate, presentExperienceChecked)
        }
    }

    sealed class Event {
        abstract class Internal : Event()

        data class OnCheckCurrentlyWorkingOnThisSkill(
            val isChecked: Boolean
        ) : Event()

        data class OnSave(
            val displayedDateRanges: StringDateRange
        ) : Event()

        data object OnDelete : Event()
    }

    sealed class Effect() {
        data class ShowError(val message: String) : Effect()

        data class Success(
            @StringRes
            val messageId: Int
        ) : Effect()

        data class ShowGeneralError(
            @StringRes
            val messageId: Int
        ) : Effect()
    }
}
