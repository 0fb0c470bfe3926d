/*
 * Sits between the singleton and activity components and lives as long as the activity's retained
 * scope. It owns one retained lifecycle for that whole span. It builds a new
 * [ProviderActivityComponent] each time one is requested, for example after a rotation. Every
 * activity component built this way shares this retained component and its singleton component.
 */
package com.syverix.provider.di

import android.app.Activity
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponent

/**
 * Lives as long as the Activity's ViewModelStore (it survives rotation). Holds bindings scoped to
 * the retained lifecycle; the activity component is built from it.
 */
class ProviderActivityRetainedComponent(
    val singletonComponent: ProviderSingletonComponent,
    val savedStateHandleHolder: SavedStateHandleHolder
) : RetainedComponentEntryPoints.LifecycleEntryPoint(),
    ActivityRetainedComponent,
    GeneratedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint {

    private val retainedLifecycle = RetainedLifecycleImpl()

    /**
     * Always returns the same RetainedLifecycleImpl, created together with this component.
     */
    override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle = retainedLifecycle

    /**
     * build() throws IllegalStateException "Activity not set" unless activity() was first called
     * on the same builder.
     */
    override fun activityComponentBuilder(): ActivityComponentBuilder =
        object : ActivityComponentBuilder {
            private var activity: Activity? = null

            override fun activity(activity: Activity): ActivityComponentBuilder = apply { this.activity = activity }

            override fun build() = ProviderActivityComponent(
                this@ProviderActivityRetainedComponent,
                checkNotNull(activity) { "Activity not set" }
            )
        }
}
