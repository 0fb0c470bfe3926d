/*
 * The single activity: it hosts navigation and turns launch states into screens. onCreate builds
 * the layout, the bottom tabs and the toast collector. Then, while started, it collects three
 * flows: splash visibility, the local event bus (to hide the splash) and the launch state, which
 * is passed to route. route navigates for each state. On completion it also runs the deep-link,
 * alerts-badge, insurance and profile-prompt follow-ups. badgedTabs is shared by the badge check,
 * the tab content and the destination listener.
 */
package com.syverix.provider.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import com.syverix.coredomain.misc.UpgradeType
import com.syverix.coreui.common.LaunchState
import com.syverix.coreui.event.UiEvent
import com.syverix.navigation.app.AppBottomTab
import com.syverix.navigation.app.TabRootNavigation
import com.syverix.provider.ProviderApplication
import com.syverix.provider.di.ProviderSingletonComponent
import com.syverix.provider.di.ProviderActivityComponent
import com.syverix.provider.ui.common.account.OAIAcceptanceRequiredChecker_Factory
import com.syverix.coredata.Result
import com.syverix.provider.common.injection.module.ProviderCoreModule_Companion_ProvideCurrentDateProviderFactory
import com.syverix.provider.ui.main.MainBottomTabs
import com.syverix.provider.ui.navigation.TabRootNavigationImpl
import com.syverix.navigation.navcontroller.findNavController
import com.syverix.provider.R
import com.syverix.provider.ui.common.AppStateViewModel
import com.syverix.provider.ui.common.SplashScreenViewModel
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import kotlinx.coroutines.launch
import com.syverix.toast.ToastBroadcastCollector
import timber.log.Timber

/**
 * The app's single Activity (launcher), written the way Hilt generates an @AndroidEntryPoint
 * activity: it holds the activity component, so that fragments and view models find theirs.
 * It hosts the NavHostFragment (`nav_host_fragment`, graph `nav_graph`), keeps the splash up while
 * the launch sequence decides, and routes to the first screen.
 */
class MainActivity : AppCompatActivity(), GeneratedComponentManagerHolder {

    /**
     * The manager is lazy, so it is created on first use. The context-available listener below
     * makes that use happen before onCreate.
     */
    private val componentManager by lazy { ActivityComponentManager(this) }
    /**
     * Set in onCreate and cleared in onDestroy. It is null before onCreate.
     */
    private var savedStateHandleHolder: SavedStateHandleHolder? = null

    /**
     * Both view models are created through the defaultViewModelProviderFactory override below.
     */
    private val appStateViewModel: AppStateViewModel by viewModels()
    private val splashScreenViewModel: SplashScreenViewModel by viewModels()

    init {
        // As Hilt does: the component is built once a context is available, before onCreate.
        addOnContextAvailableListener { generatedComponent() }
    }

    override fun componentManager(): GeneratedComponentManager<*> = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Wraps the activity's default factory with the one DefaultViewModelFactories gives for this
     * activity. This is the factory by viewModels() uses.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The holder gets the default creation extras only while it is invalid. It is kept so that
        // onDestroy can clear it.
        savedStateHandleHolder = componentManager.savedStateHandleHolder.also {
            if (it.isInvalid) it.setExtras(defaultViewModelCreationExtras)
        }
        setContentView(R.layout.activity_main)

