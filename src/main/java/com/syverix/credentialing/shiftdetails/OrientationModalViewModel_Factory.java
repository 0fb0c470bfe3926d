/*
 * Produces OrientationModalViewModel instances from an OrientationPacket supplied at call time
 * plus four dependencies held as providers. createViewModel pulls a fresh value from each provider
 * on every call and passes them to newInstance, which calls the view-model constructor.
 * OrientationModalViewModel_Factory_Impl exposes this through the view model's Factory interface.
 */
package com.syverix.credentialing.shiftdetails;

import com.syverix.analytics.AnalyticsManager;
import com.syverix.coredomain.event.LocalEventBroadcastSource;
import com.syverix.coredomain.model.shift.OrientationPacket;
import com.syverix.credentialing.domain.repository.MiscCredentialsRepository;
import com.syverix.foundation.coroutines.DispatcherProvider;

import javax.inject.Provider;

public final class OrientationModalViewModel_Factory {
  private Provider<AnalyticsManager> analyticsManagerProvider;

  private Provider<DispatcherProvider> dispatcherProvider;

  private Provider<LocalEventBroadcastSource> localEventBroadcastSourceProvider;

  private Provider<MiscCredentialsRepository> miscCredentialsRepositoryProvider;

  public OrientationModalViewModel_Factory(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<LocalEventBroadcastSource> localEventBroadcastSourceProvider,
      Provider<MiscCredentialsRepository> miscCredentialsRepositoryProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.localEventBroadcastSourceProvider = localEventBroadcastSourceProvider;
    this.miscCredentialsRepositoryProvider = miscCredentialsRepositoryProvider;
  }

  /**
   * The argument order is packet, dispatcher, repository, analytics, event source, which differs
   * from the constructor's provider order; this order must match OrientationModalViewModel's
   * constructor.
   */
  public static OrientationModalViewModel newInstance(OrientationPacket orientationPacket,
      DispatcherProvider dispatcherProvider, MiscCredentialsRepository miscCredentialsRepository,
      AnalyticsManager analyticsManager,
      LocalEventBroadcastSource localEventBroadcastSource) {
    return new OrientationModalViewModel(orientationPacket, dispatcherProvider, miscCredentialsRepository, analyticsManager, localEventBroadcastSource);
  }

  public OrientationModalViewModel createViewModel(OrientationPacket orientationPacket) {
    // Reorders the providers to fit newInstance; each get() runs once per created view model.
    return newInstance(orientationPacket, dispatcherProvider.get(), miscCredentialsRepositoryProvider.get(), analyticsManagerProvider.get(), localEventBroadcastSourceProvider.get());
  }
}
