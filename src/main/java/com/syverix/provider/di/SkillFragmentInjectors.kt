/*
 * Fills the fields of the skill list, add skill, add EMR, skill details, add and edit experience
 * dialogs, the enhance-your-profile dialog and the orientation sheet when each is injected. Every
 * method reads from the ProviderFragmentComponent that implements this interface. Most fields are
 * the credentialing bindings' shared analytics manager and toast broadcast source, while
 * navigation comes from the fragment or activity component. Objects built inline, such as the
 * credentialing navigation controller and the orientation view model factory, are new for each
 * injected fragment.
 */
package com.syverix.provider.di

import com.syverix.coredomain.model.shift.OrientationPacket
import com.syverix.credentialing.navigation.CredentialingNavigationControllerImpl_Factory
import com.syverix.credentialing.shiftdetails.OrientationModalFragment
import com.syverix.credentialing.shiftdetails.OrientationModalFragment_GeneratedInjector
import com.syverix.credentialing.shiftdetails.OrientationModalFragment_MembersInjector
import com.syverix.credentialing.shiftdetails.OrientationModalViewModel
import com.syverix.credentialing.shiftdetails.OrientationModalViewModel_Factory
import com.syverix.credentialing.skill.add.AddSkillFragment
import com.syverix.credentialing.skill.add.AddSkillFragment_GeneratedInjector
import com.syverix.credentialing.skill.add.AddSkillFragment_MembersInjector
import com.syverix.credentialing.skill.details.SkillDetailsFragment
import com.syverix.credentialing.skill.details.SkillDetailsFragment_GeneratedInjector
import com.syverix.credentialing.skill.details.SkillDetailsFragment_MembersInjector
import com.syverix.credentialing.skill.emr.AddEmrFragment
import com.syverix.credentialing.skill.emr.AddEmrFragment_GeneratedInjector
import com.syverix.credentialing.skill.emr.AddEmrFragment_MembersInjector
import com.syverix.credentialing.skill.experience.EnhanceYourProfileDialogFragment
import com.syverix.credentialing.skill.experience.EnhanceYourProfileDialogFragment_GeneratedInjector
import com.syverix.credentialing.skill.experience.EnhanceYourProfileDialogFragment_MembersInjector
import com.syverix.credentialing.skill.experience.add.AddSkillExperienceFragmentDialog
import com.syverix.credentialing.skill.experience.add.AddSkillExperienceFragmentDialog_GeneratedInjector
import com.syverix.credentialing.skill.experience.add.AddSkillExperienceFragmentDialog_MembersInjector
import com.syverix.credentialing.skill.experience.edit.EditSkillExperienceFragmentDialog
import com.syverix.credentialing.skill.experience.edit.EditSkillExperienceFragmentDialog_GeneratedInjector
import com.syverix.credentialing.skill.experience.edit.EditSkillExperienceFragmentDialog_MembersInjector
import com.syverix.credentialing.skill.list.SkillListFragment
import com.syverix.credentialing.skill.list.SkillListFragment_GeneratedInjector
import com.syverix.credentialing.skill.list.SkillListFragment_MembersInjector
import com.syverix.navigation.deeplink.NavDeepLinkRequestFactory_Factory

/**
 * The skills screens' and the shift-detail orientation sheet's fragment injectors, implemented
 * once for [ProviderFragmentComponent] (which lists this interface among its supertypes).
 */
