/*
 * Wraps a SkillExperienceDtoMapper in a new SkillExperienceRequestDtoMapper: get() resolves the
 * stored provider and passes the result to newInstance.
 */
package com.syverix.credentialing.data.model.skill.experience;

import dagger.internal.Factory;

import com.syverix.coredata.model.common.skill.mapper.SkillExperienceDtoMapper;

import javax.inject.Provider;

public final class SkillExperienceRequestDtoMapper_Factory implements Factory {
  private Provider<SkillExperienceDtoMapper> skillExperienceDtoMapperProvider;

  /**
   * Stores the provider unresolved, so the inner mapper is obtained only when get() is called.
   */
  public SkillExperienceRequestDtoMapper_Factory(Provider<SkillExperienceDtoMapper> skillExperienceDtoMapperProvider) {
    this.skillExperienceDtoMapperProvider = skillExperienceDtoMapperProvider;
  }

  @Override
  public SkillExperienceRequestDtoMapper get() {
    return newInstance(skillExperienceDtoMapperProvider.get());
  }

  /**
   * Direct construction path for callers that already hold a SkillExperienceDtoMapper; no null
   * check is made here.
   */
  public static SkillExperienceRequestDtoMapper newInstance(
      SkillExperienceDtoMapper skillExperienceDtoMapper) {
    return new SkillExperienceRequestDtoMapper(skillExperienceDtoMapper);
  }
}
