/*
 * Sets each of five dependencies on an EarningsViewPagerFragment through its own static method:
 * tab root navigation, Play Store reviews, analytics, earnings experience navigation and deep-link
 * routing. Every method is a bare field assignment with no checks. A null argument is kept, and
 * calling a method twice overwrites the first value. The methods are independent and can run in
 * any order.
 */
package com.syverix.earnings.fragments;

import com.syverix.analytics.AnalyticsManager;
import com.syverix.earnings.deeplink.EarningsDeeplinkRouting;
import com.syverix.earnings.navigation.EarningsExperienceNavigationController;
import com.syverix.navigation.app.TabRootNavigation;
import com.syverix.reviews.PlayStoreReviews;

import javax.inject.Provider;

public final class EarningsViewPagerFragment_MembersInjector {
  private Provider<TabRootNavigation> tabRootNavigationProvider;

  private Provider<PlayStoreReviews> playStoreReviewsProvider;

  private Provider<AnalyticsManager> analyticsManagerProvider;

  private Provider<EarningsExperienceNavigationController> earningsExperienceNavigationProvider;

  private Provider<EarningsDeeplinkRouting> earningsDeeplinkRoutingProvider;

  public static void injectTabRootNavigation(EarningsViewPagerFragment instance,
      TabRootNavigation tabRootNavigation) {
    instance.tabRootNavigation = tabRootNavigation;
  }

  public static void injectPlayStoreReviews(EarningsViewPagerFragment instance,
      PlayStoreReviews playStoreReviews) {
    instance.playStoreReviews = playStoreReviews;
  }

  public static void injectAnalyticsManager(EarningsViewPagerFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  /**
   * The target field is named earningsExperienceNavigation even though its type is
   * EarningsExperienceNavigationController. Renaming either side requires editing this assignment.
   */
  public static void injectEarningsExperienceNavigation(EarningsViewPagerFragment instance,
      EarningsExperienceNavigationController earningsExperienceNavigation) {
    instance.earningsExperienceNavigation = earningsExperienceNavigation;
  }

  public static void injectEarningsDeeplinkRouting(EarningsViewPagerFragment instance,
      EarningsDeeplinkRouting earningsDeeplinkRouting) {
    instance.earningsDeeplinkRouting = earningsDeeplinkRouting;
  }
}