        // requireNotNull makes a layout without the splash view fail here instead of later in the
        // collector.
        val splash: View = requireNotNull(findViewById(R.id.splash_screen))
        // The tabs are set up before the collectors start, so the destination listener is in place
        // when route first navigates.
        setUpBottomTabs()
        ToastBroadcastCollector(singletonComponent.toastBroadcastSource).start(this)
        // repeatOnLifecycle cancels the collectors when the activity stops and starts them again
        // on the next start. The two inner launches run side by side, while the launch-state
        // collection occupies the block itself.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    splashScreenViewModel.isSplashVisible.collect { visible ->
                        splash.visibility = if (visible) View.VISIBLE else View.GONE
                    }
                }
                launch {
                    // Only HideSplashScreen matters here. Every other event on the bus is ignored.
                    singletonComponent.localEventBroadcastSource.events().collect { event ->
                        if (event == UiEvent.HideSplashScreen) splashScreenViewModel.hideSplashScreen()
                    }
                }
                // Each restart delivers the StateFlow's current value again. The identity check in
                // route keeps that value from navigating twice.
                appStateViewModel.launchState.collect(::route)
            }
        }
        // On a fresh start, or with no retained instance, the launch sequence runs. Otherwise the
        // current state is marked as routed, so the restarted collector's first value is skipped
        // instead of navigating again.
        if (savedInstanceState == null || lastNonConfigurationInstance == null) appStateViewModel.startLaunchSequence() else routedLaunchState = appStateViewModel.launchState.value
    }

    /**
     * Read through the application on every access. The application must be a ProviderApplication,
     * or the cast throws.
     */
    private val singletonComponent: ProviderSingletonComponent
        get() = (application as ProviderApplication).singletonComponent

    /**
     * Built once, on first use; the tab bar's selection callback is one such use.
     */
    val tabRootNavigation: TabRootNavigation by lazy {
        TabRootNavigationImpl(this, singletonComponent.appBottomTabNavElementsResolver)
    }

    /** The state last routed on: back from the background the collector starts again with it, and stays. */
    private var routedLaunchState: LaunchState? = null

    /** Routes on the launch sequence's state; the splash stays up while the account loads. */
    private fun route(launchState: LaunchState) {
        // States are compared by identity. The same object is skipped, but an equal, separate
        // instance is routed again.
        if (launchState === routedLaunchState) return
        routedLaunchState = launchState
        val navController: NavController = findNavController()
        // Pops everything up to and including the graph, so the new screen becomes the only
        // back-stack entry.
        val clearAll = navOptions { popUpTo(R.id.nav_graph) { inclusive = true } }
        fun show(destinationId: Int) {
            // A screen is not pushed again when it, or the graph that contains the current screen,
            // already has that id. For example, a nested graph's root is not re-navigated from one
            // of its inner screens.
            if (navController.currentDestination?.id != destinationId &&
                navController.currentDestination?.parent?.id != destinationId
            ) {
                navController.navigate(destinationId, null, clearAll)
            }
        }
        when (launchState) {
            // Returns before hideSplashScreen, so the splash stays up while the account loads.
            LaunchState.LoadingAccount -> return
            LaunchState.SignedOut -> show(R.id.welcome_screen)
            is LaunchState.PresentAppUpgradeView -> when (launchState.upgradeType) {
                is UpgradeType.RecommendedUpgrade -> {
                    // A server-provided message is used when present. Otherwise the text is
                    // formatted with the version. It is stored in the prefs before navigating.
                    singletonComponent.providerPrefsManager.statusMessage = launchState.upgradeType.message
                        ?: getString(R.string.recommended_update_message, launchState.upgradeType.version)
                    // This skips both clearAll and the current-destination check, so the
                    // recommended-upgrade screen goes on top of whatever is showing.
                    navController.navigate(R.id.shared_recommended_app_upgrade_root)
                }
                else -> show(R.id.shared_required_app_upgrade_root)
            }
            LaunchState.UnsupportedAccount -> show(R.id.shared_unsupported_account)
            LaunchState.PresentWebOnboarding -> show(R.id.webOnboardingFragment)
            is LaunchState.LaunchSequenceCompleted -> {
                Timber.d("Launch completed for account %s", launchState.account().id)
                // The Explore root is shown first, then the follow-ups run. The badge check and
                // the profile prompt launch coroutines, so they finish later.
                show(singletonComponent.appBottomTabNavElementsResolver.resolve(AppBottomTab.EXPLORE).destinationId)
                openShiftHighlightsLink()
                checkAlertsBadge()
                checkOaiAcceptance()
                promptEnhanceYourProfile()
            }
        }
        // Reached for every state except LoadingAccount, so any routed state hides the splash.
        splashScreenViewModel.hideSplashScreen()
    }

    /**
     * setIntent makes openShiftHighlightsLink read the new intent. Before the launch completes,
     * nothing opens here, because route opens the link when the sequence completes.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        if (appStateViewModel.launchState.value is LaunchState.LaunchSequenceCompleted) openShiftHighlightsLink()
    }

    /** A shift-highlights link the app was opened with opens the highlights sheet over the start screen, once. */
    private fun openShiftHighlightsLink() {
        // An intent without data opens nothing.
        val link = intent?.dataString ?: return
        // The link is resolved first. Only a link whose first path segment is the highlights route
        // goes on.
        if (singletonComponent.shell.deeplinkRouting.resolveDeeplink(link).pathSegments.firstOrNull() != SHIFT_HIGHLIGHTS_ROUTE) return
        if ((generatedComponent() as ProviderActivityComponent).shiftHighlightsNavigationController.openShiftHighlightsUri(link)) {
            // The data is cleared only after the sheet opened, so later calls skip that link. A
            // link that failed to open stays and can be tried again.
            intent.data = null
        }
    }

    /** A provider who has not chosen an insurance coverage and whose election period is over is asked first. */
    private fun checkOaiAcceptance() {
        // The check needs a successfully cached account DTO. A loading, failed or missing result
        // skips it.
        val accountDto = (singletonComponent.accountDtoCache.observableAccountDtoResult.value as? Result.Success)?.data ?: return
        val checker = OAIAcceptanceRequiredChecker_Factory.newInstance(ProviderCoreModule_Companion_ProvideCurrentDateProviderFactory.provideCurrentDateProvider())
        // The checker is given the current date provider and decides on the DTO. Only a positive
        // answer navigates, with a null argument.
        if (checker.isOaiAcceptanceRequired(accountDto)) {
            (generatedComponent() as ProviderActivityComponent).onboardingNavigationController.navigateToOaiStart(null)
        }
    }

    /** A provider is asked once (until the dialog is closed) to enhance the profile, over the start screen. */
    private fun promptEnhanceYourProfile() {
        // The Explore root id is resolved before the coroutine starts. The result is compared
        // against the screen shown when the answer arrives.
        val start = singletonComponent.appBottomTabNavElementsResolver.resolve(AppBottomTab.EXPLORE).destinationId
        lifecycleScope.launch {
            // shouldShowEnhanceYourProfileDialog() returns a function, which is then invoked. Any
            // exception counts as false.
            val show = runCatching { singletonComponent.skills.shouldShowEnhanceYourProfileDialog()() }.getOrDefault(false)
            // The dialog opens only if the Explore root is still the current screen when the
            // answer comes back.
            if (show && findNavController().currentDestination?.id == start) findNavController().navigate(R.id.enhanceYourProfileDialogFragment)
        }
    }

    /**
     * Compose state, so the tab content recomposes whenever this set changes. The badge check adds
     * ALERTS and the destination listener removes it.
     */
    private val badgedTabs = mutableStateOf(emptySet<AppBottomTab>())

    /** The alerts tab gets a badge when the user's alerts changed since they were last seen. */
    private fun checkAlertsBadge() {
        lifecycleScope.launch {
            // Failures are logged and treated as no change, so the badge stays as it is.
            val changed = runCatching { singletonComponent.shell.checkAlertsNotificationIndicatorController() }
                .onFailure { Timber.w(it, "Alerts badge check failed") }
                .getOrDefault(false)
            // Adding to a set is idempotent, so repeated checks still leave one badge.
            if (changed) badgedTabs.value = badgedTabs.value + AppBottomTab.ALERTS
        }
    }

    /** The bottom tabs show on the tabs' root screens once the launch sequence is complete. */
    private fun setUpBottomTabs() {
        val resolver = singletonComponent.appBottomTabNavElementsResolver
        // requireNotNull makes a layout without the tab bar fail here.
        val bottomTabs = requireNotNull(findViewById<ComposeView>(R.id.bottom_tabs))
        // Stays null until the first destination that belongs to a tab.
        val selectedTab = mutableStateOf<AppBottomTab?>(null)
        bottomTabs.setContent {
            MaterialTheme {
                MainBottomTabs(
                    navElements = resolver.navElements(),
                    selectedTab = selectedTab.value,
                    badgedTabs = badgedTabs.value,
                    onTabSelected = tabRootNavigation::selectTab
                )
            }
        }
        // The host id lives in the navigation module's R, so it is qualified here.
        val navHost = supportFragmentManager.findFragmentById(com.syverix.navigation.R.id.nav_host_fragment) as NavHostFragment
        navHost.navController.addOnDestinationChangedListener { _, destination, _ ->
            val tab = resolver.tabOf(destination.id)
            if (tab != null) selectedTab.value = tab
            // Reaching the alerts root clears its badge. Other tabs' badges are left as they are.
            if (tab == AppBottomTab.ALERTS) badgedTabs.value = badgedTabs.value - AppBottomTab.ALERTS
            bottomTabs.visibility = if (tab != null) View.VISIBLE else View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The safe call covers a destroy that happens without the holder having been set.
        savedStateHandleHolder?.clear()
    }

    private companion object {
        const val SHIFT_HIGHLIGHTS_ROUTE = "highlighted_shifts"
    }
}
