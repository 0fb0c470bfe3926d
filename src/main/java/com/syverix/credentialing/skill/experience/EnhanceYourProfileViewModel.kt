/*
 * Records that the dialog was shown. The enhance action first tracks an analytics event. Saving is
 * fire-and-forget in viewModelScope, so callers return at once. The fragment pops the dialog
 * without waiting for the save.
 */
package com.syverix.credentialing.skill.experience

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syverix.analytics.AnalyticsManager
import com.syverix.analytics.provider.events.AnalyticsEvent
import com.syverix.credentialing.domain.usecase.skill.experience.SaveEnhanceYourProfileDialogWasShownUseCase
import com.syverix.foundation.coroutines.DispatcherProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

@HiltViewModel
class EnhanceYourProfileViewModel @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val saveEnhanceYourProfileDialogWasShownUseCase:
        SaveEnhanceYourProfileDialogWasShownUseCase,
    private val analyticsManager: AnalyticsManager
) : ViewModel() {

    /**
     * Reuses the save, so both buttons mark the dialog as shown.
     */
    fun onEnhanceProfileClicked() {
        analyticsManager.track(
            event = AnalyticsEvent.SkillsExperienceButtonTapped.EnhanceYourProfile
        )
        handleSaveDialogShown()
    }

    fun handleSaveDialogShown() {
        // Failures while saving are only logged
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            Timber.e(exception)
        }
        // The handler stops a failed save from going uncaught. The save runs on the IO dispatcher
        // and is cancelled if the view model is cleared first.
        viewModelScope.launch(dispatcherProvider.io() + exceptionHandler) {
            saveEnhanceYourProfileDialogWasShownUseCase.markDialogShown()
        }
    }
}
