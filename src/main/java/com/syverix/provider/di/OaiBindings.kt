/*
 * Wires the OAI screens in three parts. OaiViewModelEntries lists ViewModelBindings entries whose
 * builders construct the third-party policy and coverage view models from the credentialing
 * bindings on each request. OaiFragmentInjectors fills the few fields those fragments declare and
 * injects nothing into both third-party screens. PickerEntryPoints gives the camera and document
 * picker activities their dependencies through the singleton component. Both interfaces cast this
 * to their component, so they only work when implemented by it.
 */
package com.syverix.provider.di

import androidx.activity.ComponentActivity
import com.syverix.coreui.controller.CameraProvider
import com.syverix.coreui.controller.FilePickerController
import com.syverix.coreui.controller.PermissionController
import com.syverix.credentialing.domain.usecase.documents.DownloadDocumentUseCase_Factory
import com.syverix.credentialing.domain.usecase.oai.GetOAIPolicyUseCase_Factory
import com.syverix.credentialing.domain.usecase.oai.Submit3rdPartyPolicyUseCase_Factory
import com.syverix.credentialing.oai.OAI3rdPartyPolicyFragment
import com.syverix.credentialing.oai.OAI3rdPartyPolicyFragment_GeneratedInjector
import com.syverix.credentialing.oai.OAI3rdPartyPolicyViewModel
import com.syverix.credentialing.oai.OAI3rdPartyPolicyViewModel_Factory
import com.syverix.credentialing.oai.OAI3rdPartyPolicyViewModel_HiltModules_KeyModule_ProvideFactory
import com.syverix.credentialing.oai.OAISwitchTo3rdPartyPolicyFragment
import com.syverix.credentialing.oai.OAISwitchTo3rdPartyPolicyFragment_GeneratedInjector
import com.syverix.credentialing.oai.OAISwitchToSKPolicyFragment
import com.syverix.credentialing.oai.OAISwitchToSKPolicyFragment_GeneratedInjector
import com.syverix.credentialing.oai.OAISwitchToSKPolicyFragment_MembersInjector
import com.syverix.credentialing.oai.accept.AcceptOAICoverageFragment
import com.syverix.credentialing.oai.accept.AcceptOAICoverageFragment_GeneratedInjector
import com.syverix.credentialing.oai.accept.AcceptOAICoverageFragment_MembersInjector
import com.syverix.credentialing.oai.accept.OAIViewModel
import com.syverix.credentialing.oai.accept.OAIViewModel_Factory
import com.syverix.credentialing.oai.accept.OAIViewModel_HiltModules_KeyModule_ProvideFactory
import com.syverix.credentialing.oai.accept.SelfCoverageFragment
import com.syverix.credentialing.oai.accept.SelfCoverageFragment_GeneratedInjector
import com.syverix.credentialing.oai.accept.SelfCoverageFragment_MembersInjector
import com.syverix.documents.picker.DocumentPickerActivity
import com.syverix.documents.picker.camera.CameraActivity
import com.syverix.provider.app.controller.ActivityFilePickerController_Factory
import com.syverix.provider.common.injection.module.ProviderCoreModule_Companion_ProvideCameraControllerFactory
import com.syverix.provider.common.injection.module.ProviderCoreModule_Companion_ProvideCurrentDateProviderFactory
import com.syverix.provider.di.ViewModelBindings.Entry

