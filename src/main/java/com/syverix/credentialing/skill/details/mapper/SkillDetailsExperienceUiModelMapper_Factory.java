/*
 * Builds SkillDetailsExperienceUiModelMapper objects for Dagger. get() asks the stored
 * StringsResource provider for a value on every call and passes it to newInstance, and create
 * wraps a given provider in a new factory.
 */
package com.syverix.credentialing.skill.details.mapper;

import com.syverix.foundation.strings.StringsResource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SkillDetailsExperienceUiModelMapper_Factory implements Factory<SkillDetailsExperienceUiModelMapper> {
  private final Provider<StringsResource> stringsResourceProvider;

  public SkillDetailsExperienceUiModelMapper_Factory(
      Provider<StringsResource> stringsResourceProvider) {
    this.stringsResourceProvider = stringsResourceProvider;
  }

  @Override
  public SkillDetailsExperienceUiModelMapper get() {
    // Each call builds a new mapper, but whether the StringsResource inside it is shared depends
    // on the provider's own scope.
    return newInstance(stringsResourceProvider.get());
  }

  public static SkillDetailsExperienceUiModelMapper_Factory create(
      Provider<StringsResource> stringsResourceProvider) {
    return new SkillDetailsExperienceUiModelMapper_Factory(stringsResourceProvider);
  }

  public static SkillDetailsExperienceUiModelMapper newInstance(StringsResource stringsResource) {
    return new SkillDetailsExperienceUiModelMapper(stringsResource);
  }
}
