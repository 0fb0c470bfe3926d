package com.syverix.profile.options.personal

/**
 * The personal-info hub: an account whose credentials live in the app, or one onboarding on the
 * web; both show the same [PersonalInfoUiModel].
 */
internal interface PersonalInfoContract {

    sealed class State {
        data object Loading : State()

        data object Error : State()

        /**
         * Both loaded kinds carry the same model, so the screen renders them identically through
         * data.
         */
        sealed class Loaded : State() {
            abstract val data: PersonalInfoUiModel

            data class NativeCredentials(override val data: PersonalInfoUiModel) : Loaded()

            data class WebOnboarding(override val data: PersonalInfoUiModel) : Loaded()
        }
    }
}
