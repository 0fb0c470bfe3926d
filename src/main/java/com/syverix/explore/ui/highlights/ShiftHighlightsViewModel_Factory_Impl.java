/*
 * Adapts ShiftHighlightsViewModel_Factory to the ShiftHighlightsViewModel.Factory interface, so a
 * view model can be built from fragment arguments known only at runtime.
 */
package com.syverix.explore.ui.highlights;

public final class ShiftHighlightsViewModel_Factory_Impl implements ShiftHighlightsViewModel.Factory {
  private ShiftHighlightsViewModel_Factory delegateFactory;

  public ShiftHighlightsViewModel_Factory_Impl(ShiftHighlightsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ShiftHighlightsViewModel create(ShiftHighlightsFragmentArgs args) {
    return delegateFactory.get(args);
  }
}
