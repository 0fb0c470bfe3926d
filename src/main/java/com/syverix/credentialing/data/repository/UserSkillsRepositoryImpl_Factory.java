/*
 * Creates UserSkillsRepositoryImpl from a SkillsApi, two skill mappers, a
 * SkillExperienceRequestDtoMapper and an AccountRefresher. Providers are captured at construction
 * and resolved together on each get(). The results go to newInstance and then to the repository
 * constructor in the same order. Here the AccountRefresher is the last argument, whereas the other
 * repositories in this document take it right after their API clients.
 */
package com.syverix.credentialing.data.repository;

import dagger.internal.Factory;

import com.syverix.coredata.model.common.skill.mapper.SkillDetailsMapper;
import com.syverix.coredata.model.common.skill.mapper.SkillMapper;
import com.syverix.coredata.repository.account.AccountRefresher;
import com.syverix.credentialing.data.api.SkillsApi;
import com.syverix.credentialing.data.model.skill.experience.SkillExperienceRequestDtoMapper;

import javax.inject.Provider;

public final class UserSkillsRepositoryImpl_Factory implements Factory {
  private Provider<SkillsApi> skillsApiProvider;

  private Provider<SkillMapper> skillMapperProvider;

  private Provider<SkillDetailsMapper> skillDetailsMapperProvider;

  private Provider<SkillExperienceRequestDtoMapper> skillExperienceRequestDtoMapperProvider;

  private Provider<AccountRefresher> accountRefresherProvider;

  /**
   * Stores the five providers without resolving them, so no dependency is built until get().
   */
  public UserSkillsRepositoryImpl_Factory(Provider<SkillsApi> skillsApiProvider, Provider<SkillMapper> skillMapperProvider, Provider<SkillDetailsMapper> skillDetailsMapperProvider, Provider<SkillExperienceRequestDtoMapper> skillExperienceRequestDtoMapperProvider, Provider<AccountRefresher> accountRefresherProvider) {
    this.skillsApiProvider = skillsApiProvider;
    this.skillMapperProvider = skillMapperProvider;
    this.skillDetailsMapperProvider = skillDetailsMapperProvider;
    this.skillExperienceRequestDtoMapperProvider = skillExperienceRequestDtoMapperProvider;
    this.accountRefresherProvider = accountRefresherProvider;
  }

  @Override
  public UserSkillsRepositoryImpl get() {
    // Resolved left to right; if the skill details mapper provider throws, the remaining two
    // providers are never asked.
    return newInstance(skillsApiProvider.get(), skillMapperProvider.get(), skillDetailsMapperProvider.get(), skillExperienceRequestDtoMapperProvider.get(), accountRefresherProvider.get());
  }

  /**
   * Parameters must stay in this order to match the constructor; all five have distinct types, so
   * a reordering at the call site fails to compile.
   */
  public static UserSkillsRepositoryImpl newInstance(SkillsApi skillsApi, SkillMapper skillMapper,
      SkillDetailsMapper skillDetailsMapper,
      SkillExperienceRequestDtoMapper skillExperienceRequestDtoMapper,
      AccountRefresher accountRefresher) {
    return new UserSkillsRepositoryImpl(skillsApi, skillMapper, skillDetailsMapper, skillExperienceRequestDtoMapper, accountRefresher);
  }
}
