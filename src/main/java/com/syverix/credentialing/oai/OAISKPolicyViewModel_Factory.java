package com.syverix.credentialing.oai;

import cj.g_2;

import com.syverix.analytics.AnalyticsManager;
import com.syverix.coredomain.repository.AccountRepository;
import com.syverix.credentialing.domain.usecase.oai.GetOAIPolicyUseCase;
import com.syverix.credentialing.domain.usecase.oai.GetOAISKPolicyTextUseCase;
import com.syverix.credentialing.domain.usecase.oai.SendOaiEmailToUserUseCase;
import com.syverix.credentialing.domain.usecase.oai.SubmitSKPolicyOAIUseCase;
import com.syverix.foundation.coroutines.DispatcherProvider;
import com.syverix.toast.ToastBroadcastSource;

import ej.a_2;

public final class OAISKPolicyViewModel_Factory implements g_2 {
  private a_2<AccountRepository> accountRepositoryProvider;

  private a_2<GetOAIPolicyUseCase> getOAIPolicyUseCaseProvider;

  private a_2<GetOAISKPolicyTextUseCase> getOAISKPolicyTextUseCaseProvider;

  private a_2<SubmitSKPolicyOAIUseCase> submitSKPolicyOAIUseCaseProvider;

  private a_2<SendOaiEmailToUserUseCase> sendOaiEmailToUserUseCaseProvider;

  private a_2<DispatcherProvider> dispatcherProvider;

  private a_2<ToastBroadcastSource> toastBroadcastSourceProvider;

  private a_2<AnalyticsManager> analyticsManagerProvider;

  @Override
  public OAISKPolicyViewModel get() {
    // Each provider is asked for a fresh value on every get(), so scoping depends on how those
    // providers were bound.
    return newInstance(accountRepositoryProvider.get(), getOAIPolicyUseCaseProvider.get(), getOAISKPolicyTextUseCaseProvider.get(), submitSKPolicyOAIUseCaseProvider.get(), sendOaiEmailToUserUseCaseProvider.get(), dispatcherProvider.get(), toastBroadcastSourceProvider.get(), analyticsManagerProvider.get());
  }

  /**
   * Argument order must match the OAISKPolicyViewModel constructor exactly, since several
   * parameters are distinct types passed positionally.
   */
  public static OAISKPolicyViewModel newInstance(AccountRepository accountRepository,
      GetOAIPolicyUseCase getOAIPolicyUseCase, GetOAISKPolicyTextUseCase getOAISKPolicyTextUseCase,
      SubmitSKPolicyOAIUseCase submitSKPolicyOAIUseCase,
      SendOaiEmailToUserUseCase sendOaiEmailToUserUseCase, DispatcherProvider dispatcherProvider,
      ToastBroadcastSource toastBroadcastSource, AnalyticsManager analyticsManager) {
    return new OAISKPolicyViewModel(accountRepository, getOAIPolicyUseCase, getOAISKPolicyTextUseCase, submitSKPolicyOAIUseCase, sendOaiEmailToUserUseCase, dispatcherProvider, toastBroadcastSource, analyticsManager);
  }
}
