/*
 * Supplies SkillExperienceDateRangeMapper through a factory that has no dependencies: get() and
 * newInstance both call the no-argument constructor, so each call yields a new mapper, and
 * InstanceHolder keeps one shared factory.
 */
package com.syverix.credentialing.skill.experience.add.mapper;

import dagger.internal.Factory;

public final class SkillExperienceDateRangeMapper_Factory implements Factory<SkillExperienceDateRangeMapper> {
  @Override
  public SkillExperienceDateRangeMapper get() {
    return newInstance();
  }

  public static SkillExperienceDateRangeMapper newInstance() {
    return new SkillExperienceDateRangeMapper();
  }

  public static final class InstanceHolder {
    private static final SkillExperienceDateRangeMapper_Factory INSTANCE = new SkillExperienceDateRangeMapper_Factory();
  }
}
