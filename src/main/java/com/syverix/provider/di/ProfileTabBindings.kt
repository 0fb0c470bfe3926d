/*
 * Builds the profile tab's ProfileViewModel from the app-wide bindings, reaching all of them
 * through the view model component's singleton component. The credentialing use cases are created
 * fresh on each call around one local credentials cache. That same cache reference is also passed
 * to the view model directly.
 */
package com.syverix.provider.di

import com.syverix.coredomain.usecase.profile.GetAccountInfoProgressUseCase_Factory
import com.syverix.credentialing.domain.usecase.credentials.GetCredentialsSectionsUseCase_Factory
import com.syverix.credentialing.domain.usecase.skill.GetUserSkillsUseCase
import com.syverix.credentialing.domain.usecase.userstates.GetUserStatesUseCase
import com.syverix.profile.ProfileViewModel

/** The profile tab's view model, built from the app-wide bindings it reads. */
internal object ProfileTabBindings {

    fun profileViewModel(c: ProviderViewModelComponent): ProfileViewModel {
        val app = c.singletonComponent
        val credentialing = app.credentialing
        val cache = credentialing.credentialsCache
        // Arguments are positional, so their order must match the ProfileViewModel constructor.
        // The web-onboarding flag is passed as a lambda, so the prefs manager is read each time
        // the view model invokes it, not once when the view model is built.
        return ProfileViewModel(
            app.accountRepository,
            app.dispatcherProvider,
            { app.providerPrefsManager.webOnboardingEnabled },
            GetAccountInfoProgressUseCase_Factory.newInstance(app.accountRepository),
            GetCredentialsSectionsUseCase_Factory.newGetCredentialsSectionsUseCase(cache, credentialing.credentialsSectionRepository),
            GetUserSkillsUseCase(cache, app.licensureW9.userSkillsRepository),
            GetUserStatesUseCase(cache, app.licensureW9.userStatesRepository),
            app.homeBase.isHomeBaseSupportedUseCase,
            app.accountApi,
            app.externalUserRegistration,
            credentialing.clearCredentialingModuleCacheUseCase,
            cache,
            app.toastBroadcastSource,
        )
    }
}
