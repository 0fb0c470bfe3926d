package com.syverix.credentialing.data.model.skill.experience;

import cj.g_2;

import com.syverix.coredata.model.common.skill.mapper.SkillExperienceDtoMapper;

import ej.a_2;

/**
 * Builds SkillExperienceRequestDtoMapper on top of the shared SkillExperienceDtoMapper. The
 * dependency is taken fresh from its provider on every get().
 */
public final class SkillExperienceRequestDtoMapper_Factory implements g_2 {
  private a_2<SkillExperienceDtoMapper> skillExperienceDtoMapperProvider;

  @Override
  public SkillExperienceRequestDtoMapper get() {
    return newInstance(skillExperienceDtoMapperProvider.get());
  }

  public static SkillExperienceRequestDtoMapper newInstance(
      SkillExperienceDtoMapper skillExperienceDtoMapper) {
    return new SkillExperienceRequestDtoMapper(skillExperienceDtoMapper);
  }
}
