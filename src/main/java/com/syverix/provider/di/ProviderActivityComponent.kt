package com.syverix.provider.di

import android.app.Activity
import androidx.fragment.app.Fragment
import com.syverix.identity.IdentityNavigationController
import com.syverix.provider.ui.navigation.IdentityNavigationControllerImpl
import com.syverix.navigation.experience.SignInNavigationController
import com.syverix.navigation.shared.WebViewNavigationController
import com.syverix.provider.ui.navigation.SignInNavigationControllerImpl
import com.syverix.provider.ui.navigation.WebViewNavigationControllerImpl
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
    DefaultViewModelFactories.ActivityEntryPoint {

    val singletonComponent: ProviderSingletonComponent get() = retainedComponent.singletonComponent

    val identityNavigationController: IdentityNavigationController by lazy { IdentityNavigationControllerImpl(activity) }
    val webViewNavigationController: WebViewNavigationController by lazy { WebViewNavigationControllerImpl(activity) }
    val signInNavigationController: SignInNavigationController by lazy { SignInNavigationControllerImpl(activity) }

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
