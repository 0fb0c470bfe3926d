/*
 * Creates ShiftHighlightsViewModel from navigation args given at call time plus the account cache,
 * shift highlights repository and experimentation taken from their providers. get asks each
 * provider on every call and hands everything to newInstance, which takes all four arguments
 * directly and calls the constructor.
 */
package com.syverix.explore.ui.highlights;

import com.syverix.coredata.repository.account.AccountCache;
import com.syverix.experimentation.domain.Experimentation;
import com.syverix.explore.data.repository.ShiftHighlightsRepository;
import javax.inject.Provider;

public final class ShiftHighlightsViewModel_Factory {
  private final Provider<AccountCache> accountCacheProvider;

  private final Provider<ShiftHighlightsRepository> shiftHighlightsRepositoryProvider;

  private final Provider<Experimentation> experimentationProvider;

  public ShiftHighlightsViewModel_Factory(Provider<AccountCache> accountCacheProvider,
      Provider<ShiftHighlightsRepository> shiftHighlightsRepositoryProvider,
      Provider<Experimentation> experimentationProvider) {
    this.accountCacheProvider = accountCacheProvider;
    this.shiftHighlightsRepositoryProvider = shiftHighlightsRepositoryProvider;
    this.experimentationProvider = experimentationProvider;
  }

  /**
   * Args are not injected: the caller supplies them for each view model, while the other three
   * come from the providers at this moment.
   */
  public ShiftHighlightsViewModel get(ShiftHighlightsFragmentArgs args) {
    return newInstance(args, accountCacheProvider.get(), shiftHighlightsRepositoryProvider.get(), experimentationProvider.get());
  }

  public static ShiftHighlightsViewModel newInstance(ShiftHighlightsFragmentArgs args,
      AccountCache accountCache, ShiftHighlightsRepository shiftHighlightsRepository,
      Experimentation experimentation) {
    return new ShiftHighlightsViewModel(args, accountCache, shiftHighlightsRepository, experimentation);
  }
}
