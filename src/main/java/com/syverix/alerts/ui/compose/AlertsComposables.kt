/*
 * Draws the alerts tab for each view-model State and turns user actions and scroll position into
 * Event values sent through push. AlertsScreen picks one branch per State: a spinner that also
 * sends the launch event, an onboarding or empty prompt built from the shared alertsTabState, a
 * notification list with paging, or a retry view. Navigation and load-more failure handling are
 * left to the caller's lambdas, so the screen keeps no state of its own beyond the list's scroll
 * state. The preview functions render each State with no-op lambdas, and sampleNotifications feeds
 * the populated one.
 */
package com.syverix.alerts.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.syverix.alerts.R
import com.syverix.alerts.domain.model.AlertData
import com.syverix.alerts.domain.model.AlertType
import com.syverix.alerts.domain.model.Notification
import com.syverix.alerts.ui.AlertsViewModel.Event
import com.syverix.alerts.ui.AlertsViewModel.State
import com.syverix.coreui.tab.InitialTabState
import com.syverix.coreui.tab.TabInitialCtaState
import com.syverix.coreui.tab.compose.InitialTabStateContent
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.uiToolkit.loading.SkLoading
import com.syverix.uiToolkit.message.TryAgainErrorView
import com.syverix.uiToolkit.modifier.resourceTestTag as withResourceId
import com.syverix.uiToolkit.theme.AppTheme
import java.time.OffsetDateTime

/**
 * Every change of alertsViewState recomposes the screen and picks a branch again; the only state
 * held here is the LazyListState remembered in the list branch. push is the only route back to the
 * view model. navigateToExplore and navigateToCredentials are used only as CTA click handlers,
 * while handleLoadMoreError is called directly while the list is being built.
 */