/** The OAI screens' view models (third-party policy and its switch sheet, accepting coverage). */
object OaiViewModelEntries {
    /**
     * Entry's builder is passed as a trailing lambda. The third-party policy key comes from
     * provide(), while OAIViewModel's comes from provideKey().
     */
    val entries: List<Entry> = listOf(
        Entry(OAI3rdPartyPolicyViewModel::class.java, { OAI3rdPartyPolicyViewModel_HiltModules_KeyModule_ProvideFactory.provide() }) { c ->
            val credentialing = c.singletonComponent.credentialing
            // The get and submit use cases are built over the same oaiCache and userOAIRepository
            // instances. Arguments follow OAI3rdPartyPolicyViewModel_Factory.newInstance's order.
            OAI3rdPartyPolicyViewModel_Factory.newInstance(
                credentialing.dispatcherProvider,
                GetOAIPolicyUseCase_Factory.newInstance(credentialing.oaiCache, credentialing.userOAIRepository),
                Submit3rdPartyPolicyUseCase_Factory.newInstance(
                    credentialing.oaiCache, credentialing.userOAIRepository, credentialing.refreshCredentialsSectionsUseCase
                ),
                credentialing.analyticsManager,
                DownloadDocumentUseCase_Factory.newDownloadDocumentUseCase(credentialing.userDocumentsRepository)
            )
        },
        Entry(OAIViewModel::class.java, { OAIViewModel_HiltModules_KeyModule_ProvideFactory.provideKey() }) { c ->
            val credentialing = c.singletonComponent.credentialing
            // The current-date provider is obtained from its module factory function each time
            // this builder runs.
            OAIViewModel_Factory.newInstance(
                credentialing.dispatcherProvider, credentialing.userOAIRepository,
                ProviderCoreModule_Companion_ProvideCurrentDateProviderFactory.provideCurrentDateProvider(), credentialing.toastBroadcastSource
            )
        },
    )
}

/** The OAI fragments' injectors, implemented by [ProviderFragmentComponent]. */
interface OaiFragmentInjectors :
    OAI3rdPartyPolicyFragment_GeneratedInjector,
    OAISwitchTo3rdPartyPolicyFragment_GeneratedInjector,
    OAISwitchToSKPolicyFragment_GeneratedInjector,
    AcceptOAICoverageFragment_GeneratedInjector,
    SelfCoverageFragment_GeneratedInjector {

    /**
     * The cast throws if any type other than ProviderFragmentComponent implements the interface.
     */
    private val component: ProviderFragmentComponent get() = this as ProviderFragmentComponent

    /** Both third-party screens take only their view model. */
    override fun inject(oAI3rdPartyPolicyFragment: OAI3rdPartyPolicyFragment) = Unit

    /**
     * Returns Unit without touching the fragment, so the switch sheet relies only on its view
     * model.
     */
    override fun injectOAISwitchTo3rdPartyPolicyFragment(oAISwitchTo3rdPartyPolicyFragment: OAISwitchTo3rdPartyPolicyFragment) = Unit

    override fun injectOAISwitchToSKPolicyFragment(oAISwitchToSKPolicyFragment: OAISwitchToSKPolicyFragment) {
        // WebView navigation is fragment-component scoped, so the SK-policy switch sheet and
        // accept-coverage screen get it from the same component.
        OAISwitchToSKPolicyFragment_MembersInjector.injectWebViewNavigation(oAISwitchToSKPolicyFragment, component.webViewNavigationController)
    }

    override fun injectAcceptOAICoverageFragment(acceptOAICoverageFragment: AcceptOAICoverageFragment) {
        AcceptOAICoverageFragment_MembersInjector.injectWebViewNavigation(acceptOAICoverageFragment, component.webViewNavigationController)
    }

    override fun injectSelfCoverageFragment(selfCoverageFragment: SelfCoverageFragment) {
        // Analytics comes from the singleton component, while service-messenger navigation is
        // taken from the fragment component.
        SelfCoverageFragment_MembersInjector.injectAnalyticsManager(selfCoverageFragment, component.singletonComponent.analyticsManager)
        SelfCoverageFragment_MembersInjector.injectServiceMessengerNavigationController(
            selfCoverageFragment, component.serviceMessengerNavigationController
        )
    }
}

/** The picker activities' entry points, implemented by [ProviderSingletonComponent]. */
interface PickerEntryPoints : CameraActivity.Dependencies, DocumentPickerActivity.Dependencies {

    /**
     * A getter with no backing field, so each read builds a new camera controller over the
     * singleton's context. The cast throws if the interface is implemented by any type but
     * ProviderSingletonComponent.
     */
    override val cameraProvider: CameraProvider
        get() = ProviderCoreModule_Companion_ProvideCameraControllerFactory.provideCameraController((this as ProviderSingletonComponent).context)

    /**
     * Each call builds a new file picker controller and permission controller bound to the
     * activity passed in.
     */
    override fun filePickerController(activity: ComponentActivity): FilePickerController =
        ActivityFilePickerController_Factory.newInstance(activity, PermissionController(activity))
}
