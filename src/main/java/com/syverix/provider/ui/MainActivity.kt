package com.syverix.provider.ui

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.navOptions
import com.syverix.navigation.navcontroller.findNavController
import com.syverix.provider.R
import com.syverix.provider.ui.common.AppStateViewModel
import com.syverix.provider.ui.common.AppStateViewModel.LaunchDestination
import com.syverix.provider.ui.common.SplashScreenViewModel
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The app's single Activity (launcher), written the way Hilt generates an @AndroidEntryPoint
 * activity: it holds the activity component, so that fragments and view models find theirs.
 * It hosts the NavHostFragment (`nav_host_fragment`, graph `nav_graph`), keeps the splash up while
 * the launch sequence decides, and routes to the first screen.
 */
class MainActivity : AppCompatActivity(), GeneratedComponentManagerHolder {

    private val componentManager by lazy { ActivityComponentManager(this) }
    private var savedStateHandleHolder: SavedStateHandleHolder? = null

    private val appStateViewModel: AppStateViewModel by viewModels()
    private val splashScreenViewModel: SplashScreenViewModel by viewModels()

    init {
        // As Hilt does: the component is built once a context is available, before onCreate.
        addOnContextAvailableListener { generatedComponent() }
    }

    override fun componentManager(): GeneratedComponentManager<*> = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedStateHandleHolder = componentManager.savedStateHandleHolder.also {
            if (it.isInvalid) it.setExtras(defaultViewModelCreationExtras)
        }
        setContentView(R.layout.activity_main)

        val splash: View = requireNotNull(findViewById(R.id.splash_screen))
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    splashScreenViewModel.isSplashVisible.collect { visible ->
                        splash.visibility = if (visible) View.VISIBLE else View.GONE
                    }
                }
                appStateViewModel.launchDestination.collect { destination ->
                    if (destination != null) route(destination)
                }
            }
        }
        if (savedInstanceState == null) appStateViewModel.startLaunchSequence()
    }

    private fun route(destination: LaunchDestination) {
        val navController: NavController = findNavController()
        when (destination) {
            LaunchDestination.WelcomeScreen -> {
                if (navController.currentDestination?.id != R.id.welcome_screen) {
                    navController.navigate(
                        R.id.welcome_screen,
                        null,
                        navOptions { popUpTo(R.id.nav_graph) { inclusive = true } }
                    )
                }
            }
            // The account feature continues from here (account loading, onboarding or the tabs).
            LaunchDestination.SignedIn -> Timber.d("Signed in: the account is loaded next.")
        }
        splashScreenViewModel.hideSplashScreen()
    }

    override fun onDestroy() {
        super.onDestroy()
        savedStateHandleHolder?.clear()
    }
}