@Composable
fun AlertsScreen(
    alertsViewState: State,
    push: (Event) -> Unit,
    navigateToExplore: () -> Unit,
    navigateToCredentials: () -> Unit,
    handleLoadMoreError: () -> Unit,
) {
    AppTheme {
        // topBar is left empty, so content starts at the top of the Scaffold on the primaryVariant
        // background.
        Scaffold(
            topBar = {},
            backgroundColor = MaterialTheme.colors.primaryVariant
        ) {
            when (alertsViewState) {
                is State.Init -> {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        SkLoading()
                    }

                    // Sent from composition itself rather than from an effect, so it goes out each
                    // time this branch composes while the state is still Init.
                    push(Event.OnLaunchCompleted())
                }

                is State.Onboarding -> {
                    // Onboarding and the empty loaded list share the same icon and texts through
                    // alertsTabState. They differ only in the CTA label and in where its click
                    // navigates.
                    InitialTabStateContent(
                        tabState = alertsTabState,
                        tabCtaState = TabInitialCtaState(
                            label = stringResource(R.string.finish_setting_things_up),
                            onClick = navigateToCredentials
                        )
                    )
                }

                is State.ProviderLoading -> {
                    AlertsLoading()
                }

                is State.ProviderLoaded -> {
                    // The empty prompt appears only when there is nothing to list and no page is
                    // on its way. With an empty list but isLoadingMore true, the list branch is
                    // taken so its footer spinner can show.
                    if (alertsViewState.notifications.isEmpty() && !alertsViewState.isLoadingMore) {
                        InitialTabStateContent(
                            tabState = alertsTabState,
                            tabCtaState = TabInitialCtaState(
                                label = stringResource(R.string.find_shifts),
                                onClick = navigateToExplore
                            )
                        )
                    } else {
                        // Remembered inside this branch, so the scroll position survives
                        // recomposition but starts over if the state leaves ProviderLoaded and
                        // later returns.
                        val listState = rememberLazyListState()
                        // Reading canScrollForward here subscribes this composition to it. When
                        // the list reaches its end the flag turns false, this block leaves
                        // composition and the effect below is disposed, which is what runs the
                        // page check.
                        if (listState.canScrollForward) {
                            // Asks for the next page when the effect leaves while the list is near its end
                            DisposableEffect(listState) {
                                onDispose {
                                    // Near-end test with a five-item margin. With 20 items and
                                    // item 15 as the last visible one, 15 >= 15, so a page is
                                    // requested; with item 14 last visible it is not. If nothing
                                    // is visible, the index falls back to 0, which passes only
                                    // when the list holds 5 items or fewer.
                                    val isLastItem =
                                        (listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index
                                            ?: 0) >= listState.layoutInfo.totalItemsCount - 5

                                    // The same check also runs when the branch or the whole screen
                                    // leaves composition, because that disposes the effect too.
                                    if (isLastItem) {
                                        push(Event.OnLoadMoreData)
                                    }
                                }
                            }
                        }

                        // Tagged with the alert_notifications resource id through withResourceId.
                        // It is driven by listState, so the effect above reads the same scroll
                        // position the user sees.
                        LazyColumn(
                            modifier = Modifier
                                .withResourceId(R.id.alert_notifications)
                                .fillMaxWidth(),
                            state = listState,
                        ) {
                            // One AlertItem per notification, in list order. Each row gets push,
                            // so its own events go straight to the view model.
                            items(alertsViewState.notifications) { item ->
                                AlertItem(notification = item, push = push)
                            }

                            // The footer spinner is added only while a page loads and no load-more
                            // error is flagged. When both flags are set, the error wins.
                            if (alertsViewState.isLoadingMore && !alertsViewState.showLoadMoreError) {
                                item {
                                    Column(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(
                                                horizontal = 16.dp,
                                                vertical = 8.dp
                                            ),
                                        verticalArrangement = Arrangement.Center,
                                        horizontalAlignment = Alignment.CenterHorizontally

                                    ) { SkLoading() }
                                }
                            } else if (alertsViewState.showLoadMoreError) {
                                // Called while the list content is being declared, not as an item,
                                // so no error row is added and the caller decides how to surface
                                // the failure. It can run again whenever that content is rebuilt
                                // while the flag is still set.
                                handleLoadMoreError()
                            }
                        }
                    }
                }

                is State.ProviderLoadingError -> {
                    // Retry goes back through push rather than through a navigation lambda, so
                    // reloading is left to the view model.
                    TryAgainErrorView(
                        onRetry = {
                            push(Event.OnRetryLoadData)
                        }
                    )
                }
            }
        }
    }
}

/**
 * A single shared instance, used by both the Onboarding branch and the empty ProviderLoaded
 * branch.
 */
private val alertsTabState = InitialTabState(
    icon = R.drawable.alerts_tab_empty_state,
    titleRes = R.string.alerts_intro_header,
    messageRes = R.string.alerts_intro_message
)

/**
 * Hands out the same instance the screen uses, so callers get exactly the icon and strings of the
 * empty and onboarding states.
 */
fun getAlertsTabState() = alertsTabState


