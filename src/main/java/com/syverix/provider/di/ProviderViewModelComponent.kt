/*
 * Creates the per-view-model component that Hilt's view model factory uses: the nested Builder
 * collects the SavedStateHandle and ViewModelLifecycle, then build makes the component. Its maps
 * of view model providers and assisted factories come from ViewModelBindings with the component
 * passed in, so each view model can reach the app-wide singletonComponent and its own saved state.
 */
package com.syverix.provider.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider

/**
 * One per @HiltViewModel instance that Hilt's HiltViewModelFactory creates. Holds the view
 * model's SavedStateHandle and lifecycle; the view models come from [ViewModelBindings].
 */
class ProviderViewModelComponent(
    val singletonComponent: ProviderSingletonComponent,
    val savedStateHandle: SavedStateHandle,
    val viewModelLifecycle: ViewModelLifecycle
) : ViewModelComponent,
    GeneratedComponent,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint {

    /**
     * Passes this component, so the providers can read singletonComponent and savedStateHandle.
     */
    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> = ViewModelBindings.providers(this)

    /** No assisted-injection view model is in the build yet. */
    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = ViewModelBindings.assistedFactories(this)

    /**
     * Both setters must be called before build; a missing value makes build throw
     * IllegalStateException with the named message.
     */
    class Builder(private val singletonComponent: ProviderSingletonComponent) : ViewModelComponentBuilder {
        private var savedStateHandle: SavedStateHandle? = null
        private var lifecycle: ViewModelLifecycle? = null

        override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder =
            apply { savedStateHandle = handle }

        override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle): ViewModelComponentBuilder =
            apply { lifecycle = viewModelLifecycle }

        override fun build(): ViewModelComponent = ProviderViewModelComponent(
            singletonComponent,
            checkNotNull(savedStateHandle) { "SavedStateHandle not set" },
            checkNotNull(lifecycle) { "ViewModelLifecycle not set" }
        )
    }
}
