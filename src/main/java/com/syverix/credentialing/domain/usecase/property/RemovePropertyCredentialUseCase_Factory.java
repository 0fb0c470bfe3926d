/*
 * Builds RemovePropertyCredentialUseCase by composing a use case that removes a user state with
 * one that removes a user skill. get() resolves the state provider first and then the skill
 * provider, and newInstance hands both to the constructor in that state-then-skill order.
 */
package com.syverix.credentialing.domain.usecase.property;

import dagger.internal.Factory;

import com.syverix.credentialing.domain.usecase.skill.RemoveUserSkillUseCase;
import com.syverix.credentialing.domain.usecase.userstates.RemoveUserStateUseCase;

import javax.inject.Provider;

public final class RemovePropertyCredentialUseCase_Factory implements Factory<RemovePropertyCredentialUseCase> {
    private Provider<RemoveUserStateUseCase> removeUserStateUseCaseProvider;

    private Provider<RemoveUserSkillUseCase> removeUserSkillUseCaseProvider;

    public RemovePropertyCredentialUseCase_Factory(Provider<RemoveUserStateUseCase> removeUserStateUseCaseProvider, Provider<RemoveUserSkillUseCase> removeUserSkillUseCaseProvider) {
        this.removeUserStateUseCaseProvider = removeUserStateUseCaseProvider;
        this.removeUserSkillUseCaseProvider = removeUserSkillUseCaseProvider;
    }

    @Override
    public RemovePropertyCredentialUseCase get() {
        // Both providers are queried on every call, so the factory never reuses nested use cases
        // between instances it builds.
        return newInstance(removeUserStateUseCaseProvider.get(), removeUserSkillUseCaseProvider.get());
    }

    public static RemovePropertyCredentialUseCase newInstance(
            RemoveUserStateUseCase removeUserStateUseCase,
            RemoveUserSkillUseCase removeUserSkillUseCase) {
        // Unlike the add factory, the state argument comes first here. The parameter types differ,
        // so the compiler rejects a reversed order.
        return new RemovePropertyCredentialUseCase(removeUserStateUseCase, removeUserSkillUseCase);
    }
}