/**
 * Each preview passes no-op lambdas for every callback, so the Init preview's launch event and any
 * CTA or retry clicks go nowhere.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
fun AlertsInitPreview() {
    AppTheme {
        AlertsScreen(
            alertsViewState = State.Init,
            push = {},
            navigateToExplore = {},
            navigateToCredentials = {},
            handleLoadMoreError = {}
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
fun AlertsLoadingPreview() {
    AppTheme {
        AlertsScreen(
            alertsViewState = State.ProviderLoading,
            push = {},
            navigateToExplore = {},
            navigateToCredentials = {},
            handleLoadMoreError = {}
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
fun AlertsOnboardingPreview() {
    AppTheme {
        AlertsScreen(
            alertsViewState = State.Onboarding,
            push = {},
            navigateToExplore = {},
            navigateToCredentials = {},
            handleLoadMoreError = {}
        )
    }
}

/**
 * Renders ProviderLoaded with no notifications, the case that can reach the empty-state prompt
 * with the find-shifts CTA.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
fun AlertsProviderLoadedWithNoDataPreview() {
    AppTheme {
        AlertsScreen(
            alertsViewState = State.ProviderLoaded(emptyList()),
            push = {},
            navigateToExplore = {},
            navigateToCredentials = {},
            handleLoadMoreError = {}
        )
    }
}

/**
 * Fills the list with the ten entries from sampleNotifications. That is more than the five-item
 * margin used by the load-more check.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
fun AlertsProviderLoadedWithDataPreview() {
    AppTheme {
        AlertsScreen(
            alertsViewState = State.ProviderLoaded(sampleNotifications()),
            push = {},
            navigateToExplore = {},
            navigateToCredentials = {},
            handleLoadMoreError = {}
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
fun AlertsLoadingErrorPreview() {
    AppTheme {
        AlertsScreen(
            alertsViewState = State.ProviderLoadingError,
            push = {},
            navigateToExplore = {},
            navigateToCredentials = {},
            handleLoadMoreError = {}
        )
    }
}

/**
 * Builds ten fixed notifications for the populated preview. They cover several AlertType values,
 * including UNKNOWN_NOTIFICATION, and each carries an id, title, body and action string in
 * AlertData.
 */
