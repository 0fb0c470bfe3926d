/*
 * Adapts DisciplineUnsupportedViewModel_Factory to the DisciplineUnsupportedViewModel.Factory
 * interface, so callers can create a view model from a DisciplineUnsupportedType alone.
 */
package com.syverix.profile.registration.discipline.unsupported;

import com.syverix.profile.domain.model.discipline.unsupported.DisciplineUnsupportedType;

public final class DisciplineUnsupportedViewModel_Factory_Impl implements DisciplineUnsupportedViewModel.Factory {
  private DisciplineUnsupportedViewModel_Factory delegateFactory;

  public DisciplineUnsupportedViewModel_Factory_Impl(DisciplineUnsupportedViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DisciplineUnsupportedViewModel create(DisciplineUnsupportedType discipline) {
    // Forwards the type to the delegate's get(), which resolves the other four dependencies at the
    // moment of the call.
    return delegateFactory.get(discipline);
  }
}
