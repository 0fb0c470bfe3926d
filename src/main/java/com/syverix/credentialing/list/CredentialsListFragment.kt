/*
 * Shows a list of credentials for the section named by the navigation argument `type`. It renders
 * the view model's state in Compose and turns the view model's one-off event streams into
 * navigation. The injected factory builds the view model lazily from `args.type`, so arguments
 * must be readable before `viewModel` is first used. User actions go out through
 * `viewModel::push`. `onViewCreated` registers every navigation observer before asking for
 * `OnInit` once the fragment is visible.
 */
package com.syverix.credentialing.list

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.syverix.coredomain.model.credentials.RequirementCheckCredentialType
import com.syverix.identity.navigateSafely as safeNavigate
import com.syverix.coreui.vm.parameterizedViewModel
import com.syverix.credentialing.domain.model.property.PropertyCredentialType
import com.syverix.navigation.experience.CredentialingNavigationController
import com.syverix.uiToolkit.extensions.onFragmentVisible
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CredentialsListFragment : Hilt_CredentialsListFragment() {

    @Inject lateinit var viewModelFactory: CredentialsListViewModel.Factory
    @Inject lateinit var credentialingNavigationController: CredentialingNavigationController

    private val args: CredentialsListFragmentArgs by navArgs()
    /**
     * Created lazily on first access; the lambda pairs the injected factory with the section type
     * taken from the arguments.
     */
    private val viewModel: CredentialsListViewModel by parameterizedViewModel { viewModelFactory to args.type }

    @Composable
    override fun CreateContent() {
        // Delegated read, so the screen recomposes with each new value of the view model's state.
        val state by collectState(viewModel.state)
        CredentialsListScreen(
            state = state,
            push = viewModel::push,
            onToolbarBackButtonClick = {
                findNavController().navigateUp()
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(viewModel) {
            super.onViewCreated(view, savedInstanceState)
            // Requirement-check events carry a credential type, which is passed on as the
            // destination argument.
            observe(openRequirementCheck) { credentialType: RequirementCheckCredentialType ->
                findNavController().navigate(CredentialsListFragmentDirections.openRequirementCheck(credentialType))
            }
            observe(openLicensure) {
                findNavController().navigate(CredentialsListFragmentDirections.openLicensureInfo())
            }
            observe(openHepB) {
                findNavController().navigate(CredentialsListFragmentDirections.openHepB())
            }
            // Only this route uses the imported safe-navigation helper; the event's element
            // becomes the documents-list argument.
            observe(openDocuments) { element ->
                findNavController().safeNavigate(CredentialsListFragmentDirections.openDocumentsList(element))
            }
            observe(openOaiLoadingFragment) {
                findNavController().navigate(CredentialsListFragmentDirections.openOAILoading())
            }
            observe(openW9) {
                findNavController().navigate(CredentialsListFragmentDirections.openW9Form())
            }
            // Skills setup is reached through the injected navigation controller rather than this
            // fragment's directions, always with hasSkills set to true.
            observe(openSkills) {
                credentialingNavigationController.navigateToSkillsSetup(hasSkills = true)
            }
            observe(openStates) {
                // States use the general property-credential destination, chosen by the STATES
                // type.
                findNavController().navigate(CredentialsListFragmentDirections.openPropertyCredential(PropertyCredentialType.STATES))
            }
            // Initialization goes through the same event path as user actions, after all observers
            // are in place.
            onFragmentVisible { viewModel.push(CredentialsListContract.Event.OnInit) }
        }
    }
}
