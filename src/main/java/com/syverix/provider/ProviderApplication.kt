/*
 * In onCreate, starts the app by planting a debug Timber tree if none is planted, starting process
 * lifecycle tracking, and registering the component's lifecycle observer. The singleton component
 * is built on first use through the component manager.
 */
package com.syverix.provider

import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import com.syverix.provider.app.ProcessLifecycleSetup
import com.syverix.provider.di.ProviderSingletonComponent
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import timber.log.Timber

/**
 * The app's Application, written the way Hilt generates one (@HiltAndroidApp): it holds the
 * singleton component, which the Hilt runtime (ActivityRetainedComponentManager, EntryPoints,
 * FragmentGetContextFix) finds through [GeneratedComponentManagerHolder].
 */
open class ProviderApplication : Application(), GeneratedComponentManagerHolder {

    /**
     * The lambda runs on the first generatedComponent call; the manager then returns the same
     * component every time.
     */
    private val componentManager = ApplicationComponentManager { ProviderSingletonComponent(this) }

    override fun componentManager(): GeneratedComponentManager<*> = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * The cast holds because the manager builds only ProviderSingletonComponent.
     */
    val singletonComponent: ProviderSingletonComponent
        get() = generatedComponent() as ProviderSingletonComponent

    override fun onCreate() {
        super.onCreate()
        if (Timber.treeCount == 0) Timber.plant(Timber.DebugTree())
        // Must run before ProcessLifecycleOwner.get() on the next line, because it sets up the
        // dispatcher that owner relies on.
        ProcessLifecycleSetup.init(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(singletonComponent.appLifecycleObserver)
        Timber.d("Server: %s", singletonComponent.networkConfiguration.get().baseUrl)
    }
}
