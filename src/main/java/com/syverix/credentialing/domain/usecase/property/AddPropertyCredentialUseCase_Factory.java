/*
 * Builds AddPropertyCredentialUseCase by composing two other use cases, one that adds a user skill
 * and one that adds a user state, each obtained from its own provider. get() resolves the skill
 * use case first, then the state use case, and newInstance passes them to the constructor in that
 * order.
 */
package com.syverix.credentialing.domain.usecase.property;

import dagger.internal.Factory;

import com.syverix.credentialing.domain.usecase.skill.AddUserSkillUseCase;
import com.syverix.credentialing.domain.usecase.userstates.AddUserStateUseCase;

import javax.inject.Provider;

public final class AddPropertyCredentialUseCase_Factory implements Factory<AddPropertyCredentialUseCase> {
    private Provider<AddUserSkillUseCase> addUserSkillUseCaseProvider;

    private Provider<AddUserStateUseCase> addUserStateUseCaseProvider;

    public AddPropertyCredentialUseCase_Factory(Provider<AddUserSkillUseCase> addUserSkillUseCaseProvider, Provider<AddUserStateUseCase> addUserStateUseCaseProvider) {
        this.addUserSkillUseCaseProvider = addUserSkillUseCaseProvider;
        this.addUserStateUseCaseProvider = addUserStateUseCaseProvider;
    }

    @Override
    public AddPropertyCredentialUseCase get() {
        // Each call resolves both nested use cases again, so their own dependencies are resolved
        // through their providers as well.
        return newInstance(addUserSkillUseCaseProvider.get(), addUserStateUseCaseProvider.get());
    }

    public static AddPropertyCredentialUseCase newInstance(AddUserSkillUseCase addUserSkillUseCase, AddUserStateUseCase addUserStateUseCase) {
        // The skill-then-state order here is the reverse of the removal factory's state-then-skill
        // order. The distinct types keep either order from being mixed up silently.
        return new AddPropertyCredentialUseCase(addUserSkillUseCase, addUserStateUseCase);
    }
}
