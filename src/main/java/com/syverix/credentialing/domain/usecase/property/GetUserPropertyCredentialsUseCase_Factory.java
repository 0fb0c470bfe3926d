/*
 * Builds GetUserPropertyCredentialsUseCase by combining a use case that reads user states with one
 * that reads user skills. get() resolves the states provider and then the skills provider, and
 * newInstance passes both to the constructor in the same order.
 */
package com.syverix.credentialing.domain.usecase.property;

import dagger.internal.Factory;

import com.syverix.credentialing.domain.usecase.skill.GetUserSkillsUseCase;
import com.syverix.credentialing.domain.usecase.userstates.GetUserStatesUseCase;

import javax.inject.Provider;

public final class GetUserPropertyCredentialsUseCase_Factory implements Factory<GetUserPropertyCredentialsUseCase> {
    private Provider<GetUserStatesUseCase> getUserStatesUseCaseProvider;

    private Provider<GetUserSkillsUseCase> getUserSkillsUseCaseProvider;

    public GetUserPropertyCredentialsUseCase_Factory(Provider<GetUserStatesUseCase> getUserStatesUseCaseProvider, Provider<GetUserSkillsUseCase> getUserSkillsUseCaseProvider) {
        this.getUserStatesUseCaseProvider = getUserStatesUseCaseProvider;
        this.getUserSkillsUseCaseProvider = getUserSkillsUseCaseProvider;
    }

    @Override
    public GetUserPropertyCredentialsUseCase get() {
        // Each call resolves both providers again, and the factory caches neither the result nor
        // its dependencies.
        return newInstance(getUserStatesUseCaseProvider.get(), getUserSkillsUseCaseProvider.get());
    }

    public static GetUserPropertyCredentialsUseCase newInstance(GetUserStatesUseCase getUserStatesUseCase, GetUserSkillsUseCase getUserSkillsUseCase) {
        // Distinct parameter types mean a swapped argument order fails to compile.
        return new GetUserPropertyCredentialsUseCase(getUserStatesUseCase, getUserSkillsUseCase);
    }
}
