package com.syverix.provider.di

import android.app.Activity
import androidx.fragment.app.Fragment
import com.syverix.alerts.ui.AlertsFragment
import com.syverix.identity.IdentityNavigationController
import com.syverix.navigation.app.TabRootNavigation
import com.syverix.navigation.shared.WebViewNavigationController
import com.syverix.provider.ui.MainActivity
import com.syverix.provider.ui.navigation.WebViewNavigationControllerImpl
import com.syverix.toast.ToastBroadcastSource
import com.syverix.provider.ui.navigation.IdentityNavigationControllerImpl
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent

/**
 * One per Activity instance. Activity-scoped bindings (navigation controllers that take the
 * Activity, the activity's permission and file-picker controllers) are added here as
 * `val x by lazy { X_Factory.newInstance(activity, ...) }`.
 */
class ProviderActivityComponent(
    val retainedComponent: ProviderActivityRetainedComponent,
    val activity: Activity
) : ActivityComponent,
    GeneratedComponent,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    DefaultViewModelFactories.ActivityEntryPoint,
    AlertsFragment.Dependencies {

    val singletonComponent: ProviderSingletonComponent get() = retainedComponent.singletonComponent

    val identityNavigationController: IdentityNavigationController by lazy { IdentityNavigationControllerImpl(activity) }

    override val webViewNavigationController: WebViewNavigationController by lazy { WebViewNavigationControllerImpl(activity) }
    override val tabRootNavigation: TabRootNavigation get() = (activity as MainActivity).tabRootNavigation
    override val toastBroadcastSource: ToastBroadcastSource get() = singletonComponent.shell.toastBroadcastSource

    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
            ViewModelBindings.keys(),
            ProviderViewModelComponent.Builder(singletonComponent)
        )

    override fun fragmentComponentBuilder(): FragmentComponentBuilder =
        object : FragmentComponentBuilder {
            private var fragment: Fragment? = null

            override fun fragment(fragment: Fragment): FragmentComponentBuilder = apply { this.fragment = fragment }

            override fun build() = ProviderFragmentComponent(
                this@ProviderActivityComponent,
                checkNotNull(fragment) { "Fragment not set" }
            )
        }
}
