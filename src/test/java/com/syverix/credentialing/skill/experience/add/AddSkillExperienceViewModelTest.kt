package com.syverix.credentialing.skill.experience.add

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.syverix.provider.ProviderApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** The add-experience dialog's "I currently work in this skill" switch, as its view model sets it from the dialog's arguments. */
@RunWith(AndroidJUnit4::class)
class AddSkillExperienceViewModelTest {

    /**
     * Only multi and currentlyWorking vary. The factory comes from the app's singleton component,
     * so the real wiring builds the view model.
     */
    private fun stateFor(multi: Boolean, currentlyWorking: Boolean): AddSkillExperienceContract.State =
        ApplicationProvider.getApplicationContext<ProviderApplication>().singletonComponent.skills.addSkillExperienceViewModelFactory
            .create(AddSkillExperienceFragmentDialogArgs("ICU", "1", multi, currentlyWorking)).currentState

    @Test
    fun onlyASecondCurrentPeriodOfASkillHasTheSwitchOff() {
        // The first periods of a skill (the list's dialog): the first may go on to the present.
        assertEquals(listOf(true, false), stateFor(multi = true, currentlyWorking = false).let { listOf(it.enabledPresentExperienceSwitcher, it.isSingleExperienceMode()) })
        // One more period of a skill with no current one (the details' dialog): it may be the current one.
        assertEquals(listOf(true, false), stateFor(multi = false, currentlyWorking = false).let { listOf(it.enabledPresentExperienceSwitcher, it.isSingleExperienceMode()) })
        // A skill already worked in now: the switch is off and the single-period hint explains why.
        assertEquals(listOf(false, true), stateFor(multi = false, currentlyWorking = true).let { listOf(it.enabledPresentExperienceSwitcher, it.isSingleExperienceMode()) })
    }
}
