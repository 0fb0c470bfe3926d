/*
 * Builds OAISKPolicyViewModel instances for Dagger from eight providers: an account repository,
 * four OAI use cases, a dispatcher provider, a toast broadcast source and an analytics manager.
 * The constructor only stores the providers. get() asks each provider for a value and passes the
 * values to newInstance, which calls the view model constructor. Because get() queries the
 * providers again on every call, each call builds a new view model. Whether the dependencies
 * themselves are shared depends on how each provider is scoped.
 */
package com.syverix.credentialing.oai;

import dagger.internal.Factory;

import com.syverix.analytics.AnalyticsManager;
import com.syverix.coredomain.repository.AccountRepository;
import com.syverix.credentialing.domain.usecase.oai.GetOAIPolicyUseCase;
import com.syverix.credentialing.domain.usecase.oai.GetOAISKPolicyTextUseCase;
import com.syverix.credentialing.domain.usecase.oai.SendOaiEmailToUserUseCase;
import com.syverix.credentialing.domain.usecase.oai.SubmitSKPolicyOAIUseCase;
import com.syverix.foundation.coroutines.DispatcherProvider;
import com.syverix.toast.ToastBroadcastSource;

import javax.inject.Provider;

public final class OAISKPolicyViewModel_Factory implements Factory<OAISKPolicyViewModel> {
  private Provider<AccountRepository> accountRepositoryProvider;

  private Provider<GetOAIPolicyUseCase> getOAIPolicyUseCaseProvider;

  private Provider<GetOAISKPolicyTextUseCase> getOAISKPolicyTextUseCaseProvider;

  private Provider<SubmitSKPolicyOAIUseCase> submitSKPolicyOAIUseCaseProvider;

  private Provider<SendOaiEmailToUserUseCase> sendOaiEmailToUserUseCaseProvider;

  private Provider<DispatcherProvider> dispatcherProvider;

  private Provider<ToastBroadcastSource> toastBroadcastSourceProvider;

  private Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until get() runs.
   */
  public OAISKPolicyViewModel_Factory(Provider<AccountRepository> accountRepositoryProvider, Provider<GetOAIPolicyUseCase> getOAIPolicyUseCaseProvider, Provider<GetOAISKPolicyTextUseCase> getOAISKPolicyTextUseCaseProvider, Provider<SubmitSKPolicyOAIUseCase> submitSKPolicyOAIUseCaseProvider, Provider<SendOaiEmailToUserUseCase> sendOaiEmailToUserUseCaseProvider, Provider<DispatcherProvider> dispatcherProvider, Provider<ToastBroadcastSource> toastBroadcastSourceProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.getOAIPolicyUseCaseProvider = getOAIPolicyUseCaseProvider;
    this.getOAISKPolicyTextUseCaseProvider = getOAISKPolicyTextUseCaseProvider;
    this.submitSKPolicyOAIUseCaseProvider = submitSKPolicyOAIUseCaseProvider;
    this.sendOaiEmailToUserUseCaseProvider = sendOaiEmailToUserUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.toastBroadcastSourceProvider = toastBroadcastSourceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public OAISKPolicyViewModel get() {
    // Passes arguments in the order of newInstance's parameters. Every parameter has a different
    // type, so a reordering fails to compile rather than sending a dependency to the wrong slot.
    return newInstance(accountRepositoryProvider.get(), getOAIPolicyUseCaseProvider.get(), getOAISKPolicyTextUseCaseProvider.get(), submitSKPolicyOAIUseCaseProvider.get(), sendOaiEmailToUserUseCaseProvider.get(), dispatcherProvider.get(), toastBroadcastSourceProvider.get(), analyticsManagerProvider.get());
  }

  /**
   * Builds the view model from values that are already resolved, so callers can skip the
   * providers. It does no checking of its own before calling the constructor.
   */
  public static OAISKPolicyViewModel newInstance(AccountRepository accountRepository,
      GetOAIPolicyUseCase getOAIPolicyUseCase, GetOAISKPolicyTextUseCase getOAISKPolicyTextUseCase,
      SubmitSKPolicyOAIUseCase submitSKPolicyOAIUseCase,
      SendOaiEmailToUserUseCase sendOaiEmailToUserUseCase, DispatcherProvider dispatcherProvider,
      ToastBroadcastSource toastBroadcastSource, AnalyticsManager analyticsManager) {
    return new OAISKPolicyViewModel(accountRepository, getOAIPolicyUseCase, getOAISKPolicyTextUseCase, submitSKPolicyOAIUseCase, sendOaiEmailToUserUseCase, dispatcherProvider, toastBroadcastSource, analyticsManager);
  }
}
