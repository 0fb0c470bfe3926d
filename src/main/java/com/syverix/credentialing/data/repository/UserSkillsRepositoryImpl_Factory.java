package com.syverix.credentialing.data.repository;

import cj.g_2;

import com.syverix.coredata.model.common.skill.mapper.SkillDetailsMapper;
import com.syverix.coredata.model.common.skill.mapper.SkillMapper;
import com.syverix.coredata.repository.account.AccountRefresher;
import com.syverix.credentialing.data.api.SkillsApi;
import com.syverix.credentialing.data.model.skill.experience.SkillExperienceRequestDtoMapper;

import ej.a_2;

/**
 * Builds UserSkillsRepositoryImpl. SkillMapper and SkillDetailsMapper come from the core data
 * module, while the request DTO mapper is local to credentialing.
 */
public final class UserSkillsRepositoryImpl_Factory implements g_2 {
  private a_2<SkillsApi> skillsApiProvider;

  private a_2<SkillMapper> skillMapperProvider;

  private a_2<SkillDetailsMapper> skillDetailsMapperProvider;

  private a_2<SkillExperienceRequestDtoMapper> skillExperienceRequestDtoMapperProvider;

  private a_2<AccountRefresher> accountRefresherProvider;

  @Override
  public UserSkillsRepositoryImpl get() {
    return newInstance(skillsApiProvider.get(), skillMapperProvider.get(), skillDetailsMapperProvider.get(), skillExperienceRequestDtoMapperProvider.get(), accountRefresherProvider.get());
  }

  /**
   * Argument order must match the constructor, with the account refresher last here. Placing it
   * early, as in the other repositories, would not match this constructor.
   */
  public static UserSkillsRepositoryImpl newInstance(SkillsApi skillsApi, SkillMapper skillMapper,
      SkillDetailsMapper skillDetailsMapper,
      SkillExperienceRequestDtoMapper skillExperienceRequestDtoMapper,
      AccountRefresher accountRefresher) {
    return new UserSkillsRepositoryImpl(skillsApi, skillMapper, skillDetailsMapper, skillExperienceRequestDtoMapper, accountRefresher);
  }
}
