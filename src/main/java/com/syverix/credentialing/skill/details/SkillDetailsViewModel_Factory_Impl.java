/*
 * Adapts SkillDetailsViewModel.Factory to the provider-backed factory: create passes args
 * unchanged to delegateFactory.get, so each created view model gets its own provider lookups.
 */
package com.syverix.credentialing.skill.details;

public final class SkillDetailsViewModel_Factory_Impl implements SkillDetailsViewModel.Factory {
 private final SkillDetailsViewModel_Factory delegateFactory;
 SkillDetailsViewModel_Factory_Impl(SkillDetailsViewModel_Factory delegateFactory) {
   this.delegateFactory = delegateFactory;
  }

  @Override public SkillDetailsViewModel create(SkillDetailsFragmentArgs args) {
   return delegateFactory.get(args);
  }
}
