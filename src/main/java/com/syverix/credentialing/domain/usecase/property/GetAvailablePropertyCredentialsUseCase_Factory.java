/*
 * Builds GetAvailablePropertyCredentialsUseCase from two providers: one for
 * GetAvailableStatesUseCase, taken from the core domain package, and one for
 * GetAvailableUserSkillsUseCase. get() resolves the states use case and then the skills use case,
 * and newInstance forwards them to the constructor in that order.
 */
package com.syverix.credentialing.domain.usecase.property;

import dagger.internal.Factory;

import com.syverix.coredomain.usecase.misc.GetAvailableStatesUseCase;
import com.syverix.credentialing.domain.usecase.skill.GetAvailableUserSkillsUseCase;

import javax.inject.Provider;

public final class GetAvailablePropertyCredentialsUseCase_Factory implements Factory<GetAvailablePropertyCredentialsUseCase> {
    private Provider<GetAvailableStatesUseCase> getAvailableStatesUseCaseProvider;

    private Provider<GetAvailableUserSkillsUseCase> getAvailableUserSkillsUseCaseProvider;

    public GetAvailablePropertyCredentialsUseCase_Factory(Provider<GetAvailableStatesUseCase> getAvailableStatesUseCaseProvider, Provider<GetAvailableUserSkillsUseCase> getAvailableUserSkillsUseCaseProvider) {
        this.getAvailableStatesUseCaseProvider = getAvailableStatesUseCaseProvider;
        this.getAvailableUserSkillsUseCaseProvider = getAvailableUserSkillsUseCaseProvider;
    }

    @Override
    public GetAvailablePropertyCredentialsUseCase get() {
        // Both providers are queried on every call, so each new use case gets the nested use cases
        // that the bindings return at that time, whether shared or new.
        return newInstance(getAvailableStatesUseCaseProvider.get(), getAvailableUserSkillsUseCaseProvider.get());
    }

    public static GetAvailablePropertyCredentialsUseCase newInstance(GetAvailableStatesUseCase getAvailableStatesUseCase, GetAvailableUserSkillsUseCase getAvailableUserSkillsUseCase) {
        // The two parameter types differ, so passing them in the wrong order is a compile error
        // and not a silent swap.
        return new GetAvailablePropertyCredentialsUseCase(getAvailableStatesUseCase, getAvailableUserSkillsUseCase);
    }
}