fun sampleNotifications(): List<Notification> {
    // Takes the device's current offset, so the fixed timestamps are set in local time. Every
    // entry shares the same createdAt, so their order on screen comes only from their position in
    // this list.
    val zoneOffset = OffsetDateTime.now().offset
    return listOf(
        Notification(
            type = AlertType.PREMIUM_RATE_SHIFT_POSTED,
            data = AlertData(
                id = "2282052",
                title = "New Premium Rate Shift",
                body = "There's a new Premium Rate shift at Birchwood Residence on 02/16 at 18:00.",
                action = "https://app.careroster.example/app#/schedule?start=2022-02-16&shift_id=2282052&utm_source=TouchPoints&utm_medium=database&utm_campaign=premium_rate_posted"
            ),
            createdAt = OffsetDateTime.of(2022, 4, 29, 15, 31, 0, 0, zoneOffset)
        ),
        Notification(
            type = AlertType.PREMIUM_RATE_SHIFT_POSTED,
            data = AlertData(
                id = "2376985",
                title = "New Premium Rate Shift",
                body = "There's a new Premium Rate shift at Oak Meadow Lodge on 02/15 at 15:00.",
                action = "https://app.careroster.example/app#/schedule?start=2022-02-15&shift_id=2376985&utm_source=TouchPoints&utm_medium=database&utm_campaign=premium_rate_posted"
            ),
            createdAt = OffsetDateTime.of(2022, 4, 29, 15, 31, 0, 0, zoneOffset)
        ),
        Notification(
            type = AlertType.PREMIUM_RATE_SHIFT_POSTED,
            data = AlertData(
                id = "2376464",
                title = "New Premium Rate Shift",
                body = "There's a new Premium Rate shift at Lakeside Recovery Campus on 02/15 at 14:30.",
                action = "https://app.careroster.example/app#/schedule?start=2022-02-15&shift_id=2376464&utm_source=TouchPoints&utm_medium=database&utm_campaign=premium_rate_posted"
            ),
            createdAt = OffsetDateTime.of(2022, 4, 29, 15, 31, 0, 0, zoneOffset)
        ),
        Notification(
            type = AlertType.PREMIUM_RATE_SHIFT_POSTED,
            data = AlertData(
                id = "2376155",
                title = "New Premium Rate Shift",
                body = "There's a new Premium Rate shift at Cedar Hollow Estates on 02/18 at 22:30.",
                action = "https://app.careroster.example/app#/schedule?start=2022-02-18&shift_id=2376155&utm_source=TouchPoints&utm_medium=database&utm_campaign=premium_rate_posted"
            ),
            createdAt = OffsetDateTime.of(2022, 4, 29, 15, 31, 0, 0, zoneOffset)
        ),
        Notification(
            type = AlertType.UNKNOWN_NOTIFICATION,
            data = AlertData(
                id = "2175250",
                title = "Upcoming Shift Reminder",
                body = "Friendly Reminder: Your 11:00 PM shift at Willow Creek Living is starting soon.",
                action = "https://app.careroster.example/app#/schedule?start=2022-02-14&shift_id=2175250&utm_source=TouchPoints&utm_medium=database&utm_campaign=upcoming_shift_reminder"
            ),
            createdAt = OffsetDateTime.of(2022, 4, 29, 15, 31, 0, 0, zoneOffset)
        ),
        Notification(
            type = AlertType.PREMIUM_RATE_SHIFT_POSTED,
            data = AlertData(
                id = "2375141",
                title = "New Premium Rate Shift",
                body = "There's a new Premium Rate shift at Elmstead Wellness on 02/15 at 18:00.",
                action = "https://app.careroster.example/app#/schedule?start=2022-02-15&shift_id=2375141&utm_source=TouchPoints&utm_medium=database&utm_campaign=premium_rate_posted"
            ),
            createdAt = OffsetDateTime.of(2022, 4, 29, 15, 31, 0, 0, zoneOffset)
        ),
        Notification(
            type = AlertType.PREMIUM_RATE_SHIFT_POSTED,
            data = AlertData(
                id = "2225656",
                title = "New Premium Rate Shift",
                body = "There's a new Premium Rate shift at Pinecrest Gardens on 02/21 at 18:00.",
                action = "https://app.careroster.example/app#/schedule?start=2022-02-21&shift_id=2225656&utm_source=TouchPoints&utm_medium=database&utm_campaign=premium_rate_posted"
            ),
            createdAt = OffsetDateTime.of(2022, 4, 29, 15, 31, 0, 0, zoneOffset)
        ),
        Notification(
            type = AlertType.UNKNOWN_NOTIFICATION,
            data = AlertData(
                id = "2371868",
                title = "New CareRoster Facility - Aspen Ridge Lodge",
                body = "A new facility has joined the CareRoster family - Aspen Ridge Lodge in Millbrook, XX. Be on the look out for available shifts.",
                action = "https://app.careroster.example/app#/highlighted_shifts?start=2022-02-15&facility_ids=3194&title=New%20Facility%20Added&subtitle=Aspen%20Ridge%20Lodge&eligible=1&utm_source=TouchPoints&utm_medium=database&utm_campaign=new_facility"
            ),
            createdAt = OffsetDateTime.of(2022, 4, 29, 15, 31, 0, 0, zoneOffset)
        ),
        Notification(
            type = AlertType.SHIFT_RESOLVED,
            data = AlertData(
                id = "2314792",
                title = "Shift Resolved",
                body = "Your shift at Harbor View Residence on 02/13 at 22:00 has been resolved as Worked.",
                action = "https://app.careroster.example/app#/schedule?start=2022-02-13&shift_id=2314792&utm_source=TouchPoints&utm_medium=database&utm_campaign=shift_resolved"
            ),
            createdAt = OffsetDateTime.of(2022, 4, 29, 15, 31, 0, 0, zoneOffset)
        ),
        Notification(
            type = AlertType.ASSIGNED_TO_SHIFT,
            data = AlertData(
                id = "2175253",
                title = "New Shift Assignment",
                body = "You've been assigned to a shift at Willow Creek Living on 02/17 at 23:00.",
                action = "https://app.careroster.example/app#/schedule?start=2022-02-17&shift_id=2175253&utm_source=TouchPoints&utm_medium=database&utm_campaign=assigned_to_shift"
            ),
            createdAt = OffsetDateTime.of(2022, 4, 29, 15, 31, 0, 0, zoneOffset)
        ),
    )
}