interface SkillFragmentInjectors :
    SkillListFragment_GeneratedInjector,
    AddSkillFragment_GeneratedInjector,
    AddEmrFragment_GeneratedInjector,
    SkillDetailsFragment_GeneratedInjector,
    AddSkillExperienceFragmentDialog_GeneratedInjector,
    EditSkillExperienceFragmentDialog_GeneratedInjector,
    EnhanceYourProfileDialogFragment_GeneratedInjector,
    OrientationModalFragment_GeneratedInjector {

    /**
     * The cast throws ClassCastException if this interface is implemented by anything other than
     * ProviderFragmentComponent, and every method below goes through it.
     */
    private val component: ProviderFragmentComponent get() = this as ProviderFragmentComponent

    /**
     * A getter, not a stored value: each use walks from component to singletonComponent to
     * credentialing again, and that also happens inside the orientation factory's create.
     */
    private val credentialing: CredentialingBindings get() = component.singletonComponent.credentialing

    /**
     * The list, add skill, EMR, details and add-experience injectors all set the same two fields
     * from the same shared objects.
     */
    override fun injectSkillListFragment(skillListFragment: SkillListFragment) {
        SkillListFragment_MembersInjector.injectAnalyticsManager(skillListFragment, credentialing.analyticsManager)
        SkillListFragment_MembersInjector.injectToastBroadcastSource(skillListFragment, credentialing.toastBroadcastSource)
    }

    override fun inject(addSkillFragment: AddSkillFragment) {
        AddSkillFragment_MembersInjector.injectAnalyticsManager(addSkillFragment, credentialing.analyticsManager)
        AddSkillFragment_MembersInjector.injectToastBroadcastSource(addSkillFragment, credentialing.toastBroadcastSource)
    }

    override fun inject(addEmrFragment: AddEmrFragment) {
        AddEmrFragment_MembersInjector.injectAnalyticsManager(addEmrFragment, credentialing.analyticsManager)
        AddEmrFragment_MembersInjector.injectToastBroadcastSource(addEmrFragment, credentialing.toastBroadcastSource)
    }

    override fun inject(skillDetailsFragment: SkillDetailsFragment) {
        SkillDetailsFragment_MembersInjector.injectAnalyticsManager(skillDetailsFragment, credentialing.analyticsManager)
        SkillDetailsFragment_MembersInjector.injectToastBroadcastSource(skillDetailsFragment, credentialing.toastBroadcastSource)
    }

    override fun injectAddSkillExperienceFragmentDialog(receiver: AddSkillExperienceFragmentDialog) {
        AddSkillExperienceFragmentDialog_MembersInjector.injectAnalyticsManager(receiver, credentialing.analyticsManager)
        AddSkillExperienceFragmentDialog_MembersInjector.injectToastBroadcastSource(receiver, credentialing.toastBroadcastSource)
    }

    /**
     * Only the toast broadcast source is set for this dialog.
     */
    override fun injectEditSkillExperienceFragmentDialog(receiver: EditSkillExperienceFragmentDialog) {
        EditSkillExperienceFragmentDialog_MembersInjector.injectToastBroadcastSource(receiver, credentialing.toastBroadcastSource)
    }

    /**
     * Tab-root navigation is taken from the activity component, while the credentialing navigation
     * controller is built below for this fragment alone.
     */
    override fun inject(enhanceYourProfileDialogFragment: EnhanceYourProfileDialogFragment) {
        EnhanceYourProfileDialogFragment_MembersInjector.injectTabRootNavigation(
            enhanceYourProfileDialogFragment, component.activityComponent.tabRootNavigation
        )
        // The controller is constructed over component.fragment, the experimentation service and a
        // deep-link request factory that uses the singleton component's context, so each injection
        // gets its own controller and factory.
        EnhanceYourProfileDialogFragment_MembersInjector.injectCredentialingNavigationController(
            enhanceYourProfileDialogFragment,
            CredentialingNavigationControllerImpl_Factory.newInstance(
                component.fragment, credentialing.experimentation,
                NavDeepLinkRequestFactory_Factory.newInstance(component.singletonComponent.context)
            )
        )
    }

    /**
     * The singleton component is kept in app so the factory below can reach the local event
     * broadcast source when it later creates view models.
     */
    override fun inject(fragment: OrientationModalFragment) {
        val app = component.singletonComponent
        OrientationModalFragment_MembersInjector.setAnalyticsManager(fragment, credentialing.analyticsManager)
        OrientationModalFragment_MembersInjector.setToastBroadcastSource(fragment, credentialing.toastBroadcastSource)
        // Web view navigation comes from the fragment component directly, not from its activity
        // component.
        OrientationModalFragment_MembersInjector.setWebViewNavigationController(fragment, component.webViewNavigationController)
        // An anonymous factory is set on the fragment. Each create call builds a new
        // OrientationModalViewModel for the given OrientationPacket, taking the dispatchers, the
        // misc credentials repository and analytics from the credentialing bindings at that
        // moment.
        OrientationModalFragment_MembersInjector.setViewModelFactory(fragment, object : OrientationModalViewModel.Factory {
            override fun create(arg: OrientationPacket): OrientationModalViewModel = OrientationModalViewModel_Factory.newInstance(
                arg, credentialing.dispatcherProvider, credentialing.miscCredentialsRepository, credentialing.analyticsManager,
                app.localEventBroadcastSource
            )
        })
    }
}
